// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which is not served: the work
// a scheduled job does. Only the members MyJobService overrides.
package com.firebase.jobdispatcher;

public abstract class JobService {

    /**
     * Starts the job's work.
     *
     * @return true if work is still going on after this returns
     */
    public abstract boolean onStartJob(JobParameters job);

    /**
     * The job is being stopped before it finished.
     *
     * @return true if the job should be tried again
     */
    public abstract boolean onStopJob(JobParameters job);
}
