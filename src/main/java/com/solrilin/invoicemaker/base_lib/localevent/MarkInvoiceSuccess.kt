/*
 * Singleton subclass of BaseBehavior.FeatureBehavior that adds no members of its own.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior

object MarkInvoiceSuccess : BaseBehavior.FeatureBehavior()
