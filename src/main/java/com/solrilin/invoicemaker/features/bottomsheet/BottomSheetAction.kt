/*
 * Callback a bottom sheet uses to report a chosen item or a dismissal.
 */
package com.solrilin.invoicemaker.features.bottomsheet

interface BottomSheetAction<T> {
    fun onItemSelected(item: T)
    fun onDismiss()
}
