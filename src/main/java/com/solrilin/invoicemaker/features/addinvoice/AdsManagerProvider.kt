/*
 * Looks up an AdsManager in the Koin container of the given component each time it is invoked.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.content.ComponentCallbacks
import co.solvaza.library.managers.AdsManager
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AdsManagerProvider(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val function: ParametersDefinition?) : Function0<AdsManager> {
    override fun invoke(): AdsManager {
        // The nullable qualifier and parameter definition go straight to Koin, and which instance
        // comes back depends on how AdsManager is declared there.
        return callbacks.getKoin().get(AdsManager::class,qualifier,function)
    }
}
