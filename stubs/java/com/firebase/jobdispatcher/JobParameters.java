// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which is not served: what a
// JobService is started with.
package com.firebase.jobdispatcher;

public class JobParameters {

    private final String mTag;

    JobParameters(String tag) {
        mTag = tag;
    }
}
