/*
 * Shows a bottom sheet listing two photo sources, camera and library, as TakePhotoType values. A
 * tap passes the chosen type to the listener and then dismisses the sheet. The base sheet gets its
 * layout and adapter from the provide overrides, and provideDismissListener forwards to the
 * listener's onDismiss.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.localevent.TakePhotoType
import com.solrilin.invoicemaker.features.onboarding.businessinfo.info.BottomTakePhotoChoiceAdapter

class PhotoBottomSheet(context: Context, val listener: BottomSheetAction<TakePhotoType>) :
    BaseBottomSheet<TakePhotoType>(context) {
    private val choiceAdapter = BottomTakePhotoChoiceAdapter(
        listOf(
            TakePhotoType.CAMERA, TakePhotoType.LIBRARY
        )
    ) {
        listener.onItemSelected(it)
        dismiss()
    }

    override fun provideDismissListener() {
        listener.onDismiss()
    }

    override fun provideContentView(): Int = R.layout.bottom_sheet_take_photo

    override fun provideAdapter(): RecyclerView.Adapter<*> = choiceAdapter
}
