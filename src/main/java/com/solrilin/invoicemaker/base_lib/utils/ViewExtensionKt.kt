package com.solrilin.invoicemaker.base_lib.utils

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager

private const val SINGLE_CLICK_INTERVAL = 500L

/**
 * Runs listener on a click, ignoring further clicks on this view for the next 500 ms so a double
 * tap does not act twice.
 */
fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    // The closure holds this per listener, so each view keeps its own time.
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime ignores wall-clock changes, so setting the clock cannot block clicks or
        // let them through.
        if (lastClickTime?.let { now - it < SINGLE_CLICK_INTERVAL } == true) return@setOnClickListener
        lastClickTime = now
        listener(view)
    }
}

/**
 * Hides the soft keyboard shown for the window the view is attached to.
 */
fun hideKeyBoard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}
