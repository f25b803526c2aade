// Stand-in for Firebase App Indexing (com.google.firebase.appindexing), which is not served: the
// record of the user's actions. It keeps in memory the actions started and not yet ended, and
// the ended ones.
package com.google.firebase.appindexing;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUserActions {

    private static final String TAG = "FirebaseUserActions";

    private static FirebaseUserActions sInstance;

    private final List<Action> mActive = new ArrayList<>();
    private final List<Action> mEnded = new ArrayList<>();

    public static synchronized FirebaseUserActions getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseUserActions();
        }
        return sInstance;
    }

    public synchronized void start(Action action) {
        mActive.add(action);
    }

    /**
     * Ends the started action equal to this one. An action that was never started is logged and
     * still recorded as ended.
     */
    public synchronized void end(Action action) {
        if (!mActive.remove(action)) {
            Log.w(TAG, "Ending an action that was not started: " + action);
        }
        mEnded.add(action);
    }
}
