/*
 * Shows a bottom sheet with four tax modes: none, on the total, deducted and per item. Each mode
 * is a Tax that pairs a localized label with its TaxType. Picking one passes that Tax to the
 * listener and closes the sheet. The base sheet gets its layout and adapter from the provide
 * overrides.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.localevent.TaxType
import com.solrilin.invoicemaker.model.Tax

class TaxBottomSheet(context: Context, val listener: BottomSheetAction<Tax>):BaseBottomSheet<Tax>(context) {
    /**
     * The labels are read through appContext when the sheet is built, so their order here is the
     * order shown in the list.
     */
    private val choiceAdapter = BottomTaxChoiceAdapter(
        listOf(
            Tax(appContext.getString(R.string.none), TaxType.NONE),
            Tax(appContext.getString(R.string.on_the_total), TaxType.ON_TOTAL),
            Tax(appContext.getString(R.string.deducted), TaxType.DEDUCTED),
            Tax(appContext.getString(R.string.per_item), TaxType.PER_ITEM)
        )
    ) {
        listener.onItemSelected(it)
        dismiss()
    }

    override fun provideDismissListener() {
        listener.onDismiss()
    }

    override fun provideContentView(): Int = R.layout.bottom_sheet_add_discount

    override fun provideAdapter(): RecyclerView.Adapter<*> = choiceAdapter


}
