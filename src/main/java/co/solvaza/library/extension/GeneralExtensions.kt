package co.solvaza.library.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import co.solvaza.library.VIBRATION_DURATION
import com.google.gson.Gson

private const val LOG_TAG = "AppLog"

/**
 * Shared by all callers; Gson can be used from several threads at once, so there is no need to
 * build one per call.
 */
val gsonInstance: Gson = Gson()

/**
 * Unchecked cast to T; throws ClassCastException when the value is not a T.
 */
inline fun <reified T> Any?.convert(): T = this as T

/**
 * Logs message (by default the receiver itself, e.g. "text".showLog()) at debug level.
 */
fun Any.showLog(message: String = toString()) {
    Log.d(LOG_TAG, message)
}

fun handleExecption(e: Throwable) {
    Log.e(LOG_TAG, e.message, e)
}

/**
 * Legacy mode separates block elements with blank lines, as Html.fromHtml did before API 24.
 */
fun String.fromHTML(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun Context.getColorRessource(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * True for an empty list, since all() over no elements holds.
 */
fun Context.checkAppPermission(list: List<String>): Boolean = list.all {
    checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED
}

/**
 * This app's package info, or null when the package manager does not know it.
 */
fun Context.getPackageInfo(): PackageInfo? = try {
    // Flags 0 loads no extra data such as activities or signatures.
    packageManager.getPackageInfo(packageName, 0)
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/**
 * Inflates the binding through its generated static inflate(LayoutInflater).
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> getViewBinding(inflater: LayoutInflater, clazz: Class<T>): T =
    clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as T

/**
 * No active network (null) counts as not connected.
 */
fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("DEPRECATION")
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * Opens url in a browser the user picks; title heads the chooser.
 */
fun Context.openUrlBrowser(url: String, title: String) {
    val chooser = Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), title)
    // Starting an activity from a non-Activity context, such as the Application, needs
    // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
    if (this !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(chooser)
}

/**
 * A short buzz (VIBRATION_DURATION ms) as tap feedback.
 */
fun Context.vibrator() {
    // Returns quietly when the device offers no vibrator service.
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    // VibrationEffect exists only from API 26 (O); older devices take the duration directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_DURATION, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(VIBRATION_DURATION)
    }
}

fun Fragment.vibrator() {
    // requireContext throws when the fragment is not attached.
    requireContext().vibrator()
}
