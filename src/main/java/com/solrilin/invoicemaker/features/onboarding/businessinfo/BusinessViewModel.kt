/*
 * Holds the business onboarding screen's view model, with no members of its own.
 */
package com.solrilin.invoicemaker.features.onboarding.businessinfo

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel

internal class BusinessViewModel : BaseViewModel()
