/*
 * A base dialog fragment that builds its content from a layout resource or a view binding of the
 * given class, and keeps a map of child fragments that it can rebuild through stored creators.
 * onCreate registers a loading-view entry and any subclass entries, then reattaches the fragments
 * that were saved. onSaveInstanceState saves back only the fragments that are currently added.
 * showLoading and hideLoading reuse or rebuild the loading entry before showing or dismissing it,
 * and errors from setupView go to handleExecption.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.views.customs.LoadingView
import kotlin.random.Random

abstract class CommonBaseDialogFragment<T : ViewBinding>(
    val viewBindingClass: Class<T>,
) : DialogFragment(), IView, RxBusListener {
    var onFinishLoading: (() -> Unit)? = null

    var viewbinding: T? = null

    private val fullScreen: Boolean = true

    open fun isFullScreen(): Boolean = fullScreen

    /**
     * Drawn once, lazily, so viewUUID stays fixed for this instance but is not kept when the
     * fragment is recreated.
     */
    private val uuid: Int by lazy {
        Random.nextInt()
    }

    /**
     * Each entry pairs the current fragment, which may be null, with a creator used when the
     * fragment is missing or being removed.
     */
    var maintainFragmentList: HashMap<String, FragmentMaintain> = hashMapOf()

    fun addMaintainFragment(
        key: String,
        fragment: Fragment?,
        creator: () -> Fragment,
    ) {
        // Adding under a key that already exists replaces the earlier entry.
        maintainFragmentList[key] = FragmentMaintain(fragment, creator)
    }

    override val viewUUID: Int
        get() = uuid

    val isTablet: Boolean
        get() = requireActivity().convert<CommonBaseActivity<*>>().isTablet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses can override isFullScreen to keep the default dialog style instead of the
        // translucent no-title theme.
        if (isFullScreen()) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
        }
        addMaintainFragment(
            LoadingView::class.java.simpleName,
            null,
        ) {
            LoadingView()
        }
        // Subclass entries must be added here, before the restore loop, or their saved fragments
        // are not reattached.
        initMaintainFragment()
        // Restore maintained fragments saved in onSaveInstanceState
        maintainFragmentList.keys.toList().forEach { key ->
            maintainFragmentList[key]?.apply {
                // With no saved state an empty Bundle is read, so the fragment passed to
                // addMaintainFragment is replaced, and becomes null when nothing was saved under
                // the key.
                fragment =
                    childFragmentManager
                        .getFragment(savedInstanceState ?: Bundle(), key)
            }
        }
    }

    open fun initMaintainFragment() {
        // custom add fragment
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A nonzero layout id takes precedence, and then viewbinding stays null.
        return if (getLayoutResourceId() != 0) {
            View.inflate(context, getLayoutResourceId(), null)
        } else {
            val viewBinding = getViewBinding(inflater, viewBindingClass)
            viewbinding = viewBinding
            viewBinding.root
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setupView(savedInstanceState)
            // Runs only when setupView returns without throwing.
            onFinishLoading?.invoke()
        } catch (e: Exception) {
            handleExecption(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewbinding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only added fragments are saved, because putFragment needs a fragment that is currently
        // in the manager.
        val keysToSave: MutableList<String> = mutableListOf()
        maintainFragmentList.keys.toList().forEach { key ->
            if (maintainFragmentList[key]?.fragment?.isAdded == true) {
                keysToSave.add(key)
            }
        }
        keysToSave.forEach { key ->
            childFragmentManager.putFragment(outState, key, maintainFragmentList[key]?.fragment!!)
        }
    }

    override fun showLoading(
        loadingInfo: String?,
        onDismissClicked: (() -> Unit)?,
    ) {
        // If the previous loading view is being dismissed (isRemoving), a new LoadingView is
        // created and stored in its place.
        val loading =
            maintainFragmentList[LoadingView::class.java.simpleName]?.apply {
                fragment =
                    if (fragment == null || fragment?.isRemoving == true) {
                        creator()
                    } else {
                        fragment
                    }
            }?.fragment as? LoadingView

        loading?.run {
            // A loading view that is already shown is dismissed first, so it can be shown again
            // with the new info.
            if (this.isAdded) {
                dismiss()
            }
            this.setLoadingInfo(loadingInfo)
            this.setOnDismissPressed(onDismissClicked)
            show(childFragmentManager, this@run::class.java.simpleName)
        }
    }

    override fun hideLoading() {
        val loading =
            maintainFragmentList[LoadingView::class.java.simpleName]?.apply {
                fragment =
                    if (fragment == null || fragment?.isRemoving == true) {
                        creator()
                    } else {
                        fragment
                    }
            }?.fragment as? LoadingView

        // The lookup above may create a fresh LoadingView that is never shown, so dismiss only
        // when it is added.
        if (loading?.isAdded == true) loading.dismiss()
    }

    inline fun <reified T : Fragment> getMaintainFragment(
        key: String? = null,
        createNewIfNotFound: Boolean = true,
        forceCreateNew: Boolean = false,
    ): T? =
        maintainFragmentList[key ?: T::class.java.simpleName]
            ?.apply {
                // forceCreateNew always rebuilds. A missing fragment is rebuilt only when
                // createNewIfNotFound is set, and a removing fragment is always rebuilt. A missing
                // key or a type mismatch returns null.
                if (forceCreateNew || (fragment == null && createNewIfNotFound)) {
                    fragment = creator()
                } else {
                    if (fragment != null && fragment?.isRemoving == true) {
                        fragment = creator()
                    }
                }
            }?.fragment as? T
}
