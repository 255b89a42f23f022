/*
 * Checks that the invoice editor logs one invoice_capture event for each new screenshot while it
 * is shown. A fake MediaStore provider answers every query with the single row held in the
 * companion. image() sets that row, notifies a change under the external images URI, settles the
 * screen and returns the running count of matching AppLog lines. Nothing is counted before the
 * editor opens. Afterwards a repeat of the same name, a non-screenshot name and an image added 120
 * seconds ago each leave the count unchanged, and a fresh screenshot raises it to 2.
 */
package com.solrilin.invoicemaker.base_lib.observer

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Images.Media
import com.solrilin.invoicemaker.features.addinvoice.MainScreen
import com.solrilin.invoicemaker.features.invoice.InvoiceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ScreenShotObserverTest {
    /** The device's images table: one row, the newest image. */
    class Images : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores projection, selection and sort, and returns these three columns in this order
         * with whatever row the test set last.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(Media.DISPLAY_NAME, Media.DATE_ADDED, Media.DATE_MODIFIED)).apply { addRow(row) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    companion object {
        /**
         * Held in the companion so the provider instance Robolectric creates can read the row the
         * test sets.
         */
        var row: Array<Any> = emptyArray()
    }

    private lateinit var screen: MainScreen

    @After
    fun tearDown() {
        screen.close()
    }

    @Test
    fun theInvoiceEditorLogsEachNewScreenshotWhileShown() = with(MainScreen().also { screen = it }) {
        // Registered under the "media" authority that MediaStore image URIs use, so the app's
        // queries reach this provider.
        Robolectric.setupContentProvider(Images::class.java, "media")
        fun image(name: String, secondsAgo: Long): Int {
            // DATE_ADDED and DATE_MODIFIED are in seconds. secondsAgo of 120 dates the image two
            // minutes back.
            val added = System.currentTimeMillis() / 1000 - secondsAgo
            row = arrayOf(name, added, added)
            main.contentResolver.notifyChange(Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, "$added"), null)
            settle()
            // The log is not cleared between calls, so each returned value is the total so far.
            return ShadowLog.getLogsForTag("AppLog").count { it.msg.startsWith("Event invoice_capture") }
        }
        assertEquals(0, image("Screenshot_1.png", 0))        // the list shows: nothing watched

        tap(fragment<InvoiceFragment>("invoiceFragment").viewbinding!!.btnAdd)
        assertEquals(1, image("Screenshot_2.png", 0))
        assertEquals(1, image("Screenshot_2.png", 0))        // the same capture seen again
        assertEquals(1, image("IMG_3.jpg", 0))               // a photo, not a screenshot
        assertEquals(1, image("Screenshot_4.png", 120))      // older than 50 s
        assertEquals(2, image("Screenshot_5.png", 0))
    }
}
