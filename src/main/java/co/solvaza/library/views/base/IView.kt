package co.solvaza.library.views.base

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.annotation.LayoutRes

/**
 * Screen contract for building the UI from saved state and for showing or hiding a loading
 * indicator.
 */
interface IView {
    @Deprecated(message = "Use viewbinding instead")
    @LayoutRes
    fun getLayoutResourceId(): Int {
        // A result of 0 makes `CommonBaseFragment` inflate through view binding instead.
        return 0
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun setupView(savedInstanceState: Bundle?)

    fun showLoading(loadingInfo: String? = null, onDismissClicked: (() -> Unit)? = null)

    fun hideLoading()
}
