/*
 * Singleton with no fields that, unlike the Insert objects, extends no BaseBehavior type.
 */
package com.solrilin.invoicemaker.base_lib.localevent

object InvoiceComplete
