/*
 * Supplies Koin with a PdfViewerViewModel made through its no-argument constructor; each invoke
 * call returns a new instance.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.features.pdfviewer.PdfViewerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PdfViewerViewModelDefinition : Function2<Scope, DefinitionParameters, PdfViewerViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): PdfViewerViewModel {
        return PdfViewerViewModel(
        )
    }
}
