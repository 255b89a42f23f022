/*
 * Drives the invoice editor in a MainScreen and reads saved invoices back through InvoiceDao on
 * the screen's io path. One test fills every section: client, two lines, percentage discount, tax
 * on the total, 14-day terms, shipping, note and a picked photo. It then checks the stored amounts
 * and the next number. Other tests cover a quantity and a rate typed from a bare decimal point,
 * custom terms with no picked date, a discount over 100 % refused in both editors, tax shown
 * inclusive, exclusive and per item, and the quota stopping a third invoice. Each save() confirms
 * the form on top, so sub-forms and the invoice take one save apiece.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.format.DateUtils
import androidx.core.content.FileProvider
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import com.solrilin.invoicemaker.base_lib.localevent.EditInvoice
import com.solrilin.invoicemaker.features.addestimate.AddEstimateFragment
import com.solrilin.invoicemaker.features.directstore.DirectStoreActivity
import com.solrilin.invoicemaker.features.estimate.EstimateFragment
import com.solrilin.invoicemaker.features.invoice.InvoiceFragment
import com.solrilin.invoicemaker.features.invoiceclient.InvoiceClientFragment
import com.solrilin.invoicemaker.features.invoicephoto.InvoicePhotoFragment
import com.solrilin.invoicemaker.features.addinvoiceclient.InvoiceItemFragment
import com.solrilin.invoicemaker.features.tax.TaxFragment
import com.solrilin.invoicemaker.features.terms.TermsFragment
import com.solrilin.invoicemaker.utils.CurrencyManager
import co.solvaza.library.managers.RxBus
import java.io.File
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddInvoiceJobTest {
    private lateinit var screen: MainScreen
    private val editor get() = screen.fragment<AddInvoiceFragment>("addInvoiceFragment")
    /**
     * A getter, so each read queries the DAO again instead of reusing an earlier list.
     */
    private val saved get() = screen.io { screen.koin.get<InvoiceDao>().getAllInvoice().blockingGet() }!!

    @After
    fun tearDown() {
        screen.close()
    }

    private fun openEditor() = screen.fragment<InvoiceFragment>("invoiceFragment").let {
        screen.tap(it.viewbinding!!.btnAdd)
    }

    /**
     * Opens the line form from the editor, fills name, price and quantity, marks the line taxable
     * and saves it back to the editor.
     */
    private fun addLine(name: String, price: String, qty: String) = with(screen) {
        tap(editor.viewbinding!!.addItemContainer)
        fragment<InvoiceItemFragment>("invoiceItemFragment").viewbinding!!.apply {
            type(edtItemName, name); type(edtPrice, price); type(edtQty, qty)
            switchTaxable.isChecked = true
        }
        save()
    }

    @Test
    fun savedInvoiceHoldsWhatWasEnteredAndTheNextNumberFollows() = with(MainScreen().also { screen = it }) {
        openEditor()
        val form = editor.viewbinding!!
        assertEquals("INV0001", form.tvInvoiceNumber.text.toString())
        // With no lines, the empty row sits directly above the add control.
        assertEquals(form.emptyItemContainer.bottom, form.addItemContainer.top)   // no lines: the empty row shows

        tap(form.billToContainer)
        type(fragment<InvoiceClientFragment>("invoiceClientFragment").viewbinding!!.edtClientName, "Acme Ltd")
        save()
        addLine("Design", "100", "2")
        addLine("Hosting", "12.50", "4")
        // The lines take the empty row's place, covering it.
        assertEquals(form.emptyItemContainer.top, form.rvItem.top)
        assertEquals(form.rvItem.bottom, form.addItemContainer.top)
        tap(form.discountContainer); pick(1)            // percentage
        type(form.edtDiscountAmount, "10")
        tap(form.taxContainer); pick(1)                 // on the total
        type(fragment<TaxFragment>("taxFragment").viewbinding!!.edtRateAmount, "8")
        save()
        tap(form.termContainer)
        tap(fragment<TermsFragment>("termsFragment").viewbinding!!.radio14Days)
        save()
        type(form.edtShippingFee, "7")
        type(form.edtNote, "Thanks")
        tap(form.addPhotoContainer); pick(1)            // from the library
        // A 40 by 30 PNG written to filesDir and offered through the app's FileProvider authority
        // stands in for the library's result.
        val picked = File(main.filesDir, "receipt.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Delivers the picked URI to the activity that started the library picker.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(main, main.packageName + ".provider", picked)))
        type(fragment<InvoicePhotoFragment>("invoicePhotoFragment").viewbinding!!.edtTitle, "Receipt")
        save()                                          // the photo
        save()                                          // the invoice

        val invoice = saved.single()
        assertEquals("INV0001", invoice.invoiceNumber)
        assertEquals("Acme Ltd", invoice.client?.name)
        assertEquals(listOf("Design", "Hosting"), invoice.listOfItems?.map { it.name })
        // 200 + 50; 10 % off; 8 % on what each line keeps after its share of the discount
        assertEquals(0, BigDecimal("250").compareTo(invoice.subtotal))
        assertEquals(0, BigDecimal("18").compareTo(invoice.taxAmount))
        // 250 less the 25 discount plus 18 tax gives 243. The balance due adds the 7 shipping fee,
        // so 243 + 7 = 250.
        assertEquals(0, BigDecimal("243").compareTo(invoice.total))
        assertEquals(0, BigDecimal("7").compareTo(invoice.shippingFee))
        assertEquals(0, BigDecimal("250").compareTo(invoice.balanceDue))
        assertEquals(0, BigDecimal("10").compareTo(invoice.discountAmount))
        assertEquals(3L, invoice.terms)
        // The 14-day choice puts dueDate exactly 14 days after the issue date.
        assertEquals(14 * DateUtils.DAY_IN_MILLIS, invoice.dueDate!! - invoice.dateOfIssue!!)
        assertEquals("Thanks", invoice.note)
        val photo = invoice.listOfPhoto!!.single()
        assertEquals("Receipt", photo.title)
        assertTrue(File(photo.path!!).isFile)                  // the picked image, copied into the app

        openEditor()
        // After the first save the number moves on to INV0002.
        assertEquals("INV0002", form.tvInvoiceNumber.text.toString())
    }

    @Test
    fun aQuantityAndATaxRateTypedFromTheirDecimalPoint() = with(MainScreen().also { screen = it }) {
        openEditor()
        val form = editor.viewbinding!!
        tap(form.addItemContainer)
        fragment<InvoiceItemFragment>("invoiceItemFragment").viewbinding!!.apply {
            type(edtItemName, "Cable"); type(edtPrice, "10")
            // The field holds "." first and then ".5", so a leading decimal point is accepted. The
            // price 10 times the quantity 0.5 gives the subtotal 5.
            type(edtQty, "."); type(edtQty, ".5")
        }
        save()
        tap(form.taxContainer); pick(1)                 // on the total
        fragment<TaxFragment>("taxFragment").viewbinding!!.edtRateAmount.let { type(it, "."); type(it, ".5") }
        save()
        save()
        val invoice = saved.single()
        assertEquals(0, BigDecimal("5").compareTo(invoice.subtotal))
        assertEquals(0, BigDecimal("0.5").compareTo(invoice.taxRate))
    }

    @Test
    fun customTermsWithoutAPickedDateAreDueToday() = with(MainScreen().also { screen = it }) {
        openEditor()
        tap(editor.viewbinding!!.termContainer)
        tap(fragment<TermsFragment>("termsFragment").viewbinding!!.radioCustom)
        save()
        save()
        // The custom date shown, today, is saved (not 0, due on receipt).
        assertEquals(System.currentTimeMillis().toDouble(), saved.single().terms!!.toDouble(), DateUtils.HOUR_IN_MILLIS.toDouble())
    }

    @Test
    fun aDiscountOver100PercentIsRefused() = with(MainScreen().also { screen = it }) {
        openEditor()
        val form = editor.viewbinding!!
        tap(form.discountContainer); pick(1)
        // 150 in percentage mode is over 100, so save shows discount_error as a toast and writes
        // nothing.
        type(form.edtDiscountAmount, "150")
        save()
        assertEquals(main.getString(R.string.discount_error), ShadowToast.getTextOfLatestToast())
        assertTrue(saved.isEmpty())
        // Save comes back on after the refusal: the corrected discount is saved.
        type(form.edtDiscountAmount, "10")
        save()
        assertEquals(0, BigDecimal("10").compareTo(saved.single().discountAmount))

        // The estimate editor refuses the same way, and saves once corrected.
        main.viewbinding.bottomNavigation.selectedItemId = R.id.estimates
        settle()
        tap(fragment<EstimateFragment>("estimateFragment").viewbinding!!.btnAdd)
        val estimateForm = fragment<AddEstimateFragment>("addEstimateFragment").viewbinding!!
        tap(estimateForm.discountContainer); pick(1)
        type(estimateForm.edtDiscountAmount, "150")
        save()
        assertEquals(main.getString(R.string.discount_error), ShadowToast.getTextOfLatestToast())
        // A lambda, so each call reads the estimates afresh.
        val estimates = { io { koin.get<EstimateDao>().getAllEstimate().blockingGet() }!! }
        assertTrue(estimates().isEmpty())
        type(estimateForm.edtDiscountAmount, "10")
        save()
        assertEquals(0, BigDecimal("10").compareTo(estimates().single().discountAmount))
    }

    @Test
    fun inclusiveExclusiveAndPerItemTax() = with(MainScreen().also { screen = it }) {
        // Expected texts go through CurrencyManager.convertCurrency, so they match the editor's
        // formatting whatever the currency.
        val money = koin.get<CurrencyManager>()
        val line = ItemInvoice(name = "Box", price = BigDecimal("110"), qty = BigDecimal.ONE, taxable = true,
            discountType = "NO_DISCOUNT", discountAmount = BigDecimal.ZERO, rate = BigDecimal("7"))
        // Posts an unsaved invoice with one 110 line to the editor through EditInvoice, then
        // returns the tax and total text shown.
        fun taxOf(type: String, inclusive: Boolean): Pair<String, String> {
            RxBus.post(EditInvoice(Invoice(id = 1, invoiceNumber = "INV0009", listOfItems = listOf(line),
                taxType = type, taxRate = BigDecimal("10"), taxIsInclusive = inclusive, discountType = "NO_DISCOUNT")))
            settle()
            return editor.viewbinding!!.let { it.tvTax.text.toString() to it.tvTotal.text.toString() }
        }
        // inclusive: the tax is inside the price (110 = 100 + 10); exclusive: added on top
        assertEquals(money.convertCurrency(BigDecimal("10")) to money.convertCurrency(BigDecimal("110")), taxOf("ON_TOTAL", true))
        // Exclusive: 10 % of 110 is 11, added on top for a total of 121.
        assertEquals(money.convertCurrency(BigDecimal("11")) to money.convertCurrency(BigDecimal("121")), taxOf("ON_TOTAL", false))
        // per item: the line's own 7 %
        assertEquals(money.convertCurrency(BigDecimal("7.7")) to money.convertCurrency(BigDecimal("117.7")), taxOf("PER_ITEM", false))
    }

    @Test
    fun theQuotaStopsTheThirdFreeInvoiceAndOpensTheStore() = with(MainScreen().also { screen = it }) {
        repeat(2) {
            openEditor()
            save()
        }
        assertEquals(2, saved.size)
        // Clears earlier starts, so the activity read next is the one the third opening starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        openEditor()
        assertEquals(DirectStoreActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        assertTrue(!editor.isVisible)
        // The refused opening writes nothing, so the count stays at 2.
        assertEquals(2, saved.size)
    }
}
