/*
 * Hands an existing PDF file to the Android print framework without rendering anything. onLayout
 * reports a document with an unknown page count. onWrite then copies the whole file byte for byte
 * to the destination the framework supplies. The framework drives the order: it calls onLayout
 * first, then onWrite.
 */
package com.solrilin.invoicemaker.utils

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import timber.log.Timber

class PDFDocumentAdapter constructor(
    private val file: File
) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        // A cancelled layout is reported as cancelled, and no document info is built.
        if (cancellationSignal?.isCanceled == true) {
            callback?.onLayoutCancelled()
        } else {
            // The second argument to onLayoutFinished tells the framework whether a relayout
            // occurred, based on whether the old and new attributes are equal.
            PrintDocumentInfo.Builder(" file name")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build().also { printDocumentInfo ->
                    callback?.onLayoutFinished(
                        printDocumentInfo, oldAttributes != newAttributes
                    )
                }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        var input: InputStream? = null
        var output: OutputStream? = null

        try {
            input = FileInputStream(file)
            output = FileOutputStream(destination?.fileDescriptor)

            // The full file is copied whatever page ranges were requested, which is why ALL_PAGES
            // is reported. Cancellation is checked only after the copy.
            input.copyTo(output)

            if (cancellationSignal?.isCanceled == true) {
                callback?.onWriteCancelled()
            } else
                callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (ex: Exception) {
            // Any failure to open or copy is reported to the framework, including a null
            // destination descriptor.
            callback?.onWriteFailed(ex.message)
            Timber.e("Could not write: ${ex.localizedMessage}")
        } finally {
            // Both streams are closed on success, cancellation and failure alike.
            input?.close()
            output?.close()
        }
    }

}
