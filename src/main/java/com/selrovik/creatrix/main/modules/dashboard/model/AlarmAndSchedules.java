/*
 * Registers and cancels a persisted periodic JobScheduler job that runs JobService6AM.
 * start6amJobSchedular first checks pending jobs through isJobServiceOn, so repeated calls leave
 * an already scheduled job with the same id untouched.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.selrovik.creatrix.main.services.JobService6AM;

public class AlarmAndSchedules {
    /**
     * Job id shared by the scheduling call and the pending-job lookup.
     */
    public static int JOB_SCHEDULAR_ID = 125;

    public static void start6amJobSchedular(Context context){
        if (isJobServiceOn(context, JOB_SCHEDULAR_ID)) {
            return;
        }

        ComponentName componentName = new ComponentName(context, JobService6AM.class);
        JobInfo.Builder builder;
        builder = new JobInfo.Builder(JOB_SCHEDULAR_ID, componentName);
        // Persisted jobs survive a reboot; the platform requires the app to hold the
        // receive-boot-completed permission for this.
        builder.setPersisted(true);
        // runs every 15 minutes
        builder.setPeriodic(15 * 60 * 1000);
        JobScheduler jobScheduler = ContextCompat.getSystemService(context, JobScheduler.class);
        jobScheduler.schedule(builder.build());
    }


    public static void stop6amJobSchedular(Context context){

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // cancelAll removes every job this app has scheduled, not only the one with
        // JOB_SCHEDULAR_ID.
        scheduler.cancelAll();
        Log.e("Background Service : ", "Cancelled");
    }

    public static boolean isJobServiceOn( Context context, int serviceId ) {
        boolean hasBeenScheduled = false ;

        JobScheduler scheduler = ( JobScheduler ) context.getSystemService(Context.JOB_SCHEDULER_SERVICE ) ;
        // Linear scan of this app's pending jobs: returns true at the first id match, and false
        // when nothing matches or nothing is pending.
        for ( JobInfo jobInfo : scheduler.getAllPendingJobs() ) {
            if ( jobInfo.getId() == serviceId ) {
                hasBeenScheduled = true ;
                break ;
            }
        }

        return hasBeenScheduled ;
    }

}
