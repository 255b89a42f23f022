package com.solrilin.invoicemaker.base_lib.utils

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Hands the subscription to the view model, which disposes it when it is cleared.
 */
fun Disposable.add(viewModel: BaseViewModel) {
    // Meant to end a chain, as in subscribe(...).add(viewModel).
    viewModel.addDisposable(this)
}
