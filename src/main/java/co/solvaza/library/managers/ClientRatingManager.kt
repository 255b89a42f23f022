/*
 * Each configured key has a counter loaded from SharedPreferences and a threshold. onEvent
 * increments the counter, shows the dialog when the counter reaches the threshold, resets it to
 * zero, and saves the counter after every counted event. Once the user taps rate, a stored flag
 * stops all further counting.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AlertDialog
import co.solvaza.library.R
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.showLog

/**
 * Counts rating events per key (kept in SharedPreferences) and, each time a key's count reaches
 * its threshold, asks the user to rate the app on Google Play, until the user has agreed once.
 */
class ClientRatingManager(private val app: Application, ratingEvents: List<RatingEventInfo>) {
    private val preferences = app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    private val events = HashMap<String, RatingInfoWrapper>()

    init {
        ratingEvents.forEach {
            // Counts are stored under COUNT_ plus the key, so the cycle continues where it left
            // off after a restart.
            events[it.eventKey] = RatingInfoWrapper(it, preferences.getInt(KEY_COUNT + it.eventKey, 0))
        }
    }

    fun updateRatingThreshold(key: String, threshold: Int) {
        val wrapper = events[key]
        if (wrapper == null) {
            events[key] = RatingInfoWrapper(RatingEventInfo(key, threshold), preferences.getInt(KEY_COUNT + key, 0))
        } else {
            // The stored count is kept. Example: count 3, threshold changed from 5 to 2, so the
            // next event makes 4 >= 2 and shows the prompt.
            wrapper.ratingEventInfo.eventCount = threshold
        }
    }

    fun onEvent(key: String, activity: Activity, source: String, extraInfo: String) {
        // Nothing is counted after the user agreed to rate, and keys without a configuration are
        // ignored.
        if (preferences.getBoolean(KEY_RATED, false)) return
        val wrapper = events[key] ?: return
        // Example: threshold 3 gives counts 1 and 2, then 3 shows the dialog and stores 0.
        wrapper.currentCount++
        if (wrapper.currentCount >= wrapper.ratingEventInfo.eventCount) {
            wrapper.currentCount = 0
            showLog("Rating prompt: $key from $source $extraInfo")
            showRatingDialog(activity)
        }
        preferences.edit().putInt(KEY_COUNT + key, wrapper.currentCount).apply()
    }

    private fun showRatingDialog(activity: Activity) {
        // The counter has already been reset, so when the activity is finishing this prompt is
        // skipped and waits a full cycle.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.rating_title)
            .setMessage(R.string.rating_message)
            .setPositiveButton(R.string.rating_rate) { _, _ ->
                preferences.edit().putBoolean(KEY_RATED, true).apply()
                activity.openUrlBrowser(
                    "https://play.google.com/store/apps/details?id=${app.packageName}",
                    activity.getString(R.string.rating_rate)
                )
            }
            .setNegativeButton(R.string.rating_later, null)
            .show()
    }

    companion object {
        private const val PREFERENCE_NAME = "client_rating_manager"
        private const val KEY_COUNT = "COUNT_"
        private const val KEY_RATED = "RATED"
    }
}
