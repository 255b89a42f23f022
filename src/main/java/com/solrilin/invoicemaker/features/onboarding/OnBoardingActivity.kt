/*
 * Runs onboarding as two fragments that share one container. Intro is shown first, and business
 * stays hidden until an OnGetStartClick event from the RxBus swaps them. OnPageChange events
 * record the page inside the business fragment in selectedPagePosition. The back handler and the
 * right toolbar button read that field together with activeFragment. Back steps through business
 * pages and returns to intro from page 0, while the right button logs a skip, opens the direct
 * store and finishes. setupView must add the fragments before any hide or show transaction runs.
 */
package com.solrilin.invoicemaker.features.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseActivity
import com.solrilin.invoicemaker.base_lib.localevent.OnGetStartClick
import com.solrilin.invoicemaker.base_lib.localevent.OnPageChange
import com.solrilin.invoicemaker.base_lib.localevent.ScreenType
import com.solrilin.invoicemaker.base_lib.utils.hideKeyBoard
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ActivityOnboardingBinding
import com.solrilin.invoicemaker.features.onboarding.businessinfo.BusinessFragment
import com.solrilin.invoicemaker.features.onboarding.intro.IntroFragment
import com.solrilin.invoicemaker.utils.DirectStoreUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

class OnBoardingActivity : BaseActivity<ActivityOnboardingBinding>(ActivityOnboardingBinding::class.java) {
    companion object {
        /**
         * With a null context the safe call does nothing, and the intent carries no extras.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, OnBoardingActivity::class.java))
        }
    }

    /**
     * This is the page index inside the business fragment, where 0 is the first page. It is
     * written only by OnPageChange events.
     */
    private var selectedPagePosition: Int = 0
    override val viewModel: OnBoardingViewModel by inject()

    private val businessFragment: BusinessFragment by lazy {
        BusinessFragment()
    }
    private val introFragment: IntroFragment by lazy {
        IntroFragment()
    }

    /**
     * Reading introFragment here forces the lazy intro instance at construction. Toolbar, back and
     * skip logic all branch on this field's type.
     */
    private var activeFragment: Fragment = introFragment
    private var fragmentManager: FragmentManager = supportFragmentManager

    override fun setupView(savedInstanceState: Bundle?) {
        // Fragments must be in the container before replaceActiveFragmentBy below hides and shows
        // them. The bus listeners are registered right after.
        initFragments()
        handleLocalEvents()

        viewbinding.toolbarLayout.ivLeft.setOnSingleClickListener {
            onBackPressed()
        }

        viewbinding.toolbarLayout.tvRight.setOnSingleClickListener {
            // Both branches log the same skip event, open the store and finish.
            when (activeFragment) {
                is IntroFragment -> {
                    viewModel.logSkipEvent()
                    startDs()
                    finish()
                }
                is BusinessFragment -> {
                    viewModel.logSkipEvent()
                    // The user is saved only when leaving from the first business page; later
                    // pages save nothing here.
                    if (selectedPagePosition == 0) {
                        businessFragment.onSaveUser()
                    }
                    startDs()
                    finish()
                }
            }
        }

        // activeFragment already points at intro, so this hides and re-shows the same fragment.
        // The main effect is applying the intro toolbar setup.
        replaceActiveFragmentBy(introFragment)
        viewModel.getOrCreateUser()
    }

    private fun startDs() {
        // Opens the direct store as the launch entry with auto-show, tagged with the on-boarding
        // screen. Both callers finish this activity right after.
        DirectStoreUtils.start(
            this,
            isAtLaunch = true,
            isAutoShow = true,
            dsCondition = "atlaunch",
            fromScreen = ScreenType.ON_BOARDING
        )
    }

    override fun onBackPressed() {
        // Inside business, back walks pages backwards; for example, position 2 asks the fragment
        // for page 1. From page 0 it returns to intro, and only from intro does the default back
        // run. The left toolbar arrow routes here too.
        if (activeFragment is BusinessFragment) {
            if (selectedPagePosition == 0) {
                replaceActiveFragmentBy(introFragment)
            } else {
                businessFragment.nextPage(selectedPagePosition - 1)
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun handleLocalEvents() {
        // Subscriptions are grouped under this view's UUID in the shared RxBus tracking map. The
        // entry is created only if absent, so repeated calls reuse one container.
        if (RxBus.tracking[viewUUID] == null) {
            RxBus.tracking[viewUUID] = CompositeDisposable()
        }
        showLog("Rxbus, New event listener: $viewUUID")

        RxBus.tracking[viewUUID]?.add(
                RxBus.publisher
                    .ofType(OnGetStartClick::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        replaceActiveFragmentBy(businessFragment)
                        // Set after the switch, because setupTitleAndIcons for business leaves
                        // this label as it was.
                        viewbinding.toolbarLayout.tvRight.text = getString(R.string.next)
                    }
            )

        if (RxBus.tracking[viewUUID] == null) {
            RxBus.tracking[viewUUID] = CompositeDisposable()
        }

        showLog("Rxbus, New event listener: $viewUUID")
        RxBus.tracking[viewUUID]?.add(
                RxBus.publisher
                    .ofType(OnPageChange::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        val newPage = it
                        selectedPagePosition = newPage.position
                        // Page 0 shows the business header, and any other page shows the all-set
                        // header. Both reset the right button to Skip, replacing the Next label
                        // set on start.
                        if (newPage.position == 0) {
                            viewbinding.toolbarLayout.tvHeader.text = getString(R.string.your_business)
                            viewbinding.toolbarLayout.tvRight.text = getString(R.string.skip)
                        } else {
                            // These views are looked up by id instead of through the binding, and
                            // the !! throws if the id is not found.
                            findViewById<AppCompatTextView>(R.id.tvHeader)!!.text = getString(R.string.all_set)
                            findViewById<AppCompatTextView>(R.id.tvRight)!!.text = getString(R.string.skip)
                        }
                    }
            )
    }

    /**
     * Business is added hidden first and intro added last, so only intro is visible on the initial
     * frame. Business replaces what the container holds, so copies restored after a recreation
     * are removed.
     */
    private fun initFragments() {
        fragmentManager.beginTransaction()
            .replace(R.id.content, businessFragment, "businessFragment")
            .hide(businessFragment)
            .commit()
        fragmentManager.beginTransaction()
            .add(R.id.content, introFragment, "introFragment")
            .commit()
    }

    private fun replaceActiveFragmentBy(
        byFragment: Fragment,
        animIn: Int = R.anim.fade_in,
        animOut: Int = R.anim.fade_out
    ) {
        // Hide and show keep both fragments and their state alive. setCustomAnimations affects
        // only operations added after it, so only the show is animated. commitAllowingStateLoss
        // does not throw after state is saved, though the change may then be lost.
        fragmentManager
            .beginTransaction()
            .hide(activeFragment)
            .setCustomAnimations(animIn, animOut)
            .show(byFragment)
            .commitAllowingStateLoss()

        // This is updated before setupTitleAndIcons because that method branches on this field.
        activeFragment = byFragment
        setupTitleAndIcons()
        hideKeyBoard(viewbinding.root)
    }

    private fun setupTitleAndIcons() {
        // Setup background
        if (activeFragment is IntroFragment) {
            viewbinding.toolbarLayout.toolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.white)
            )
        } else if (activeFragment is BusinessFragment) {
            viewbinding.toolbarLayout.toolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorMainBg)
            )
        }

        // These settings apply to both fragments; the type-specific ones follow.
        viewbinding.toolbarLayout.ivPremium.visibility = View.GONE
        viewbinding.toolbarLayout.tvRight.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        viewbinding.toolbarLayout.tvHeader.setTextColor(ContextCompat.getColor(this, R.color.colorTextEmptyInvoice))

        // Intro hides every toolbar button but still prepares the underlined Skip label for the
        // right button.
        if (activeFragment is IntroFragment) {
            viewbinding.toolbarLayout.ivLeft.visibility = View.GONE
            viewbinding.toolbarLayout.tvLeft.visibility = View.GONE
            viewbinding.toolbarLayout.ivRight.visibility = View.GONE
            viewbinding.toolbarLayout.tvRight.visibility = View.GONE

            viewbinding.toolbarLayout.tvHeader.text = ""
            viewbinding.toolbarLayout.tvRight.text = getString(R.string.skip)
            viewbinding.toolbarLayout.tvRight.paint.isUnderlineText = true
            return
        }

        if (activeFragment is BusinessFragment) {
            viewbinding.toolbarLayout.ivLeft.visibility = View.VISIBLE
            viewbinding.toolbarLayout.tvLeft.visibility = View.GONE
            viewbinding.toolbarLayout.ivRight.visibility = View.GONE
            viewbinding.toolbarLayout.tvRight.visibility = View.VISIBLE

            // Later OnPageChange events may replace this header.
            viewbinding.toolbarLayout.tvHeader.text = getString(R.string.your_business)
            viewbinding.toolbarLayout.ivLeft.setImageResource(R.drawable.ic_back_blue)
            viewbinding.toolbarLayout.tvRight.paint.isUnderlineText = false
            return
        }
    }
}
