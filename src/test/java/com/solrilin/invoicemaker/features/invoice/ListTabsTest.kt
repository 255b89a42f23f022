/*
 * Seeds clients, invoices, an estimate and items through the DAOs before each test. It then opens
 * the main screen and checks that each bottom tab shows that data, with totals in the text the
 * app's CurrencyManager produces. The four invoice status pages are told apart by their
 * "arg_invoice_type" argument. The unpaid invoice that is past due must appear on the overdue page
 * and also be stored as overdue. Seeding runs inside MainRun.io, and every test ends with
 * MainRun.finish.
 */
package com.solrilin.invoicemaker.features.invoice

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.localevent.EstimateStatusType
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import com.solrilin.invoicemaker.features.client.MainRun
import com.solrilin.invoicemaker.features.client.MainRun.fragment
import com.solrilin.invoicemaker.features.client.MainRun.rows
import com.solrilin.invoicemaker.features.client.MainRun.tab
import com.solrilin.invoicemaker.features.client.MainRun.v
import com.solrilin.invoicemaker.features.estimatestatus.EstimateStatusFragment
import com.solrilin.invoicemaker.features.invoicestatus.InvoiceStatusFragment
import com.solrilin.invoicemaker.features.main.MainActivity
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListTabsTest {
    /**
     * Milliseconds in one day; each due date is a whole number of days before or after now.
     */
    private val day = 86_400_000L
    private val z = BigDecimal.ZERO
    /**
     * Read once per test instance, so every seeded date and the overdue check share one reference
     * time.
     */
    private val now = System.currentTimeMillis()
    /**
     * Set in seed from the id each insert returns, so invoices and the estimate refer to the
     * stored client rows.
     */
    private lateinit var acme: Client
    private lateinit var beta: Client

    @Before
    fun seed() = MainRun.io {
        val clients = MainRun.get<ClientDao>()
        acme = Client(id = clients.insertClient(Client(name = "Acme")).toInt(), name = "Acme")
        beta = Client(id = clients.insertClient(Client(name = "Beta")).toInt(), name = "Beta")
        // Builds an invoice issued 40 days ago whose subtotal, total and balance due all equal
        // balance, with every other amount zero.
        fun invoice(number: String, status: InvoiceStatusType, client: Client, due: Long, balance: String) = Invoice(
            status = status.toString(), invoiceNumber = number, dateOfIssue = now - 40 * day, dueDate = due,
            client = client, listOfItems = emptyList(), listOfPhoto = emptyList(), subtotal = BigDecimal(balance), discountAmount = z, taxAmount = z, taxRate = z, shippingFee = z,
            total = BigDecimal(balance), balanceDue = BigDecimal(balance), paidAt = now, createAt = now
        )
        // Balances: 100 paid; 40.50 unpaid and due in ten days; 10 unpaid and two days past due,
        // which is the one expected to become overdue.
        MainRun.get<InvoiceDao>().insertInvoiceList(listOf(
            invoice("INV0001", InvoiceStatusType.PAID, acme, now - 10 * day, "100"),
            invoice("INV0002", InvoiceStatusType.UNPAID, beta, now + 10 * day, "40.50"),
            invoice("INV0003", InvoiceStatusType.UNPAID, acme, now - 2 * day, "10"),
        ))
        MainRun.get<EstimateDao>().insertEstimate(Estimate(status = EstimateStatusType.OPEN.toString(), estimateNumber = "EST0001",
            client = beta, listOfItems = emptyList(), listOfPhoto = emptyList(), subtotal = BigDecimal("75"), discountAmount = z, taxAmount = z, taxRate = z, shippingFee = z,
            total = BigDecimal("75"), balanceDue = BigDecimal("75"), dateOfIssue = now, createAt = now))
        MainRun.get<ItemDao>().insertItemList(listOf(
            Item(name = "Design", price = BigDecimal("100"), discountAmount = z, rate = z, qty = BigDecimal.ONE, createAt = now),
            Item(name = "Hosting", price = BigDecimal("12.25"), discountAmount = z, rate = z, qty = BigDecimal.ONE, createAt = now)))
    }

    /**
     * Expected text for an amount, made by the app's own CurrencyManager, so the assertions do not
     * hard-code a currency format.
     */
    private fun money(amount: String) = MainRun.get<CurrencyManager>().convertCurrency(BigDecimal(amount))

    @After
    fun tearDown() = MainRun.finish()

    private fun MainActivity.texts(list: RecyclerView, id: Int) = list.rows().map { it.v<TextView>(id).text.toString() }

    @Test
    fun tabsListTheSavedDataWithTotalsAndThePastDueInvoiceTurnsOverdue() {
        val main = MainRun.start()
        val pages = main.fragment("invoiceFragment").childFragmentManager.fragments.filterIsInstance<InvoiceStatusFragment>()
        // Pages and headers are read only once all four pages exist and each header total has
        // text.
        MainRun.idleUntil("invoice pages") { pages.size == 4 && pages.all { it.viewbinding?.tvHeader2?.text?.isNotEmpty() == true } }
        // ALL, PAID, UNPAID, OVERDUE in pager order
        val byTotal = pages.associate { it.arguments!!.get("arg_invoice_type") to it.viewbinding!!.tvHeader2.text.toString() }
        // ALL is 100 + 40.50 + 10 = 150.50; UNPAID holds only the invoice not yet due (40.50);
        // OVERDUE holds the past-due 10.
        assertEquals(mapOf(InvoiceStatusType.ALL to money("150.5"), InvoiceStatusType.PAID to money("100"),
            InvoiceStatusType.UNPAID to money("40.5"), InvoiceStatusType.OVERDUE to money("10")), byTotal)
        val overdue = pages.first { it.arguments!!.get("arg_invoice_type") == InvoiceStatusType.OVERDUE }
        assertEquals(listOf("INV0003"), main.texts(overdue.viewbinding!!.rvInvoice, R.id.tvInvoiceNumber))
        // The status is read back from the database, so the overdue change must have been saved
        // and not only shown.
        assertEquals(InvoiceStatusType.OVERDUE.toString(),
            MainRun.io { MainRun.get<InvoiceDao>().getAllInvoice().blockingGet()!! }.first { it.invoiceNumber == "INV0003" }.status)

        main.tab(R.id.clients)
        val clientList = main.v<RecyclerView>(R.id.rvClient)
        MainRun.idleUntil("clients") { clientList.rows().size == 2 }
        // Client totals add up all of a client's invoices, paid or not: the first client has 100 +
        // 10 = 110, the second 40.50. Names and prices are paired row by row.
        assertEquals(mapOf("Acme" to money("110"), "Beta" to money("40.5")),
            main.texts(clientList, R.id.tvName).zip(main.texts(clientList, R.id.tvPrice)).toMap())

        main.tab(R.id.items)
        val itemList = main.v<RecyclerView>(R.id.rvItems)
        MainRun.idleUntil("items") { itemList.rows().size == 2 }
        // Compared as a set, so the list's order is not part of the check.
        assertEquals(setOf("Design", "Hosting"), main.texts(itemList, R.id.tvName).toSet())

        main.tab(R.id.estimates)
        // Only the OPEN page is checked; its header must equal the single seeded estimate's 75.
        val estimates = main.fragment("estimateFragment").childFragmentManager.fragments.filterIsInstance<EstimateStatusFragment>()
            .first { it.arguments!!.get("arg_estimate_type") == EstimateStatusType.OPEN }
        MainRun.idleUntil("estimates") { estimates.viewbinding?.rvEstimate?.rows()?.size == 1 }
        assertEquals(money("75"), estimates.viewbinding!!.tvHeader2.text.toString())
    }
}
