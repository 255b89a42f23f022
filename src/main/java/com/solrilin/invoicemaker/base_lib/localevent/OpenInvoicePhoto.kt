/*
 * Wraps one TakePhotoType value, which resolves from this same package since nothing is imported.
 */
package com.solrilin.invoicemaker.base_lib.localevent

data class OpenInvoicePhoto(
    val type: TakePhotoType
)
