/*
 * Singleton no-argument function that builds a new ReportFragment on every call, holding no state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.report.ReportFragment

internal object ReportFragmentFactory : Function0<ReportFragment> {
    override fun invoke(): ReportFragment {
        return ReportFragment()
    }
}
