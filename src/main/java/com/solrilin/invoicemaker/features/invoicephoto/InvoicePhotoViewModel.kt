/*
 * Stores captured photos as JPEG files in app-private storage and forwards invoice action events
 * to the tracking singleton. saveToInternalStorage wraps the file work in a Single that runs on
 * the io scheduler. It delivers the resulting path on the ui scheduler to an optional callback,
 * and its subscription is registered with the view model through add.
 */
package com.solrilin.invoicemaker.features.invoicephoto

import android.content.ContextWrapper
import android.graphics.Bitmap
import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import timber.log.Timber

class InvoicePhotoViewModel(
    private val schedulers: SchedulerProvider,
) : BaseViewModel() {

    // Writes the bitmap as a JPEG under filesDir/captured and hands back its absolute path
    fun saveToInternalStorage(
        bitmapImage: Bitmap,
        result: ((String) -> Unit)? = null
    ) {
        Single.create<String> { emitter ->
            try {
                // Exceptions raised in this outer block go to onError, where they are logged with
                // Timber and the callback is not called.
                val path = ContextWrapper(App.applicationContext()).filesDir.toString()
                val directory = File(path, ROOT_PATH)
                if (!directory.exists()) directory.mkdirs()
                // A random UUID name gives each save its own file, so earlier captures are not
                // overwritten.
                val fileName = "${UUID.randomUUID()}.jpeg"
                val fullPath = File(directory, fileName)
                var stream: FileOutputStream? = null
                try {
                    stream = FileOutputStream(fullPath)
                    // Quality 60 out of 100 trades image detail for a smaller file.
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 60, stream)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        // Closing in finally releases the file handle whether or not compression
                        // threw.
                        stream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                emitter.onSuccess(directory.absolutePath + "/" + fileName)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribe(
            {
                result?.invoke(it)
            },
            {
                Timber.e(it)
            }
        ).add(this)
    }

    fun logInvoiceActionEvent(action: InvoiceActionType) {
        InvoiceTrackingManager.getInstance().logInvoiceActionEvent(action)
    }

    companion object {
        private const val ROOT_PATH = "captured"
    }
}
