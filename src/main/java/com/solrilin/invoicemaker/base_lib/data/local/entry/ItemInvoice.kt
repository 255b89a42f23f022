/*
 * Holds an item as recorded on an invoice, with the same fields and JSON keys as Item except uid,
 * plus its own table name constant.
 */
package com.solrilin.invoicemaker.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * All fields default to null, and the explicit SerializedName keys keep the JSON names fixed even
 * if the properties are renamed.
 */
data class ItemInvoice(
    @SerializedName("id") val id: Int? = null,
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
        const val TABLE_NAME = "ITEM_INVOICE_TABLE"
    }
}
