/*
 * Supplies the current user's auto invoice number from UserManager, or 0 when there is no user or
 * value.
 */
package com.solrilin.invoicemaker.features.estimatenumber

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.manager.UserManager

class EstimateNumberViewModel(
    private val userManager: UserManager
) : BaseViewModel() {

    fun getCurrentInvoiceNumber() =
        userManager.getCurrentUser()?.autoInvoiceNumber ?: 0

}
