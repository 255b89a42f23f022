/*
 * Drives the estimate editor in a MainScreen. One test fills an estimate, saves it and then closes
 * it into an invoice. Another checks a zero total when a free taxable line sits under a tax on the
 * total. A third checks the quota stopping a third estimate. editor, estimates and invoices are
 * getters, so each use finds the fragment by tag again or reads the DAO fresh on the screen's io
 * path. Each save() confirms the form on top, so the client, each line and the estimate itself
 * take one save apiece.
 */
package com.solrilin.invoicemaker.features.addestimate

import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.localevent.EditEstimate
import com.solrilin.invoicemaker.base_lib.localevent.EstimateStatusType
import com.solrilin.invoicemaker.features.addinvoice.MainScreen
import com.solrilin.invoicemaker.features.addinvoiceclient.InvoiceItemFragment
import com.solrilin.invoicemaker.features.directstore.DirectStoreActivity
import com.solrilin.invoicemaker.features.estimate.EstimateFragment
import com.solrilin.invoicemaker.features.invoiceclient.InvoiceClientFragment
import com.solrilin.invoicemaker.features.tax.TaxFragment
import com.solrilin.invoicemaker.manager.UserManager
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddEstimateJobTest {
    private lateinit var screen: MainScreen
    private val editor get() = screen.fragment<AddEstimateFragment>("addEstimateFragment")
    private val estimates get() = screen.io { screen.koin.get<EstimateDao>().getAllEstimate().blockingGet() }!!
    private val invoices get() = screen.io { screen.koin.get<InvoiceDao>().getAllInvoice().blockingGet() }!!

    @After
    fun tearDown() {
        screen.close()
    }

    private fun openEditor() = screen.tap(screen.fragment<EstimateFragment>("estimateFragment").viewbinding!!.btnAdd)

    @Test
    fun savedEstimateThenConvertedToTheNextInvoice() = with(MainScreen().also { screen = it }) {
        openEditor()
        val form = editor.viewbinding!!
        // A new user's first estimate shows EST0001.
        assertEquals("EST0001", form.tvEstimateNumber.text.toString())
        tap(form.billToContainer)
        type(fragment<InvoiceClientFragment>("invoiceClientFragment").viewbinding!!.edtClientName, "Bolt Inc")
        save()
        // Lines at 300 and 150 with the form's default quantity give the 450 balance checked
        // below.
        listOf("Survey" to "300", "Report" to "150").forEach { (name, price) ->
            tap(form.addItemContainer)
            fragment<InvoiceItemFragment>("invoiceItemFragment").viewbinding!!.apply {
                type(edtItemName, name); type(edtPrice, price)
            }
            save()
        }
        // This last save stores the estimate itself.
        save()

        val estimate = estimates.single()
        assertEquals("EST0001", estimate.estimateNumber)
        assertEquals("Bolt Inc", estimate.client?.name)
        assertEquals(EstimateStatusType.OPEN.toString(), estimate.status)
        assertEquals(0, BigDecimal("450").compareTo(estimate.balanceDue))
        val user = koin.get<UserManager>()
        assertEquals(2, user.getCurrentUser()?.autoEstimateNumber)

        // Posting EditEstimate reopens the editor on the saved record, and settle lets the event
        // arrive before btnMarkClosed is tapped.
        RxBus.post(EditEstimate(estimate))
        settle()
        tap(form.btnMarkClosed)

        // Closing marks the estimate CLOSED and creates INV0001 with its client and lines. Only
        // the invoice counter moves to 2, and the bottom navigation switches to invoices.
        assertEquals(EstimateStatusType.CLOSED.toString(), estimates.single().status)
        val invoice = invoices.single()
        assertEquals("INV0001", invoice.invoiceNumber)
        assertEquals("Bolt Inc", invoice.client?.name)
        assertEquals(estimate.listOfItems, invoice.listOfItems)
        assertEquals(0, BigDecimal("450").compareTo(invoice.balanceDue))
        assertEquals(2, user.getCurrentUser()?.autoInvoiceNumber)
        assertEquals(2, user.getCurrentUser()?.autoEstimateNumber)
        assertEquals(R.id.invoices, main.viewbinding.bottomNavigation.selectedItemId)
    }

    @Test
    fun aFreeTaxableLineUnderATaxOnTheTotal() = with(MainScreen().also { screen = it }) {
        openEditor()
        val form = editor.viewbinding!!
        tap(form.addItemContainer)
        fragment<InvoiceItemFragment>("invoiceItemFragment").viewbinding!!.apply {
            type(edtItemName, "Sample"); switchTaxable.isChecked = true
        }
        save()
        tap(form.taxContainer); pick(1)                 // on the total
        type(fragment<TaxFragment>("taxFragment").viewbinding!!.edtRateAmount, "8")
        save()
        save()
        val estimate = estimates.single()
        assertEquals("ON_TOTAL", estimate.taxType)
        // The line has no price, so the subtotal is 0 and 8 % of it still leaves a total of 0.
        assertEquals(0, BigDecimal.ZERO.compareTo(estimate.total))
    }

    @Test
    fun theQuotaStopsTheThirdFreeEstimateAndOpensTheStore() = with(MainScreen().also { screen = it }) {
        // Two estimates are saved empty, which stays within the free quota.
        repeat(2) {
            openEditor()
            save()
        }
        assertEquals(2, estimates.size)
        openEditor()
        // The third opening starts DirectStoreActivity instead, and the editor stays hidden.
        assertEquals(DirectStoreActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        assertFalse(editor.isVisible)
    }
}
