// Stand-in for Firebase App Indexing (com.google.firebase.appindexing.builders), which is not
// served: makes the view action the splash screens report.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {

    private Actions() {
    }

    /**
     * @return the action of viewing the content with this title at this URL
     */
    public static Action newView(String name, String url) {
        return new Action("ViewAction", name, url);
    }
}
