package com.solrilin.invoicemaker.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import java.math.BigDecimal
import java.util.Date

/**
 * Every field is nullable with a null default, so Gson can build a partial record when a key is
 * missing.
 */
data class Estimate(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("uid")
    val uid: Int? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("estimateNumber")
    val estimateNumber: String? = null,

    @SerializedName("isAutoGen")
    val isAutoGen: Boolean? = null,

    @SerializedName("dateOfIssue")
    val dateOfIssue: Long? = null,

    @SerializedName("terms")
    val terms: Long? = null,

    @SerializedName("dueDate")
    val dueDate: Long? = null,

    @SerializedName("client")
    val client: Client? = null,

    @SerializedName("listOfItems")
    val listOfItems: List<ItemInvoice>? = null,

    @SerializedName("subtotal")
    val subtotal: BigDecimal? = null,

    @SerializedName("discountType")
    val discountType: String? = null,

    @SerializedName("discountAmount")
    val discountAmount: BigDecimal? = null,

    @SerializedName("taxType")
    val taxType: String? = null,

    @SerializedName("taxAmount")
    val taxAmount: BigDecimal? = null,

    @SerializedName("taxRate")
    val taxRate: BigDecimal? = null,

    @SerializedName("taxIsInclusive")
    val taxIsInclusive: Boolean? = null,

    @SerializedName("total")
    val total: BigDecimal? = null,

    @SerializedName("shippingFee")
    val shippingFee: BigDecimal? = null,

    @SerializedName("balanceDue")
    val balanceDue: BigDecimal? = null,

    @SerializedName("listOfPhoto")
    val listOfPhoto: List<InvoicePhoto>? = null,

    @SerializedName("note")
    val note: String? = null,

    @SerializedName("pdfPath")
    val pdfPath: String? =null,

    @SerializedName("createAt")
    val createAt: Long? = null,

    @SerializedName("updateAt")
    val updateAt: Long? = null,

    @SerializedName("closeAt")
    val closeAt: Long? = null,
) {
    companion object {
        /**
         * Table name for stored estimates.
         */
        const val TABLE_NAME = "ESTIMATE_TABLE"
    }

    // Builds a new invoice from this estimate. The id is not copied, so the result has no id of
    // its own; uid, client, line items, photos and all money fields carry over as they are, with
    // no recalculation. The status always starts as UNPAID and paidAt as null, whatever this
    // estimate's status or closeAt were. The caller supplies the invoice number, because the
    // estimate number is not reused.
    fun toInvoice(invoiceNumber: String): Invoice {
        // createAt and updateAt each take the current time from their own Date() call, so they can
        // differ by a millisecond. The estimate's createAt is dropped, so the invoice's age counts
        // from this conversion, not from the estimate.
        return Invoice(
            uid = this.uid,
            status = InvoiceStatusType.UNPAID.toString(),
            invoiceNumber = invoiceNumber,
            isAutoGen = this.isAutoGen,
            dateOfIssue = this.dateOfIssue,
            terms = this.terms,
            dueDate = this.dueDate,
            client = this.client,
            listOfItems = this.listOfItems,
            subtotal = this.subtotal,
            discountType = this.discountType,
            discountAmount = this.discountAmount,
            taxType = this.taxType,
            taxAmount = this.taxAmount,
            taxRate = this.taxRate,
            taxIsInclusive = this.taxIsInclusive,
            total = this.total,
            shippingFee = this.shippingFee,
            balanceDue = this.balanceDue,
            listOfPhoto = this.listOfPhoto,
            note = this.note,
            pdfPath = this.pdfPath,
            createAt = Date().time,
            updateAt = Date().time,
            paidAt = null,
        )
    }
}
