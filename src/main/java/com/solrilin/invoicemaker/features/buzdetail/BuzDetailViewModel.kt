/*
 * Backs the business-detail screen. User updates and lookups go through UserManager, and status
 * events go to InvoiceTrackingManager. A bitmap can be saved as a JPEG under the app's files
 * directory inside an Rx Single on the io scheduler. The resulting absolute path goes to an
 * optional callback, and errors are only logged.
 */
package com.solrilin.invoicemaker.features.buzdetail

import android.content.ContextWrapper
import android.graphics.Bitmap

import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.base_lib.management.StatusEventType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import com.solrilin.invoicemaker.manager.UserManager

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

class BuzDetailViewModel(
    private val schedulers: SchedulerProvider,
    private val userManager: UserManager
) : BaseViewModel() {

    fun updateUser(user: User) {
        userManager.updateUser(user)
    }

    /**
     * Writes the bitmap to <filesDir>/captured/<uid>.jpeg at JPEG quality 60 on a 0 to 100 scale,
     * replacing any earlier file with that name. The result runs on the io scheduler's thread
     * because nothing switches threads. Errors that reach onError are logged and skip result.
     */
    fun saveToInternalStorage(bitmapImage: Bitmap, result: ((String) -> Unit)? = null) {
        val d = Single.create<String> { emitter: SingleEmitter<String> ->
            try {
                val cw = ContextWrapper(App.applicationContext())
                // path to <filesDir>/captured
                val directory = File(cw.filesDir.toString(), ROOT_PATH)
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // The name comes from the current user's uid, so each user keeps a single image.
                val fileName = "${getCurrentUser()?.uid}.jpeg"
                val mypath = File(directory, fileName)

                // The stream is declared outside the try so the finally block can close it even
                // when compress throws.
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(mypath)

                    // Use the compress method on the BitMap object to write image to the OutputStream
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 60, fos)

                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
                // For a uid of abc, this emits <filesDir>/captured/abc.jpeg.
                emitter.onSuccess("${directory.absolutePath}/$fileName")
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }.subscribeOn(schedulers.io())
            .subscribe({
                result?.invoke(it)
            }, {
                Timber.e(it)
            })
        d.add(this)
    }

    fun getCurrentUser(): User? = userManager.getCurrentUser()

    fun logBusinessDetailEvent(status: StatusEventType) {
        InvoiceTrackingManager.getInstance().logBusinessDetailEvent(status)
    }

    companion object {
        private const val ROOT_PATH = "captured"
    }
}
