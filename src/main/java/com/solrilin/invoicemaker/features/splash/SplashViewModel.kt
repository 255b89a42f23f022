/*
 * Holds an injected QuotaManager and adds no behaviour of its own to BaseViewModel.
 */
package com.solrilin.invoicemaker.features.splash

import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel

class SplashViewModel constructor(
    private val quotaManager: QuotaManager
) : BaseViewModel() {
}
