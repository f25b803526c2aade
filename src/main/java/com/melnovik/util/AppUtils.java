package com.melnovik.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;

/**
 * Class with functions that are used by multiple activity classes.
 */
public class AppUtils {
    private AppUtils(){

    }

    /**
     *
     * This method will call the navigateUp function with a null Bundle
     * @param hostActivity The activity to navigate up from.
     */
    public static void navigateUp(Activity hostActivity) {

        AppUtils.navigateUp(hostActivity, null);
    }

    /**
     * This method will get the parent activity intent using NavUtils.getParentActivityIntent(),
     * then put any extras from the passed in extras into the Intent and use either
     * shouldUpRecreateTask() or startActivity to navigate up.
     * @param hostActivity The activity to navigate up from.
     * @param extras The Bundle with extra data to pass along to the parent activity.
     */
    public static void navigateUp(Activity hostActivity, Bundle extras) {

        // This is null when the manifest declares no parent activity. In that case nothing is
        // started and the activity just finishes.
        Intent upIntent = NavUtils.getParentActivityIntent(hostActivity);
        if(upIntent != null) {

            if(extras != null){
                upIntent.putExtras(extras);
            }

            // True when the parent does not belong to this task, for example when opened from a
            // notification. A synthetic back stack is built instead.
            if(NavUtils.shouldUpRecreateTask(hostActivity, upIntent)) {

                TaskStackBuilder.create(hostActivity)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();

            } else {

                // CLEAR_TOP reuses an existing parent instance and removes the activities above
                // it, rather than stacking a new copy.
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                hostActivity.startActivity(upIntent);
            }
        }
        // Always runs, even when no parent was found.
        hostActivity.finish();
    }
}
