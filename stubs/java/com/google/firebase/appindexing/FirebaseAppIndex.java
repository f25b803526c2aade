// Stand-in for Firebase App Indexing (com.google.firebase.appindexing), which is not served: the
// app's index of its content. It keeps what it is given in memory, one entry per URL.
package com.google.firebase.appindexing;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {

    private static FirebaseAppIndex sInstance;

    private final Map<String, Indexable> mIndexables = new LinkedHashMap<>();

    public static synchronized FirebaseAppIndex getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAppIndex();
        }
        return sInstance;
    }

    /**
     * Adds the given content, replacing any earlier entry with the same URL.
     */
    public synchronized void update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            mIndexables.put(indexable.getUrl(), indexable);
        }
    }
}
