/*
 * Stores each value under its key in one private preferences file named after the app package.
 */
package com.solrilin.invoicemaker.base_lib.data.local

import android.content.Context
import android.content.SharedPreferences

/**
 * IStorage kept in the app's default SharedPreferences file.
 */
class SharedPreferencesStorage(context: Context) : IStorage {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * The Kotlin type of getString is nullable, so the elvis keeps the non-null contract.
     */
    override fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    override fun setString(key: String, value: String) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        prefs.edit().putString(key, value).apply()
    }

    override fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    override fun setBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
