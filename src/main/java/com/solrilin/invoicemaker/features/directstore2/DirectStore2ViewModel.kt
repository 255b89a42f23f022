/*
 * Store screen view model that adds nothing to BaseViewModel.
 */
package com.solrilin.invoicemaker.features.directstore2

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel

class DirectStore2ViewModel : BaseViewModel()
