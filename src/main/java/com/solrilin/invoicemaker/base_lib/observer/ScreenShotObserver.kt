/*
 * Watches the external image media store and reports newly added images whose display name
 * contains "screenshot" through an optional callback. register subscribes to the images collection
 * and its descendants, and each change notification runs onChange. onChange queries the changed
 * row, drops rows that are old, repeated or not a screenshot, and passes the lowercased name to
 * the callback. previousPath and isFromEdit carry state from one notification to the next, so
 * unregister should be called once events are no longer wanted.
 */
package com.solrilin.invoicemaker.base_lib.observer

import android.annotation.SuppressLint
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import java.util.Locale

class ScreenShotObserver(
    private val context: Context,
    private val onScreenShot: ((String) -> Unit)? = null
) : ContentObserver(Handler()), IObserver {

    /**
     * Last display name seen, so repeated notifications for the same image fire the callback only
     * once.
     */
    private var previousPath: String? = null
    /**
     * Set when a query or read fails; the next successful read then skips the callback and clears
     * the flag.
     */
    private var isFromEdit: Boolean = false

    override fun unregister() {
        try {
            context.contentResolver.unregisterContentObserver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun register() {
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            this
        )
    }

    @SuppressLint("Recycle")
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        uri?.let {
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(
                    uri,
                    arrayOf(
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.DATE_MODIFIED
                    ), null, null, null
                )
            } catch (e: Exception) {
                isFromEdit = true
                return
            }
            try {
                // Only the last row of the result is read.
                if (cursor?.moveToLast() == true) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                    val dateIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                    val path = cursor.getString(columnIndex).lowercase(Locale.getDefault())
                    val date = cursor.getLong(dateIndex)
                    // DATE_ADDED is in seconds, and rows added more than 50 s ago are skipped: a
                    // row added at 1000 s (1,000,000 ms) with the clock at 1,060,000 ms falls
                    // below 1,010,000 and is ignored.
                    if (1000 * date < System.currentTimeMillis() - 50000) {
                        return
                    }

                    if (isScreenshot(path) && !isFromEdit && (previousPath == null || !previousPath.equals(
                            path
                        ))
                    ) {
                        path?.let {
                            onScreenShot?.invoke(it)
                        }
                    }

                    previousPath = path
                    isFromEdit = false
                }
            } catch (e: Exception) {
                isFromEdit = true
            } finally {
                cursor?.close()
            }
        }
    }

    private fun isScreenshot(path: String?): Boolean {
        return path?.lowercase(Locale.getDefault())?.contains("screenshot") ?: false
    }

    companion object {
        private const val SCREENSHOT_CONTENT_NAME = "SCREENSHOT_CONTENT_NAME"
    }
}
