/*
 * Shows a bottom sheet with three fixed discount choices: no discount, percentage and flat amount.
 * Each choice is a Discount made from a localized label and its DiscountType. Tapping a row passes
 * that Discount to the listener and then closes the sheet. The base sheet gets its layout and
 * adapter from the provide overrides.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.localevent.DiscountType
import com.solrilin.invoicemaker.model.Discount

class DiscountBottomSheet(context: Context, val listener: BottomSheetAction<Discount>) :
    BaseBottomSheet<Discount>(context) {
    /**
     * The labels are read through appContext when the sheet is built, so they use the locale that
     * is active at that moment.
     */
    private val choiceAdapter = BottomDiscountChoiceAdapter(
        listOf(
            Discount(appContext.getString(R.string.no_discount), DiscountType.NO_DISCOUNT),
            Discount(appContext.getString(R.string.percentage), DiscountType.PERCENTAGE),
            Discount(appContext.getString(R.string.flat_amount), DiscountType.FLAT_AMOUNT),
        )
    ) {
        listener.onItemSelected(it)
        dismiss()
    }

    /**
     * Forwards to the listener's onDismiss, so the caller can react when the sheet goes away.
     */
    override fun provideDismissListener() {
        listener.onDismiss()
    }

    override fun provideContentView(): Int = R.layout.bottom_sheet_add_discount

    override fun provideAdapter(): RecyclerView.Adapter<*> = choiceAdapter
}
