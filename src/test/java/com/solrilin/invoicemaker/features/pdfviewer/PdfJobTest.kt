/*
 * Drives a whole invoice through MainScreen. It stores a business profile, then creates an invoice
 * for Acme Ltd with two items. Next it previews, shares and prints that invoice. The preview's PDF
 * is read back with iText to find the invoice's text, and the share must hand out a content URI
 * from the app's provider. The print path must copy the PDF byte for byte. tearDown closes the
 * screen so that no activity, FileProvider cache or Koin context carries over.
 */
package com.solrilin.invoicemaker.features.pdfviewer

import android.content.Intent
import android.net.Uri
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.features.addinvoice.AddInvoiceFragment
import com.solrilin.invoicemaker.features.addinvoice.MainScreen
import com.solrilin.invoicemaker.features.addinvoiceclient.InvoiceItemFragment
import com.solrilin.invoicemaker.features.invoice.InvoiceFragment
import com.solrilin.invoicemaker.features.invoiceclient.InvoiceClientFragment
import com.solrilin.invoicemaker.manager.UserManager
import com.solrilin.invoicemaker.utils.CurrencyManager
import com.solrilin.invoicemaker.utils.PDFDocumentAdapter
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PdfJobTest {
    private lateinit var screen: MainScreen

    @After
    fun tearDown() {
        screen.close()
    }

    @Test
    fun previewShareAndPrintTheInvoicePdf() = with(MainScreen().also { screen = it }) {
        koin.get<UserManager>().updateUser(User(buzName = "Solrilin Studio", email = "hi@solrilin.test",
            url = "www.studio.example", listOfAddress = listOf("1 Harbour Road")))
        tap(fragment<InvoiceFragment>("invoiceFragment").viewbinding!!.btnAdd)
        val form = fragment<AddInvoiceFragment>("addInvoiceFragment").viewbinding!!
        tap(form.billToContainer)
        type(fragment<InvoiceClientFragment>("invoiceClientFragment").viewbinding!!.edtClientName, "Acme Ltd")
        save()
        // The item prices add up to 100 + 12.50 = 112.50, the balance checked after the preview.
        listOf("Design" to "100", "Hosting" to "12.50").forEach { (name, price) ->
            tap(form.addItemContainer)
            fragment<InvoiceItemFragment>("invoiceItemFragment").viewbinding!!.apply {
                type(edtItemName, name); type(edtPrice, price)
            }
            save()
        }

        tap(form.btnPreview)
        // The preview starts its activity only after io work, so the test polls until an intent is
        // queued.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val preview = shadowOf(main).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, preview.component?.className)
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, preview).setup().get()
        assertEquals("INV0001", viewer.viewbinding.tvHeader.text.toString())
        val file = File(preview.getStringExtra("PDF_PATH_AGR")!!)
        // Every PDF file begins with the five bytes "%PDF-".
        assertTrue(file.readBytes().copyOf(5).decodeToString() == "%PDF-")
        val text = PdfDocument(PdfReader(file)).use { pdf ->
            (1..pdf.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(pdf.getPage(it)) }
        }
        // The expected balance is formatted by CurrencyManager itself, so the check follows its
        // symbol and format.
        val balance = koin.get<CurrencyManager>().convertCurrency(BigDecimal("112.5"))
        listOf("INV0001", "Acme Ltd", "Design", "Hosting", balance).forEach {
            assertTrue("$it in the PDF", text.contains(it))
        }
        // The address heads the page and stands again by the footer's location icon; the website only by its own.
        assertEquals(2, text.split("1 Harbour Road").size - 1)
        assertEquals(1, text.split("www.studio.example").size - 1)

        tap(form.btnShare)
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The URI must come from the provider registered under the package name plus ".provider".
        assertEquals(main.packageName + ".provider", uri.authority)

        val printed = File(main.cacheDir, "printed.pdf")
        var pages: Array<out PageRange>? = null
        // The adapter writes into the stream's file descriptor, and use closes the stream once
        // onWrite returns.
        FileOutputStream(printed).use {
            PDFDocumentAdapter(file).onWrite(arrayOf(PageRange.ALL_PAGES), ParcelFileDescriptor(it.fd), CancellationSignal(),
                object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(written: Array<out PageRange>) {
                        pages = written
                    }
                })
        }
        // The printed file must match the preview PDF exactly, and the callback must report
        // ALL_PAGES as written.
        assertTrue(file.readBytes().contentEquals(printed.readBytes()))
        assertEquals(listOf(PageRange.ALL_PAGES), pages?.toList())
    }
}
