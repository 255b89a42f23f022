/*
 * Describes one language option under fixed JSON names, with its table name on the companion.
 */
package com.solrilin.invoicemaker.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName

/**
 * Text fields default to empty rather than null, yet stay nullable, so readers still need null
 * checks.
 */
data class SupportLanguage(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("langCode") val langCode: String? = "",
    @SerializedName("langName") val langName: String? = "",
    @SerializedName("countryName") val countryName: String? = "",
    @SerializedName("countryCode") val countryCode: String? = "",
    @SerializedName("supportBy") val supportBy: String? = ""
) {
    companion object {
        const val TABLE_NAME = "SUPPORT_LANG_TABLE"
    }
}
