/*
 * Supplies Koin with an IntroViewModel made through its no-argument constructor; each invoke call
 * returns a new instance.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.onboarding.intro.IntroViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IntroViewModelDefinition : Function2<Scope, DefinitionParameters, IntroViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): IntroViewModel {
        return IntroViewModel(
        )
    }
}
