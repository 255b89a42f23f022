package com.solrilin.invoicemaker.base_lib.base

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import co.solvaza.library.views.base.CommonBaseFragment

import com.solrilin.invoicemaker.base_lib.utils.EventObserver

/**
 * Base screen fragment: shows the library's loading view while its view model's loading event is
 * true, as BaseActivity does with its dialog.
 */
abstract class BaseFragment<VB : ViewDataBinding>(clazz: Class<VB>) : CommonBaseFragment<VB>(clazz) {
    protected abstract val viewModel: BaseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer ends with the view, and a recreated view
        // registers a new one.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
    }

    /**
     * Runs block on the binding while the view exists; does nothing otherwise.
     */
    fun useBinding(block: VB.() -> Unit) {
        // With no binding, block is skipped without error.
        viewbinding?.block()
    }
}
