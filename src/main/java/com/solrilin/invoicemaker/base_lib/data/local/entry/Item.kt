/*
 * Describes one stored item as an immutable record whose fields map to fixed JSON keys through
 * Gson annotations, with its table name kept on the companion.
 */
package com.solrilin.invoicemaker.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so a partly filled record can be built and
 * callers must null-check; price, discount, rate and qty use BigDecimal to keep decimal values
 * exact.
 */
data class Item(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("uid") val uid: Int? = null,
    @SerializedName("name") val name: String ? = null,
    @SerializedName("price") val price: BigDecimal? = null,
    @SerializedName("discountType") val discountType: String? = null,
    @SerializedName("discountAmount") val discountAmount: BigDecimal? = null,
    @SerializedName("taxable") val taxable: Boolean? = null,
    @SerializedName("rate") val rate: BigDecimal? = null,
    @SerializedName("qty") val qty: BigDecimal? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("createAt") val createAt: Long? = null,
    @SerializedName("updateAt") val updateAt: Long? = null
) {

    companion object {
        const val TABLE_NAME = "ITEM_TABLE"
    }
}
