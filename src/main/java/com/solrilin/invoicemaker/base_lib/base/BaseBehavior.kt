/*
 * Closed set of UI behaviors: open feature subclasses, an error message resource with a default,
 * and a loading flag.
 */
package com.solrilin.invoicemaker.base_lib.base

import com.solrilin.invoicemaker.base_lib.R

sealed class BaseBehavior {
    open class FeatureBehavior : BaseBehavior()
    data class ErrorSnackBar(val msg: Int = R.string.error_common) : BaseBehavior()
    data class LoadingState(val isShow: Boolean) : BaseBehavior()
}
