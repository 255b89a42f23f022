package com.solrilin.invoicemaker.base_lib.localevent

/**
 * Open or close quick menu dialog
 * + isOpen
 */
data class QuickMenuState(
    val isOpen: Boolean
)
