package com.solrilin.invoicemaker

import android.app.Activity
import android.app.Application
import android.os.Bundle

import timber.log.Timber

/**
 * Registered with the application in App.init, so it only sees activities created after that call;
 * callbacks other than created, resumed and destroyed only log.
 */
class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

     var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("onActivityCreated + ${activity.localClassName}")
        // Set on creation and again on resume, and cleared when that activity is destroyed.
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("onActivityStarted + ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("onActivityResumed + ${activity.localClassName}")
        currentActivity = activity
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
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
