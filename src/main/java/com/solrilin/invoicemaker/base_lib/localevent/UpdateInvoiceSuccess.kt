/*
 * Body-less singleton subtype of BaseBehavior.FeatureBehavior that adds no members of its own to
 * its parent type.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior

object UpdateInvoiceSuccess : BaseBehavior.FeatureBehavior()
