package com.solrilin.invoicemaker

import android.app.Activity
import android.app.Application
import android.os.Bundle

import timber.log.Timber

/**
 * Registered with the application in App.init, so it only sees activities created after that call;
 * the other callbacks only log.
 */
class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

     var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("onActivityCreated + ${activity.localClassName}")
        // Set on creation only and never cleared on destroy, so this can point to an activity that
        // has already finished.
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("onActivityStarted + ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("onActivityResumed + ${activity.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("onActivityPaused + ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("onActivityStopped + ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.d("onActivitySaveInstanceState + ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("onActivityDestroyed + ${activity.localClassName}")
    }
}
