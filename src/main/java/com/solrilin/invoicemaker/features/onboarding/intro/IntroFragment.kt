/*
 * Holds the intro screen's two buttons. Get Started logs an event through its own view model and
 * posts OnGetStartClick on the RxBus, and the fragment does no navigation of its own. Skip logs
 * through the shared onboarding view model, then opens the direct store and closes the host
 * activity.
 */
package com.solrilin.invoicemaker.features.onboarding.intro

import android.os.Bundle

import co.solvaza.library.managers.RxBus

import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.localevent.OnGetStartClick
import com.solrilin.invoicemaker.base_lib.localevent.ScreenType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentIntroBinding
import com.solrilin.invoicemaker.features.onboarding.OnBoardingViewModel
import com.solrilin.invoicemaker.utils.DirectStoreUtils

import org.koin.android.ext.android.inject

class IntroFragment : BaseFragment<FragmentIntroBinding>(FragmentIntroBinding::class.java) {
    override val viewModel: IntroViewModel by inject()

    /**
     * Separate from viewModel and used here only to log the skip.
     */
    private val onBoardingViewModel: OnBoardingViewModel by inject()

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.btnGetStarted?.setOnSingleClickListener {
            viewModel.logGetStartedEvent()
            RxBus.post(OnGetStartClick)
        }
        viewbinding?.btnSkip?.setOnSingleClickListener {
            onBoardingViewModel.logSkipEvent()
            startDs()
        }
    }

    private fun startDs() {
        // When the fragment is detached, activity is null, and then neither the store opens nor
        // the activity finishes.
        activity?.apply {
            // Skip leaves onboarding entirely. It opens the direct store, flagged as shown by
            // itself at app launch, with condition "atlaunch". Then it finishes the host activity.
            DirectStoreUtils.start(context = this, isAtLaunch = true, isAutoShow = true, dsCondition = "atlaunch", fromScreen = ScreenType.ON_BOARDING)
            finish()
        }
    }
}
