/*
 * Empty view model; all its behavior comes from BaseViewModel.
 */
package com.solrilin.invoicemaker.features.discount

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel

class DiscountViewModel : BaseViewModel() {
}
