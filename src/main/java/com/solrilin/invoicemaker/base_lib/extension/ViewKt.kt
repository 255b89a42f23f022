/*
 * Kotlin extension helpers for Android UI code: unit conversion using the system display density,
 * a one-shot global-layout callback, a fade-and-slide-down animation, colored Snackbars, bitmap
 * rotation, word capitalization and a visibility toggle. snackError and snackSuccess both build a
 * Snackbar, color it through Snackbar.action, attach an action only when both a listener and
 * action text are given, and then show it. The functions share no state.
 */
package com.solrilin.invoicemaker.base_lib.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.solrilin.invoicemaker.base_lib.R

/**
 * Divides by the density and truncates, so at density 2.0, 100.dp gives 50.
 */
val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
/**
 * Multiplies by the density and truncates toward zero, so at density 2.75, 10.px gives 27.
 */
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Float.px: Float get() = (this * Resources.getSystem().displayMetrics.density)

/**
 * Runs action once, on the first global layout pass, and then unregisters the listener.
 */
inline fun View.doOnGlobalLayout(crossinline action: (view: View) -> Unit) {
    val vto = viewTreeObserver
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action(this@doOnGlobalLayout)
            when {
                // A captured observer can die when the view is re-attached, and removing a
                // listener from a dead one throws, so the view's current observer is used instead.
                vto.isAlive -> vto.removeOnGlobalLayoutListener(this)
                else -> viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

/**
 * Slides the view down by its own height while fading it to transparent over 300 ms. When the
 * animation ends, visibility is GONE only if isGone is true, and VISIBLE for false or null.
 */
fun View.animateView(isGone: Boolean? = false) {
    animate()
        .translationY(height.toFloat())
        .alpha(0.0f)
        .setDuration(300)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = if (isGone == true) View.GONE else View.VISIBLE
            }
        })
}

fun View.snackError(
    @StringRes message: Int,
    @StringRes actionText: Int? = null,
    length: Int? = null,
    @DrawableRes iconRes: Int? = null,
    listener: ((View) -> Unit)? = null
): Snackbar {
    // LENGTH_LONG is used when no length is given.
    val snackbar = Snackbar.make(this, message, length ?: Snackbar.LENGTH_LONG)
    snackbar.action(R.color.color_white, R.color.color_white, R.color.colorSnackErrorBg)
    if (listener != null && actionText != null)
        snackbar.setAction(actionText) { listener.invoke(it) }
    if (iconRes != null) {
        // Places the icon at the start of the message text, padded by default_padding.
        val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        textView.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.default_padding)
    }
    snackbar.show()
    // The Snackbar is returned so the caller can dismiss it later; snackSuccess returns nothing.
    return snackbar
}

fun View.snackSuccess(
    @StringRes message: Int,
    @StringRes actionText: Int? = null,
    length: Int? = null,
    listener: ((View) -> Unit)? = null,
    anchorView: View? = null
) {
    val snackbar = Snackbar.make(this, message, length ?: Snackbar.LENGTH_LONG)
    snackbar.action(R.color.color_white, R.color.color_white, R.color.colorSnackSuccessBg)
    if (listener != null && actionText != null)
        snackbar.setAction(actionText) { listener.invoke(it) }
    if (anchorView != null)
        snackbar.anchorView = anchorView
    snackbar.show()
}

/**
 * Applies only the color resources that are non-null, each resolved against the Snackbar's
 * context.
 */
fun Snackbar.action(
    @ColorRes textColor: Int? = null,
    @ColorRes actionTextColor: Int? = null,
    @ColorRes bgTintColor: Int? = null
) {
    if (actionTextColor != null) {
        setActionTextColor(ContextCompat.getColor(this.context, actionTextColor))
    }
    if (textColor != null) {
        setTextColor(ContextCompat.getColor(this.context, textColor))
    }
    if (bgTintColor != null) {
        setBackgroundTint(ContextCompat.getColor(this.context, bgTintColor))
    }
}

fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    // Filtering is on, and the result is sized to hold the rotated bounds, so a 100x50 bitmap
    // rotated 90 degrees becomes 50x100.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Splits on single spaces only, so repeated spaces produce empty words that stay as they are.
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.capitalize() }

fun View.isGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}
