/*
 * Routes analytics events and user properties through one process-wide instance: init builds it,
 * and the top-level helpers look it up on every call, so calls made before init are dropped
 * silently. Each event is written to the debug log first and only then, if sending is allowed,
 * turned into a Bundle for Firebase and passed to the extra tracker.
 */
package co.solvaza.library.managers

import android.app.Application
import android.os.Bundle
import co.solvaza.library.extension.showLog
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events and user properties to Firebase Analytics, and to the extra tracker if one is
 * given. When allowLogging is false, events are only written to the log.
 */
class BaseEventTrackingManager private constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val extraTracker: ((EventInfo) -> Unit)?,
    private val allowLogging: Boolean
) {
    fun logEvent(event: EventInfo) {
        showLog("Event ${event.name}: ${event.params}")
        if (!allowLogging) return
        // Every parameter goes in as a string extra, because EventInfo holds only string values.
        firebaseAnalytics.logEvent(event.name, Bundle().apply {
            event.params.forEach { (key, value) -> putString(key, value) }
        })
        // The extra tracker gets the same EventInfo after Firebase, and only when sending is
        // allowed.
        extraTracker?.invoke(event)
    }

    fun setUserProperty(name: String, value: String) {
        showLog("User property $name: $value")
        if (!allowLogging) return
        firebaseAnalytics.setUserProperty(name, value)
    }

    companion object {
        private var instance: BaseEventTrackingManager? = null

        fun init(
            app: Application,
            firebaseAnalytics: FirebaseAnalytics,
            extraTracker: ((EventInfo) -> Unit)?,
            allowLogging: Boolean
        ) {
            // A second init replaces the instance, and the helpers use the new one from then on.
            instance = BaseEventTrackingManager(firebaseAnalytics, extraTracker, allowLogging)
        }

        fun getInstance(): BaseEventTrackingManager? = instance
    }
}

/**
 * Does nothing before BaseEventTrackingManager.init.
 */
fun logEventTracking(event: EventInfo) {
    BaseEventTrackingManager.getInstance()?.logEvent(event)
}

fun setCurrentAppVersion(version: String) {
    BaseEventTrackingManager.getInstance()?.setUserProperty("app_version", version)
}

fun setUserSegmentName(name: String) {
    BaseEventTrackingManager.getInstance()?.setUserProperty("user_segment_name", name)
}
