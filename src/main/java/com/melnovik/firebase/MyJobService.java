/*
 * Runs the job that MyFirebaseMessagingService schedules and only logs. Returning false from
 * onStartJob tells the dispatcher the work is done, and false from onStopJob asks for no retry.
 */
package com.melnovik.firebase;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
