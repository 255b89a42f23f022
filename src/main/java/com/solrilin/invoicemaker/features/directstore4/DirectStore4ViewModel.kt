/*
 * Declares an empty view model that adds nothing to its base.
 */
package com.solrilin.invoicemaker.features.directstore4

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel

class DirectStore4ViewModel : BaseViewModel()
