/*
 * Stateless singleton subtype of BaseBehavior.FeatureBehavior, with no payload at all.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior

object DeleteEstimateSuccess : BaseBehavior.FeatureBehavior()
