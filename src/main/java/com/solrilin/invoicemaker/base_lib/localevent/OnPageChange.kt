/*
 * Data class holding one Int position, with generated equality, hashing and copy.
 */
package com.solrilin.invoicemaker.base_lib.localevent

data class OnPageChange(
    val position: Int
)
