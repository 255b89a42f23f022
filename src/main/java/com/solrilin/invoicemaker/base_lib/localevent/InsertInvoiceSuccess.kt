/*
 * Singleton FeatureBehavior with no payload, so every reference points to one shared instance.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior

object InsertInvoiceSuccess : BaseBehavior.FeatureBehavior()
