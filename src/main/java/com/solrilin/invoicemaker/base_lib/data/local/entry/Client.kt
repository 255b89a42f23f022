/*
 * Holds one client record whose fields are all nullable and default to null, with each mapped by
 * Gson to a JSON key; mobilePhone reads and writes the key "mobile".
 */
package com.solrilin.invoicemaker.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Client() builds an empty record, and equality or copy
 * covers all twelve fields.
 */
data class Client(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("uid")
    val uid: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("mobile")
    val mobilePhone: String? = null,
    @SerializedName("fax")
    val fax: String? = null,
    @SerializedName("contact")
    val contact: String? = null,
    @SerializedName("listOfAddress")
    val listOfAddress: List<String>? = null,
    @SerializedName("listOfInvoiceNumber")
    val listOfInvoiceNumber: List<String>? = null,
    @SerializedName("createAt")
    val createAt: Long? = null,
    @SerializedName("updateAt")
    val updateAt: Long? = null
) {
    companion object {
        /**
         * Compile-time constant, so it can be used in annotations.
         */
        const val TABLE_NAME = "CLIENT_TABLE"
    }
}
