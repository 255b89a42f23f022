package co.solvaza.library.managers

import co.solvaza.library.objects.MyPair
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigManager {
    /**
     * Sets each pair's second as the default of its key, fetches and activates, then writes the
     * value in force back into each pair, keeping the type of the default (Long, Int, Boolean,
     * Double or String). The callback runs on the main thread once the fetch has ended;
     * loadFromPreviousVersion is true when the fetch failed but values activated earlier are
     * still in force.
     */
    fun reloadConfig(
        remoteConfig: FirebaseRemoteConfig,
        defaults: List<MyPair<String, Any?>>,
        callback: (loadFromPreviousVersion: Boolean, configUpdated: Boolean, fetchSuccess: Boolean) -> Unit
    ) {
        // Null defaults are left out because a defaults map cannot hold null; such pairs are
        // written back as strings.
        remoteConfig.setDefaultsAsync(
            defaults.mapNotNull { pair -> pair.second?.let { pair.first to it } }.toMap()
        )
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            val fetchSuccess = task.isSuccessful
            // task.result is true only when fetched values were newly activated.
            val configUpdated = fetchSuccess && task.result == true
            var loadFromPreviousVersion = false
            defaults.forEach { pair ->
                val value = remoteConfig.getValue(pair.first)
                // A key with neither a default nor a remote value keeps its pair unchanged.
                if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return@forEach
                // A failed fetch can still yield remote values activated earlier.
                if (!fetchSuccess && value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                    loadFromPreviousVersion = true
                }
                // Example: default 5 (Int) with the remote value "12" becomes the Int 12.
                pair.second = when (pair.second) {
                    is Long -> value.asLong()
                    is Int -> value.asLong().toInt()
                    is Boolean -> value.asBoolean()
                    is Double -> value.asDouble()
                    else -> value.asString()
                }
            }
            callback(loadFromPreviousVersion, configUpdated, fetchSuccess)
        }
    }
}
