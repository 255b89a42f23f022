package com.solrilin.invoicemaker.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName

/**
 * Class represents user model
 *
 * @param uid the user id
 * @param autoInvoiceNumber the auto increase number for new invoice
 * @param autoEstimateNumber the auto increase number for new estimate
 * @param buzName the user or business name
 * @param buzLogoPath the business logo
 * @param avatarPath the user avatar
 */

data class User(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("autoInvoiceNumber")
    val autoInvoiceNumber: Int? = 1,

    @SerializedName("autoEstimateNumber")
    val autoEstimateNumber: Int? = 1,


    @SerializedName("userType")
    val userType: String? = null,

    @SerializedName("buzName")
    val buzName: String? = null,

    @SerializedName("buzLogoPath")
    val buzLogoPath: String? = null,

    @SerializedName("avatarPath")
    val avatarPath: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("listOfAddress")
    val listOfAddress: List<String>? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("createAt")
    val createAt: Long? = null,

    @SerializedName("updateAt")
    val updateAt: Long? = null,
) {
    /**
     * Table name for stored users. The Gson keys above match the property names, so renaming a
     * property does not change the JSON form, but renaming a key does. Every field is nullable,
     * and the two counters default to 1, so a user built with no arguments starts both invoice and
     * estimate numbering at 1.
     */
    companion object {
        const val TABLE_NAME = "USER_TABLE"
    }
}
