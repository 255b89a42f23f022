/*
 * Empty view model that TermsFragment injects; it adds nothing to BaseViewModel.
 */
package com.solrilin.invoicemaker.features.terms

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel

class TermsViewModel: BaseViewModel() {

}
