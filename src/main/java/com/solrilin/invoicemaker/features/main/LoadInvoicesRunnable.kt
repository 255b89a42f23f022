/*
 * Runnable that reloads invoices through the activity's invoice fragment when run.
 */
package com.solrilin.invoicemaker.features.main

internal class LoadInvoicesRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.invoiceFragment.loadInvoices()
    }
}
