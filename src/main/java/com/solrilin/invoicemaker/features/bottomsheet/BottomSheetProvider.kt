/*
 * Hooks that BaseBottomSheet calls in onCreate for the layout, the list adapter and the dismiss
 * handling.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import androidx.recyclerview.widget.RecyclerView

interface BottomSheetProvider {
    fun provideContentView(): Int
    fun provideAdapter(): RecyclerView.Adapter<*>
    fun provideDismissListener()
}
