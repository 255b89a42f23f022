/*
 * Stateless FeatureBehavior singleton, usable wherever a BaseBehavior.FeatureBehavior is expected.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior

object DeleteClientSuccess : BaseBehavior.FeatureBehavior()
