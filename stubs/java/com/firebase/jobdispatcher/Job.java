// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which is not served: a job to
// run, naming its JobService class and a tag. Only the members MyFirebaseMessagingService uses.
package com.firebase.jobdispatcher;

public class Job {

    private final Class<? extends JobService> mService;
    private final String mTag;

    private Job(Builder builder) {
        mService = builder.mService;
        mTag = builder.mTag;
    }

    Class<? extends JobService> getService() {
        return mService;
    }

    String getTag() {
        return mTag;
    }

    public static class Builder {

        private Class<? extends JobService> mService;
        private String mTag;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            mService = service;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        /**
         * @throws IllegalStateException if no service or tag was set
         */
        public Job build() {
            if (mService == null || mTag == null) {
                throw new IllegalStateException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
