/*
 * Wraps an expanded SearchView in a white frame that a PopupWindow shows beneath an anchor view.
 * show opens the popup and focuses the field, and closing the search view dismisses the popup.
 * Query text goes to whatever listener the caller attaches.
 */
package com.solrilin.invoicemaker.customview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView

/**
 * A search field that drops down under the view it is shown from; the query goes to the listener
 * set with setOnQueryTextListener.
 */
class MaterialSearchView(context: Context) : FrameLayout(context) {

    private val searchView: SearchView = SearchView(context).apply {
        isIconified = false
    }

    /**
     * The popup's content is this frame itself, and the last argument makes the popup focusable so
     * the field can take keyboard input.
     */
    private val popupWindow = PopupWindow(
        this,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    init {
        addView(searchView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setBackgroundColor(android.graphics.Color.WHITE)
        searchView.setOnCloseListener {
            popupWindow.dismiss()
            // Returning false keeps SearchView's own close handling after the popup is gone.
            false
        }
    }

    fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        searchView.setOnQueryTextListener(listener)
    }

    fun show(anchor: View) {
        popupWindow.showAsDropDown(anchor)
        searchView.requestFocus()
    }
}
