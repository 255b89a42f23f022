package co.solvaza.library.managers

import android.app.Application
import android.content.Context
import java.util.Date

/**
 * Counts the uses of each feature key and blocks a use once the count has reached the key's
 * limit, calling onLimitReached with the key. Counts are kept in SharedPreferences, so they
 * survive restarts; limits come from the constructor and updateQuotaLimit. A key without a limit
 * is never blocked, and setQuotaLimit(false) lifts every limit (e.g. for a paying user).
 */
class QuotaManager(
    app: Application,
    private var isQuotaLimit: Boolean,
    quotaInfoList: List<QuotaInfo>,
    private val onLimitReached: (String) -> Unit
) {
    private val preferences = app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    private val quotas = HashMap<String, StoredQuotaData>()

    init {
        // A duplicate key keeps the last entry; the stored usage is read back for each key.
        quotaInfoList.forEach { quotas[it.key] = load(it) }
    }

    fun updateQuotaLimit(key: String, limit: Int) {
        val stored = quotas[key]
        if (stored == null) {
            // An unknown key is loaded with its stored usage; a known key only gets its new limit.
            quotas[key] = load(QuotaInfo(key, limit))
        } else {
            stored.quotaInfo.limit = limit
        }
    }

    fun setQuotaLimit(enabled: Boolean) {
        // Usage is still counted while limits are off.
        isQuotaLimit = enabled
    }

    /**
     * True when the next use of key would be blocked; records nothing.
     */
    fun checkQuotaReach(key: String): Boolean {
        if (!isQuotaLimit) return false
        val stored = quotas[key] ?: return false
        // Example: limit 3 allows uses at counts 0, 1 and 2 and blocks at 3; a limit of 0 blocks
        // every use.
        return stored.storedUsage >= stored.quotaInfo.limit
    }

    /**
     * Records one use of key and returns true, or, when the limit is reached, calls
     * onLimitReached(key) and returns false without recording.
     */
    fun onEvent(key: String): Boolean {
        if (checkQuotaReach(key)) {
            onLimitReached(key)
            return false
        }
        // Keys without a limit are allowed but not counted.
        quotas[key]?.let {
            it.storedUsage++
            it.storedTime = Date().time.toString()
            // The count and the time of the last use are written together in one edit.
            preferences.edit()
                .putInt(KEY_USAGE + key, it.storedUsage)
                .putString(KEY_TIME + key, it.storedTime)
                .apply()
        }
        return true
    }

    private fun load(quotaInfo: QuotaInfo) = StoredQuotaData(
        quotaInfo,
        preferences.getString(KEY_TIME + quotaInfo.key, null),
        preferences.getInt(KEY_USAGE + quotaInfo.key, 0)
    )

    companion object {
        private const val PREFERENCE_NAME = "quota_manager"
        private const val KEY_USAGE = "USAGE_"
        private const val KEY_TIME = "TIME_"
    }
}
