/*
 * Base for screens that pair a view binding with a BaseViewModel. On create it follows the system
 * night mode, locks phones to portrait and tablets to landscape, and shows or dismisses a progress
 * dialog as the view model's loading events arrive. It also watches connectivity, opening the
 * no-network screen when the connection drops and posting NetworkStateConnected on the RxBus when
 * it comes back. The dialog is built in onCreate, so showLoading and hideLoading must run only
 * after that.
 */
package com.solrilin.invoicemaker.base_lib.base

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding

import co.solvaza.library.managers.RxBus
import co.solvaza.library.views.base.CommonBaseActivity

import com.solrilin.invoicemaker.base_lib.localevent.NetworkStateConnected
import com.solrilin.invoicemaker.base_lib.utils.EventObserver
import com.solrilin.invoicemaker.base_lib.utils.NetworkUtils
import com.solrilin.invoicemaker.base_lib.utils.ProgressDialog
import com.solrilin.invoicemaker.base_lib.utils.hideKeyBoard
import com.solrilin.invoicemaker.base_lib.utils.network.NoNetworkActivity

import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseActivity<VB : ViewBinding>(clazz: Class<VB>) : CommonBaseActivity<VB>(clazz) {
    protected abstract val viewModel: BaseViewModel
    private var isHandleNetworkState = false
    private var compositeDisposable: CompositeDisposable? = null
    lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        super.onCreate(savedInstanceState)
        requestedOrientation =
            if (!isTablet()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        dialog = ProgressDialog.progressDialog(this)
        viewModel.loading.observe(this, EventObserver {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // This flag keeps the connectivity observer from being added twice on this instance. A
        // recreated activity is a new instance, so its flag starts false.
        if (!isHandleNetworkState) {
            handleNetworkChanges()
            isHandleNetworkState = true
        }
    }

    override fun hideLoading() {
        // A hide without a matching show does nothing.
        if (dialog.isShowing)
            dialog.dismiss()
    }

    fun showLoading() {
        dialog.show()
    }

    override fun finish() {
        // The keyboard is hidden from the binding root before the parent finish runs.
        hideKeyBoard(viewbinding.root)
        super.finish()
    }

    private fun handleNetworkChanges() {
        // Network state is observed only on API 21+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The activity is the owner, so updates stop when it is destroyed. Each true value
            // delivered posts NetworkStateConnected, not only a change from false.
            NetworkUtils.getNetworkLiveData(this).observe(this) { isConnected ->
                if (!isConnected) {
                    NoNetworkActivity.start(this)
                } else {
                    RxBus.post(NetworkStateConnected)
                }
            }
        }
    }
}
