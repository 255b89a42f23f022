package co.solvaza.library.extension

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

/**
 * Tints the image with color (a color resource id when isResource); a transparent color leaves
 * the image as drawn.
 */
fun ImageView.changeColor(context: Context, color: Int, isResource: Boolean) {
    // SRC_ATOP paints the color over the image's opaque pixels only, so its shape and alpha stay.
    setColorFilter(if (isResource) context.getColorRessource(color) else color, PorterDuff.Mode.SRC_ATOP)
}

fun View.isHide(hide: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no room in the layout.
    visibility = if (hide) View.GONE else View.VISIBLE
}

fun View.showKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT is a hint the input method may ignore; the view normally needs focus first.
    manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Does nothing while the view is detached, as its windowToken is then null.
    manager.hideSoftInputFromWindow(windowToken, 0)
}
