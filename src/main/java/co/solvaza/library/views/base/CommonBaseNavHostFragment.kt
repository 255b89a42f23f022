package co.solvaza.library.views.base

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.NavHostFragment

import co.solvaza.library.extension.convert

/**
 * Navigation host that fires the finish-loading callback once its view exists. `getInstance`
 * builds instances whose graph is passed through arguments.
 */
open class CommonBaseNavHostFragment : NavHostFragment(), OnFinishLoadingListener {
    var onFinishLoading: (() -> Unit)? = null

    override fun setOnFinishLoadingListener(listener: () -> Unit) {
        onFinishLoading = listener
    }

    fun isTablet(): Boolean {
        // Requires an attached activity that is a `CommonBaseActivity`.
        return requireActivity().convert<CommonBaseActivity<*>>().isTablet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFinishLoading?.invoke()
    }


    companion object {
        fun getInstance(navId: Int): CommonBaseNavHostFragment {
            val nav = CommonBaseNavHostFragment()
            val bundle = Bundle()
            // Stores `navId` under the argument key that `NavHostFragment` reads its graph id
            // from.
            bundle.putInt("android-support-nav:fragment:graphId", navId)
            nav.arguments = bundle
            return nav
        }
    }
}
