package com.solrilin.invoicemaker

import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.base_lib.data.local.InvoiceDatabase
import org.koin.core.context.stopKoin

/**
 * What the end of the app's process does, for an @After: Robolectric starts a new App for each
 * test in the same JVM, so the app's process-wide singletons (Koin, the event bus subscriptions of
 * the test's screens, the database instance) are let go here.
 */
fun endAppProcess() {
    // Koin is stopped first so the next test's App can start it again.
    stopKoin()
    // Subscriptions are disposed before the map is cleared, so no screen from this test keeps
    // receiving events.
    RxBus.tracking.values.forEach { it.dispose() }
    RxBus.tracking.clear()
    // The database singleton is closed and nulled through reflection, so the next App opens a
    // fresh one.
    InvoiceDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let {
        (it.get(null) as InvoiceDatabase?)?.close()
        it.set(null, null)
    }
}
