/*
 * Base fragment that inflates its view from a legacy layout id or from a view binding of `clazz`,
 * then runs `setupView` and the finish-loading callback, passing any exception to
 * `handleExecption`. Child fragments are kept in a keyed map of entries, each holding an instance
 * and a creator. Entries are registered and refilled from saved state in `onViewCreated`, saved in
 * `onSaveInstanceState`, and created lazily by `getMaintainFragment`. The loading dialog works
 * through that same map.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import co.solvaza.library.R
import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.views.customs.LoadingView

import java.util.UUID

/**
 * common base fragment
 */
abstract class CommonBaseFragment<T : ViewBinding>(val clazz: Class<T>) : Fragment(), IView,
    OnFinishLoadingListener, RxBusListener {
    /**
     * Invoked from `onViewCreated` only after `setupView` returns without throwing.
     */
    var onFinishLoading: (() -> Unit)? = null

    /**
     * Holds the binding between `onCreateView` and `onDestroyView`; it stays null when a nonzero
     * layout id is used instead.
     */
    var viewbinding: T? = null

    override fun setOnFinishLoadingListener(listener: () -> Unit) {
        onFinishLoading = listener
    }

    /**
     * The map outlives view recreation, but each entry's fragment is reassigned on every
     * `onViewCreated`.
     */
    var maintainFragmentList = hashMapOf<String, FragmentMaintain>()

    /**
     * Called after the loading entry is added and before saved fragments are restored, so
     * subclasses register their own entries here.
     */
    open fun initMaintainFragment() {
    }

    fun addMaintainFragment(
        key: String,
        fragment: Fragment?,
        creator: () -> Fragment
    ) {
        maintainFragmentList[key] = FragmentMaintain(
            fragment = fragment,
            creator = creator
        )
    }

    /**
     * Random per instance and fixed after its first read.
     */
    private val uuid by lazy { UUID.randomUUID().hashCode() }

    override val viewUUID: Int
        get() = uuid

    fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.is_tablet)
    }

    /**
     * Looks up by `key`, or by T's simple class name when `key` is null. A key with no entry gives
     * null whatever the flags are.
     */
    inline fun <reified T : Fragment> getMaintainFragment(
        key: String? = null,
        createNewIfNotFound: Boolean = true,
        forceCreateNew: Boolean = false,
    ): T? {
        val dstKey = key ?: T::class.java.simpleName
        val fr = maintainFragmentList[dstKey]

        return fr?.let {
            // For example, `getMaintainFragment<LoadingView>()` on an empty entry creates a
            // dialog, while `createNewIfNotFound = false` leaves it null. An existing fragment is
            // rebuilt only when forced or when it is being removed.
            if (forceCreateNew || (it.fragment == null && createNewIfNotFound))
                it.fragment = it.creator()
            else if (it.fragment?.isRemoving == true)
                it.fragment = it.creator()

            // The `as? T` cast yields null when the stored fragment is not a T.
            it.fragment
        } as? T
    }

    @Deprecated("Use viewbinding instead")
    override fun getLayoutResourceId(): Int = super.getLayoutResourceId()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The legacy layout takes precedence, and the binding is never created on that path.
        if (getLayoutResourceId() != 0) {
            return View.inflate(context, getLayoutResourceId(), null)
        }

        viewbinding = getViewBinding(inflater, clazz)
        return viewbinding?.root
    }

    open fun onBackPress(): Boolean {
        return false
    }

    fun removeFragment(key: String) {
        // The creator is kept, so the next `getMaintainFragment` builds a fresh instance.
        maintainFragmentList[key]?.fragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading entry is registered first so `showLoading` and `hideLoading` always find it.
        // A null fragment means it is created on demand.
        addMaintainFragment(
            key = LoadingView::class.java.simpleName,
            fragment = null
        ) {
            LoadingView()
        }
        initMaintainFragment()
        maintainFragmentList.keys.toList().forEach {
            val fr = maintainFragmentList[it] ?: return@forEach
            // With no saved state, the empty Bundle makes `getFragment` return null. So a fragment
            // passed to `addMaintainFragment` in `initMaintainFragment` is replaced here by the
            // restored one or by null.
            fr.fragment = childFragmentManager.getFragment(savedInstanceState ?: Bundle(), it)
        }
        try {
            setupView(savedInstanceState = savedInstanceState)
            onFinishLoading?.invoke()
        } catch (e: Exception) {
            handleExecption(e)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only added fragments are saved, because `putFragment` needs a fragment that this manager
        // currently holds.
        maintainFragmentList.keys.toList().filter {
            maintainFragmentList[it] != null &&
                    maintainFragmentList[it]?.fragment?.isAdded == true
        }.forEach {
            childFragmentManager.putFragment(outState, it, maintainFragmentList[it]?.fragment!!)
        }
    }

    override fun showLoading(loadingInfo: String?, onDismissClicked: (() -> Unit)?) {
        val loadingView = getMaintainFragment<LoadingView>()
        loadingView?.also {
            // An already shown dialog is dismissed first so it can be shown again with the new
            // info and callback.
            if (it.isAdded) it.dismiss()
            it.setLoadingInfo(loadingInfo)
            it.setOnDismissPressed(onDismissClicked)
            it.show(childFragmentManager, it::class.java.simpleName)
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed views are not referenced while the fragment itself
        // lives on.
        viewbinding = null
        super.onDestroyView()
    }

    override fun hideLoading() {
        // `createNewIfNotFound = false` keeps hiding from ever building a dialog.
        getMaintainFragment<LoadingView>(createNewIfNotFound = false)?.also {
            it.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unRegister(this)
    }
}
