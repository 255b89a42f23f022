/*
 * Forwards the Get Started tap to the tracking singleton and holds no state of its own.
 */
package com.solrilin.invoicemaker.features.onboarding.intro

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager

class IntroViewModel : BaseViewModel() {
    fun logGetStartedEvent() {
        InvoiceTrackingManager.getInstance().logGetStartedEvent()
    }
}
