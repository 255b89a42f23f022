/*
 * Supplies a SettingViewModel built on the UserManager resolved from the given Koin scope,
 * creating a new view model on each invocation.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.setting.SettingViewModel
import com.solrilin.invoicemaker.manager.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingViewModelDefinition : Function2<Scope, DefinitionParameters, SettingViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingViewModel {
        return SettingViewModel(
            scope.get<UserManager>()
        )
    }
}
