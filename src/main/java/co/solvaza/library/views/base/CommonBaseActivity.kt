/*
 * Base activity that builds its screen from a view binding or a layout id, then wires up the
 * shared helpers before handing control to setupView. Fragments are kept in a keyed map of
 * FragmentMaintain entries, each with a creator, so they can be built lazily and restored after
 * recreation. In onCreate the map is filled first, by the loading view and initMaintainFragment,
 * and only then are saved fragments restored, so only keys registered by that point come back.
 * Permission requests, direct or sent through RxBus, get a fresh request code whose callback runs
 * once when the result arrives. Enter and exit animations depend on isBottomUpActivity.
 */
package co.solvaza.library.views.base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import co.solvaza.library.R
import co.solvaza.library.extension.checkAppPermission
import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.customs.LoadingView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class CommonBaseActivity<T : ViewBinding>(val clazz: Class<T>) :
    AppCompatActivity(), IView, LifecycleOwner,
    RxBusListener {
    companion object {
        private const val JSON_LAUNCH_COUNT = "LAUNCH_COUNT_"
    }

    lateinit var viewbinding: T

    /**
     * Entries are added in requestPermission and removed in onRequestPermissionsResult, keyed by
     * the request code sent to the system.
     */
    private val permissionRequestCallBack = HashMap<Int, (hasPermission: Boolean) -> Unit>()
    /**
     * Starts at 1 and goes up only when a system dialog is requested, so pending requests of this
     * instance never share a code.
     */
    private var permissionRequestCode = 1
    private val baseSharePreference: BaseSharePreference by lazy { BaseSharePreference(this) }

    // Reads the stored launch counter of this activity class, increments it and stores it back
    val launchCount: Long by lazy {
        // The key includes the runtime subclass name, so each screen has its own counter; with the
        // default 0 the first launch yields 1. Being lazy, the stored value is bumped only on the
        // first read per instance.
        var count = baseSharePreference.getData("$JSON_LAUNCH_COUNT${this::class.java.simpleName}", 0L)
        count++
        baseSharePreference.storeData(
            "$JSON_LAUNCH_COUNT${this::class.java.simpleName}",
            count
        )
        count
    }

    /**
     * Keys are fragment names or custom keys; a null fragment means its creator will be called on
     * demand.
     */
    var maintainFragmentList = HashMap<String, FragmentMaintain?>()

    /**
     * viewUUID is the key for this activity's disposables in RxBus.tracking.
     */
    private val uuid: Int by lazy { createUuid() }
    override val viewUUID get() = uuid

    @Deprecated("Use viewbinding instead")
    override fun getLayoutResourceId(): Int {
        return super.getLayoutResourceId()
    }

    fun addMaintainFragment(key: String, fragment: Fragment?, creator: () -> Fragment) {
        maintainFragmentList[key] = FragmentMaintain(fragment, creator)
    }

    fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.is_tablet)
    }

    /**
     * The key defaults to the simple name of T, and an unregistered key returns null. The fragment
     * is rebuilt when forced, when it is missing and creation is allowed, or when it is being
     * removed. A stored fragment of another type yields null from the safe cast.
     */
    inline fun <reified T : Fragment> getMaintainFragment(
        key: String? = null,
        createNewIfNotFound: Boolean = true,
        forceCreateNew: Boolean = false
    ): T? {
        val keyName = key ?: T::class.java.simpleName
        val fragment = maintainFragmentList[keyName] ?: return null
        when {
            forceCreateNew || (fragment.fragment == null && createNewIfNotFound) -> fragment.fragment =
                fragment.creator()
            fragment.fragment?.isRemoving == true -> fragment.fragment = fragment.creator()
        }
        return fragment.fragment as? T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransitionEnter()
        // A subclass returning 0 gets the binding inflated from clazz; otherwise viewbinding stays
        // uninitialised and reading it throws.
        if (getLayoutResourceId() == 0) {
            viewbinding = getViewBinding(layoutInflater, clazz)
            setContentView(viewbinding.root)
        } else {
            setContentView(getLayoutResourceId())
        }

        // Registered without an instance, so showLoading builds the LoadingView on first use.
        addMaintainFragment(LoadingView::class.java.simpleName, null) {
            LoadingView()
        }
        initMaintainFragment()

        // One CompositeDisposable per viewUUID, reused if one already exists.
        if (RxBus.tracking[viewUUID] == null) RxBus.tracking[viewUUID] = CompositeDisposable()
        showLog("Rxbus, New event listener: ${viewUUID}")

        // Any PermissionRequest posted on the bus is handled on the main thread via
        // requestPermission.
        RxBus.tracking[viewUUID]?.add(
            RxBus.publisher.ofType(PermissionRequest::class.java).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe { requestPermission(it.permissionList, it.callback) })

        // Keys are copied before the loop. With no saved state an empty Bundle is used, so
        // getFragment finds nothing and each entry's fragment, including any passed to
        // addMaintainFragment, is reset to null.
        for (keyName in maintainFragmentList.keys.toList()) {
            val fragment = maintainFragmentList[keyName] ?: continue
            fragment.fragment = supportFragmentManager.getFragment(
                savedInstanceState ?: Bundle(),
                keyName
            )
        }
        // Errors from subclass setup go to handleExecption instead of escaping onCreate.
        try {
            setupView(savedInstanceState)
        } catch (e: Exception) {
            handleExecption(e)
        }
    }

    /**
     * If checkAppPermission passes, the callback runs right away with true. Otherwise it is stored
     * under the current code, e.g. 1, and the next request uses 2.
     */
    fun requestPermission(permissionList: List<String>, callback: (Boolean) -> Unit) {
        if (!checkAppPermission(permissionList)) {
            ActivityCompat.requestPermissions(
                this,
                permissionList.toTypedArray(),
                permissionRequestCode
            )
            permissionRequestCallBack[permissionRequestCode] = callback
            permissionRequestCode++
        } else {
            callback.invoke(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val willAttachList = ArrayList<String>()
        for (keyName in maintainFragmentList.keys.toList()) {
            // Only fragments currently added are saved, under the same keys the restore loop in
            // onCreate reads.
            if (maintainFragmentList[keyName]?.fragment?.isAdded == true) {
                willAttachList.add(keyName)
            }
        }
        for (keyName in willAttachList) {
            // The !! holds because only keys with an added, non-null fragment were collected.
            supportFragmentManager.putFragment(
                outState,
                keyName,
                maintainFragmentList[keyName]?.fragment!!
            )
        }
    }

    override fun showLoading(loadingInfo: String?, onDismissClicked: (() -> Unit)?) {
        val fragment = getMaintainFragment<LoadingView>(LoadingView::class.java.simpleName)
        fragment?.let {
            // An already shown loader is dismissed first, so the new text and dismiss handler come
            // with a fresh show.
            if (it.isAdded) {
                it.dismiss()
            }

            it.setLoadingInfo(loadingInfo)
            it.setOnDismissPressed(onDismissClicked)
            it.show(supportFragmentManager, it::class.java.simpleName)
        }
    }

    override fun hideLoading() {
        // createNewIfNotFound is false so hiding never builds a loader that was never shown.
        getMaintainFragment<LoadingView>(LoadingView::class.java.simpleName, createNewIfNotFound = false)?.takeIf { it.isAdded }?.dismiss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A request counts as granted only when every result is PERMISSION_GRANTED; an empty
        // result array also passes. The callback is removed afterwards, so each request code fires
        // at most once.
        permissionRequestCallBack[requestCode]?.invoke(grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        permissionRequestCallBack.remove(requestCode)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit animation replaces the default one.
        overridePendingTransitionExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unRegister(this)
    }

    private fun overridePendingTransitionEnter() {
        if (isBottomUpActivity()) {
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    private fun overridePendingTransitionExit() {
        if (isBottomUpActivity()) {
            overridePendingTransition(R.anim.stay, R.anim.slide_down)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
    }

    protected open fun isBottomUpActivity(): Boolean = false
    open fun initMaintainFragment() {}

    /**
     * Registered during construction, before the activity starts, as the Activity Result API
     * requires. Any result, whatever its code, reloads the SKU list.
     */
    internal val internalStartActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            BaseApplication.instance.billingManager.reloadSkuList()
        }
}
