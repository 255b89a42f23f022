/*
 * Tax screen view model that adds nothing beyond BaseViewModel.
 */
package com.solrilin.invoicemaker.features.tax

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel

class TaxViewModel : BaseViewModel()
