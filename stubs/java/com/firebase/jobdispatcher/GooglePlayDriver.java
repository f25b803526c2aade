// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which is not served: the
// driver that runs jobs. There is no Google Play services here, so it runs each scheduled job
// itself on the main thread: it makes the job's JobService and starts it.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GooglePlayDriver {

    private static final String TAG = "GooglePlayDriver";

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public GooglePlayDriver(Context context) {
    }

    void schedule(final Job job) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JobService service;
                try {
                    service = job.getService().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + job.getService().getName(), e);
                }
                boolean stillRunning = service.onStartJob(new JobParameters(job.getTag()));
                Log.d(TAG, "Started job " + job.getTag() + (stillRunning ? ", still running" : ", done"));
            }
        });
    }
}
