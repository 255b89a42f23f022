/*
 * Holds one invoice record: its number and status, dates, client, line items, money totals,
 * discount and tax settings, photos, note, PDF path and timestamps. Each property carries a Gson
 * @SerializedName key, so JSON field names stay fixed even if a property is renamed; for example,
 * isAutoGen reads and writes as "isAutoGenInvoiceNumber". Every property is nullable and defaults
 * to null, so any field may be absent.
 */
package com.solrilin.invoicemaker.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * As a data class, equals and hashCode compare every property, including the lists. BigDecimal
 * equality is scale-sensitive, so totals of 1.0 and 1.00 make two invoices unequal.
 */
data class Invoice(

    @SerializedName("id")
    val id: Int?=null,

    @SerializedName("uid")
    val uid: Int?=null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("invoiceNumber")
    val invoiceNumber: String?=null,

    @SerializedName("isAutoGenInvoiceNumber")
    val isAutoGen: Boolean?=null,

    @SerializedName("dateOfIssue")
    val dateOfIssue: Long?=null,

    @SerializedName("terms")
    val terms: Long?=null,

    @SerializedName("dueDate")
    val dueDate: Long?=null,

    @SerializedName("client")
    val client: Client? = null,

    @SerializedName("listOfItems")
    val listOfItems: List<ItemInvoice>? = null,

    @SerializedName("subtotal")
    val subtotal: BigDecimal?=null,

    @SerializedName("discountType")
    val discountType: String?=null,

    @SerializedName("discountAmount")
    val discountAmount: BigDecimal?=null,

    @SerializedName("taxType")
    val taxType: String?=null,

    @SerializedName("taxAmount")
    val taxAmount: BigDecimal?=null,

    @SerializedName("taxRate")
    val taxRate: BigDecimal?=null,

    @SerializedName("taxIsInclusive")
    val taxIsInclusive: Boolean?=null,

    @SerializedName("total")
    val total: BigDecimal?=null,

    @SerializedName("shippingFee")
    val shippingFee: BigDecimal?=null,

    @SerializedName("balanceDue")
    val balanceDue: BigDecimal?=null,

    @SerializedName("listOfPhoto")
    val listOfPhoto: List<InvoicePhoto>? = null,

    @SerializedName("note")
    val note: String?=null,

    @SerializedName("pdfPath")
    val pdfPath: String?=null,

    @SerializedName("createAt")
    val createAt: Long?=null,

    @SerializedName("updateAt")
    val updateAt: Long?=null,

    @SerializedName("paidAt")
    val paidAt: Long?=null,

) {
    companion object {
        /**
         * Being const, this is a compile-time constant that is inlined at each use and may appear
         * in annotation arguments.
         */
        const val TABLE_NAME = "INVOICE_TABLE"
    }
}
