// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which is not served: builds
// jobs and hands them to its driver. Only the members MyFirebaseMessagingService uses.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {

    private final GooglePlayDriver mDriver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        mDriver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * Hands the job to the driver, which starts it soon on the main thread.
     */
    public void schedule(Job job) {
        mDriver.schedule(job);
    }
}
