/*
 * Gives SettingFragment the current user by passing UserManager.getCurrentUser through, including
 * a null result.
 */
package com.solrilin.invoicemaker.features.setting

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.manager.UserManager

class SettingViewModel(
    private val userManager: UserManager
) : BaseViewModel() {

    fun getCurrentUser(): User? = userManager.getCurrentUser()
}
