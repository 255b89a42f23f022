/*
 * Saves a picked logo bitmap as a JPEG in the app's private files folder on the IO scheduler and
 * remembers its absolute path, then stamps that path onto a copy of a User handed to the user
 * manager. Business-info actions are forwarded to the tracking singleton. The save is
 * asynchronous, so updateUser only carries the new path once the save has completed. Until then it
 * carries the earlier value, which starts empty.
 */
package com.solrilin.invoicemaker.features.onboarding.businessinfo.info

import android.content.ContextWrapper
import android.graphics.Bitmap

import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import com.solrilin.invoicemaker.manager.UserManager

import io.reactivex.rxjava3.core.Completable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class BusinessInfoViewModel(
    private val schedulers: SchedulerProvider,
    private val userManager: UserManager,
) : BaseViewModel() {
    /**
     * Written on the IO thread by saveToInternalStorage and read by updateUser on the caller's
     * thread.
     */
    private var buzLogoPath = ""

    fun updateUser(user: User) {
        // copy keeps every other User field and replaces only the logo path with the last saved
        // one.
        val newUser = user.copy(buzLogoPath = buzLogoPath)
        userManager.updateUser(newUser)
    }

    fun saveToInternalStorage(bitmapImage: Bitmap) {
        Completable.create { emit ->
            try {
                val cw = ContextWrapper(App.applicationContext())
                val directory = cw.filesDir.toString()
                val mypath = File(directory, ROOT_PATH)
                // Creates the captured folder on first use; later saves reuse it.
                if (!mypath.exists()) {
                    mypath.mkdirs()
                }

                // A random UUID name gives each save a fresh file instead of overwriting an
                // earlier logo.
                val imageName = UUID.randomUUID().toString() + ".jpeg"
                val imageDir = File(mypath, imageName)

                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(imageDir)
                    // Quality 60 on the 0–100 JPEG scale trades image detail for a smaller file.
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 60, fos) //100 is best quality
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        // Closed in finally so the stream is released whether or not compress
                        // threw.
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Gives a path such as filesDir/captured/<uuid>.jpeg.
                buzLogoPath = mypath.absolutePath + "/" + imageName
                emit.onComplete()
            } catch (e: Exception) {
                emit.onError(e)
            }
        }
            .subscribeOn(schedulers.io())
            .subscribe()
            .add(this)
    }

    fun logBusinessInfoAction(action: InvoiceActionType, screen: ScreenInvoiceType) {
        InvoiceTrackingManager.getInstance()
            .logBusinessInfoAction(action, screen)
    }

    companion object {
        private const val ROOT_PATH = "captured"
    }
}
