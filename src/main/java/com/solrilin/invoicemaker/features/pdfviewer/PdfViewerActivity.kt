/*
 * Shows a PDF file from a path passed in the launching intent and puts the invoice number in the
 * header. Callers launch it through start, which packs both strings as extras, and setupView reads
 * them back under the same keys. A screenshot observer is registered in onResume and unregistered
 * in onPause. While registered, it reports captures of the preview through the view model to the
 * invoice tracking manager.
 */
package com.solrilin.invoicemaker.features.pdfviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseActivity
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.observer.ScreenShotObserver
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ActivityPdfViewerBinding
import org.koin.android.ext.android.inject
import java.io.File

class PdfViewerActivity :
    BaseActivity<ActivityPdfViewerBinding>(ActivityPdfViewerBinding::class.java) {

    companion object {
        /**
         * Both keys are shared by start and setupView, so the writer and the reader of each extra
         * always agree.
         */
        private const val PDF_PATH_AGR = "PDF_PATH_AGR"
        private const val INV_NUMBER_AGR = "INV_NUMBER_AGR"

        /**
         * With a null context nothing is launched and no error is raised.
         */
        fun start(context: Context?, pdfPath: String, number: String) {
            context?.let {
                val intent = Intent(it, PdfViewerActivity::class.java)
                intent.putExtra(PDF_PATH_AGR, pdfPath)
                intent.putExtra(INV_NUMBER_AGR, number)
                it.startActivity(intent)
            }
        }
    }

    /**
     * The callback ignores its argument and always logs a PREVIEW capture. The observer is built
     * with the activity, but it only listens while registered.
     */
    private var screenShotObserver = ScreenShotObserver(this) { _ ->
        viewModel.logInvoiceCaptureEvent(ScreenInvoiceType.PREVIEW)
    }

    override val viewModel: PdfViewerViewModel by inject()

    /**
     * Whatever animations a caller passes are ignored, and slide_up and slide_down are used
     * instead.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding.also {
            it.ivLeft.setOnSingleClickListener {
                finish()
            }
            // The safe cast yields null when the extra is missing or is not a String. In that case
            // no file is loaded into the PDF view.
            val pdfPath = intent?.extras?.get(PDF_PATH_AGR) as? String
            if (pdfPath != null) {
                it.pdfView.fromFile(File(pdfPath)).load()
            }

            // If there is no String number, the header keeps whatever text the layout gives it.
            val invNumber = intent?.extras?.get(INV_NUMBER_AGR) as? String
            if (invNumber != null) {
                it.tvHeader.text = invNumber
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause limits capture logging to the time the
        // screen is in the foreground.
        screenShotObserver.register()
    }

    override fun onPause() {
        super.onPause()
        screenShotObserver.unregister()
    }


    override fun onDestroy() {
        super.onDestroy()
        screenShotObserver.unregister()
    }
}
