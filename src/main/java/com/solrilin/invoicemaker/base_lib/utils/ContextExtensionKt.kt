package com.solrilin.invoicemaker.base_lib.utils

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Shows the string resource as a short toast. Call it from the main thread.
 */
fun Context.toast(@StringRes id: Int) {
    Toast.makeText(this, id, Toast.LENGTH_SHORT).show()
}

/**
 * Shows a message with a positive and a negative button; either button closes the dialog after
 * its action runs.
 */
fun Context.showYesNoDialog(
    @StringRes message: Int,
    @StringRes positive: Int,
    @StringRes negative: Int,
    positiveAction: (DialogInterface, Int) -> Unit,
    negativeAction: (DialogInterface, Int) -> Unit
) {
    // The dialog takes its theme from this context, so that context needs an AppCompat theme.
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(positive, positiveAction)
        .setNegativeButton(negative, negativeAction)
        .show()
}
