// Stand-in for Firebase App Indexing (com.google.firebase.appindexing), which is not served: a
// piece of the app's content offered to search, with its name and URL.
package com.google.firebase.appindexing;

public class Indexable {

    private final String mName;
    private final String mUrl;

    private Indexable(Builder builder) {
        mName = builder.mName;
        mUrl = builder.mUrl;
    }

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }

    public static class Builder {

        private String mName;
        private String mUrl;

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Indexable build() {
            return new Indexable(this);
        }
    }
}
