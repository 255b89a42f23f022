package com.solrilin.invoicemaker.base_lib.data.local

/**
 * Key-value settings of the app.
 */
interface IStorage {
    fun getString(key: String, default: String): String
    fun setString(key: String, value: String)
    fun getBoolean(key: String, default: Boolean): Boolean
    fun setBoolean(key: String, value: Boolean)
}
