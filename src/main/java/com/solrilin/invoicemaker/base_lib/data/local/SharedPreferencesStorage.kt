package com.solrilin.invoicemaker.base_lib.data.local

import android.content.Context

/**
 * IStorage kept in the app's private shared preferences file.
 */
class SharedPreferencesStorage(context: Context) : IStorage {
    private val sharedPreferences =
        context.getSharedPreferences("invoice_maker_prefs", Context.MODE_PRIVATE)

    override fun getString(key: String, default: String): String =
        sharedPreferences.getString(key, default) ?: default

    override fun setString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun getBoolean(key: String, default: Boolean): Boolean =
        sharedPreferences.getBoolean(key, default)

    override fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
