/*
 * Three constants whose ordinals follow declaration order: SHARE 0, PREVIEW 1, PRINT 2.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class QuickMenuType {
    SHARE,
    PREVIEW,
    PRINT
}
