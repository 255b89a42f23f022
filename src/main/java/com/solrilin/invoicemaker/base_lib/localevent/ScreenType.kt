/*
 * Five screen constants; DirectStoreEvent lowercases a constant's name into its ds_condition
 * parameter, so SPLASH is sent as splash.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class ScreenType {
    SPLASH,
    ON_BOARDING,
    REPORT,
    INVOICE,
    ESTIMATE
}
