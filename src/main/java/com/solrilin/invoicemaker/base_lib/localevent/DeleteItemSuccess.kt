/*
 * Stateless singleton that extends BaseBehavior.FeatureBehavior without adding any fields.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior

object DeleteItemSuccess: BaseBehavior.FeatureBehavior()
