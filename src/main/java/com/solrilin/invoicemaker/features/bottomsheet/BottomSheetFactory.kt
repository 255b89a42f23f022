/*
 * Creates and shows the tax, discount or photo bottom sheet, passing in a listener typed to that
 * sheet's item. Each call builds a new dialog and returns nothing, so the caller hears back only
 * through the listener.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import android.content.Context
import com.solrilin.invoicemaker.base_lib.localevent.TakePhotoType
import com.solrilin.invoicemaker.model.Discount
import com.solrilin.invoicemaker.model.Tax

object BottomSheetFactory {

    fun createTaxBottomSheet(
        context: Context,
        listener: BottomSheetAction<Tax>
    ) {
        TaxBottomSheet(context, listener).show()
    }

    fun createDiscountBottomSheet(
        context: Context,
        listener: BottomSheetAction<Discount>
    ) {
        DiscountBottomSheet(context, listener).show()
    }

    fun createPhotoBottomSheet(
        context: Context,
        listener: BottomSheetAction<TakePhotoType>
    ) {
        PhotoBottomSheet(context, listener).show()
    }
}
