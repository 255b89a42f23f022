/*
 * Carries a path string as a BaseBehavior.FeatureBehavior, compared by its path.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior

data class CreatePdfSuccess(val path: String) : BaseBehavior.FeatureBehavior()
