/*
 * Payload-free FeatureBehavior singleton; its type is its only content.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior

object DeleteInvoiceSuccess : BaseBehavior.FeatureBehavior()
