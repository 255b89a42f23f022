/*
 * Wraps one private SharedPreferences file with Boolean and Long getters and setters under keys
 * the caller chooses, plus a named flag for whether remote config has loaded.
 */
package co.solvaza.library.managers

import android.content.Context

/**
 * The library's own flags and counters, kept in one SharedPreferences file.
 */
class BaseSharePreference(context: Context) {
    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    val isRemoteConfigLoaded: Boolean
        get() = getData(KEY_REMOTE_CONFIG_LOADED, false)

    fun setRemoteConfigLoaded(loaded: Boolean) {
        storeData(KEY_REMOTE_CONFIG_LOADED, loaded)
    }

    fun getData(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun getData(key: String, default: Long): Long = preferences.getLong(key, default)

    /**
     * apply writes in the background, so a read right after already sees the new value while the
     * disk write may still be pending.
     */
    fun storeData(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun storeData(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    companion object {
        private const val PREFERENCE_NAME = "base_share_preference"
        private const val KEY_REMOTE_CONFIG_LOADED = "REMOTE_CONFIG_LOADED"
    }
}
