package com.solrilin.invoicemaker.base_lib.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

object ProgressDialog {
    /**
     * A spinner on a transparent window that the user cannot dismiss; the caller shows and
     * dismisses it.
     */
    fun progressDialog(context: Context): Dialog {
        return Dialog(context).apply {
            // A window feature must be requested before setContentView, or the call throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(context))
            // With the window background transparent, only the spinner shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
}
