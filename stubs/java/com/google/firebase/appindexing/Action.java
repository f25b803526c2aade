// Stand-in for Firebase App Indexing (com.google.firebase.appindexing), which is not served: a user
// action on a piece of content, named by its type, title and URL. Two actions with the same type,
// title and URL are equal, so an action built again can end the one started.
package com.google.firebase.appindexing;

import java.util.Objects;

public class Action {

    private final String mType;
    private final String mName;
    private final String mUrl;

    public Action(String type, String name, String url) {
        mType = type;
        mName = name;
        mUrl = url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Action)) {
            return false;
        }
        Action other = (Action) o;
        return Objects.equals(mType, other.mType) && Objects.equals(mName, other.mName)
                && Objects.equals(mUrl, other.mUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mType, mName, mUrl);
    }

    @Override
    public String toString() {
        return mType + " " + mName + " " + mUrl;
    }
}
