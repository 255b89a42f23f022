/*
 * Resolves the IStorage implementation from the Koin container of the given component whenever
 * invoked, passing its optional qualifier and parameter definition through.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.content.ComponentCallbacks
import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StorageProvider(val callbacks: ComponentCallbacks,val qualifier: Qualifier?,val function: ParametersDefinition?) : Function0<IStorage> {
    override fun invoke(): IStorage {
        // The concrete storage type is decided by the Koin binding for IStorage.
        return callbacks.getKoin().get(IStorage::class,qualifier,function)
    }
}
