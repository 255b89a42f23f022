/*
 * Declares no members of its own, so it behaves exactly as BaseViewModel.
 */
package com.solrilin.invoicemaker.base_lib.utils.network

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel

class NoNetworkViewModel : BaseViewModel()
