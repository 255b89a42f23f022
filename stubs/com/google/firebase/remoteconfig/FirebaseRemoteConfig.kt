// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served; there is no
// config server here). It keeps the defaults the app sets; a fetch reads the "server" values from the local JSON
// file named by the system property `firebase.remoteconfig.file` (one flat object, key -> value). With the
// property unset or the file missing or unreadable the fetch fails, so the app's not-fetched path runs.
// Activated values live for the process, as the real client's last activated config does.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.IOException
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private var activated: Map<String, String> = emptyMap()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult<Void>(null)
    }

    /**
     * Reads the file named by [CONFIG_FILE_PROPERTY]; the task fails when no readable JSON object is there.
     * Resolves to true when the fetched values differ from the activated ones and were activated.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val path = System.getProperty(CONFIG_FILE_PROPERTY)
            ?: return Tasks.forException(IOException("No config file set in -D$CONFIG_FILE_PROPERTY"))
        val values = try {
            val json = JSONObject(File(path).readText())
            json.keys().asSequence().associateWith { json.get(it).toString() }
        } catch (e: Exception) {
            return Tasks.forException(IOException("Cannot read remote config file $path", e))
        }
        synchronized(this) {
            val updated = values != activated
            activated = values
            return Tasks.forResult(updated)
        }
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(this) {
        activated[key]?.let { Value(it, VALUE_SOURCE_REMOTE) }
            ?: defaults[key]?.let { Value(it, VALUE_SOURCE_DEFAULT) }
            ?: Value("", VALUE_SOURCE_STATIC)
    }

    private class Value(private val value: String, override val source: Int) : FirebaseRemoteConfigValue {
        override fun asString(): String = value
        override fun asLong(): Long = if (source == VALUE_SOURCE_STATIC) 0L else value.toLong()
        override fun asDouble(): Double = if (source == VALUE_SOURCE_STATIC) 0.0 else value.toDouble()
        /**
         * Only "true" or "1" count; the real client also takes yes, on, t and y, and throws on
         * text it cannot read as true or false.
         */
        override fun asBoolean(): Boolean = value.equals("true", ignoreCase = true) || value == "1"
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        /** System property naming the local JSON file that stands in for the config server. */
        const val CONFIG_FILE_PROPERTY = "firebase.remoteconfig.file"

        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
