/*
 * Store screen view model that adds nothing to its base class.
 */
package com.solrilin.invoicemaker.features.directstore

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel

class DirectStoreViewModel : BaseViewModel()
