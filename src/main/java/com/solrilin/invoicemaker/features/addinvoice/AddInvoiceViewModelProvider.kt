/*
 * Resolves an AddInvoiceViewModel from the Koin container of the given component each time it is
 * invoked.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AddInvoiceViewModelProvider(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val function: ParametersDefinition?) : Function0<AddInvoiceViewModel> {
    override fun invoke(): AddInvoiceViewModel {
        // Each call does a new lookup, and the qualifier and parameters, either of which may be
        // null, are passed to Koin unchanged.
        return callbacks.getKoin().get(AddInvoiceViewModel::class,qualifier,function)
    }
}
