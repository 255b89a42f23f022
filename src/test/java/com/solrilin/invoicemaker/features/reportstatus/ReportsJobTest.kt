/*
 * Seeds invoices and estimates across four months for two clients, then opens the Reports tab.
 * Each of the three pager pages, filtered to a three-month range, must list a line per year
 * followed by its months, newest first. The filter opens only for a paying user, faked by posting
 * a purchase to BillingClientManager; a free user is sent to the store instead. Each value column
 * must also line up under its header label. Every timestamp comes from at, which fixes the time of
 * day at 10:00.
 */
package com.solrilin.invoicemaker.features.reportstatus

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.solvaza.library.managers.BillingClientManager
import com.android.billingclient.api.Purchase
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.features.client.MainRun
import com.solrilin.invoicemaker.features.client.MainRun.fragment
import com.solrilin.invoicemaker.features.client.MainRun.rows
import com.solrilin.invoicemaker.features.client.MainRun.tab
import com.solrilin.invoicemaker.features.client.MainRun.tap
import com.solrilin.invoicemaker.features.client.MainRun.v
import com.solrilin.invoicemaker.features.main.MainActivity
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.math.BigDecimal
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReportsJobTest {
    /**
     * Clears the calendar first, so seconds and milliseconds are zero; month is a zero-based
     * Calendar constant.
     */
    private fun at(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month, day, 10, 0) }.timeInMillis

    @Before
    fun seed() = MainRun.io {
        val clients = MainRun.get<ClientDao>()
        val acme = Client(id = clients.insertClient(Client(name = "Acme")).toInt(), name = "Acme")
        val beta = Client(id = clients.insertClient(Client(name = "Beta")).toInt(), name = "Beta")
        val z = BigDecimal.ZERO
        // Only total and balance due carry the amount; subtotal, discount, tax and shipping are
        // zero.
        fun invoice(time: Long, client: Client, status: String, total: String) = Invoice(status = status, dateOfIssue = time,
            createAt = time, client = client, listOfItems = emptyList(), listOfPhoto = emptyList(), subtotal = z, discountAmount = z,
            taxAmount = z, taxRate = z, shippingFee = z, total = BigDecimal(total), balanceDue = BigDecimal(total))
        // Four invoices fall inside the filter's three months; the fifth, paid 999, lies a month
        // past its end and must not show in any count or sum.
        MainRun.get<InvoiceDao>().insertInvoiceList(listOf(
            invoice(at(2022, Calendar.DECEMBER, 5), acme, "PAID", "100"),
            invoice(at(2023, Calendar.JANUARY, 5), beta, "UNPAID", "50"),
            invoice(at(2023, Calendar.JANUARY, 20), acme, "PAID", "20"),
            invoice(at(2023, Calendar.FEBRUARY, 5), acme, "OVERDUE", "30"),
            invoice(at(2023, Calendar.MARCH, 5), acme, "PAID", "999"),
        ))
        // Estimates carry no amounts; the reports count them by status.
        fun estimate(time: Long, client: Client, status: String) = Estimate(status = status, dateOfIssue = time, createAt = time,
            client = client, listOfItems = emptyList(), listOfPhoto = emptyList(), subtotal = z, discountAmount = z, taxAmount = z,
            taxRate = z, shippingFee = z, total = z, balanceDue = z)
        MainRun.get<EstimateDao>().insertEstimateList(listOf(
            estimate(at(2022, Calendar.DECEMBER, 8), beta, "OPEN"),
            estimate(at(2023, Calendar.JANUARY, 8), acme, "CLOSED"),
            estimate(at(2023, Calendar.JANUARY, 9), beta, "OPEN"),
        ))
    }

    @After
    fun tearDown() = MainRun.finish()

    private fun openReports(): MainActivity = MainRun.start().apply { tab(R.id.reports) }

    /**
     * Moves the report pager to position and returns the view of the visible page whose class name
     * matches it: 0 invoices, 1 estimates, 2 income.
     */
    private fun MainActivity.page(position: Int): View {
        fragment("reportFragment").requireView().v<ViewPager2>(R.id.pager).currentItem = position
        MainRun.settle()
        return fragment("reportFragment").childFragmentManager.fragments.filterIsInstance<com.solrilin.invoicemaker.base_lib.base.BaseFragment<*>>()
            .first { it.isVisible && it.javaClass.simpleName == listOf("ReportInvoiceFragment", "ReportEstimateFragment", "ReportIncomeFragment")[position] }
            .requireView()
    }

    /**
     * Opens the month dialog for field, finds its NumberPickers by walking the dialog's views,
     * sets the year wheel (index 1) then the month wheel (index 0), and confirms.
     */
    private fun pick(field: View, month: Int, year: Int) {
        field.performClick()
        MainRun.settle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Searches from the android.R.id.custom view when the dialog has one, otherwise from the
        // whole window.
        val pickers = (picker.findViewById<NumberPicker>(android.R.id.custom) ?: picker.window!!.decorView).let { root ->
            val found = mutableListOf<NumberPicker>()
            fun walk(v: View) { if (v is NumberPicker) found += v else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk(root); found
        }
        pickers[1].value = year
        pickers[0].value = month
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        MainRun.settle()
    }

    /** Filters December 2022 to February 2023, for one client or (null) all. */
    private fun MainActivity.filter(page: View, client: String?) {
        page.v<View>(R.id.btnFilter).tap()
        val dialog = fragment("reportFragment").childFragmentManager.findFragmentByTag("reportFilter") as ReportFilterDialog
        val form = dialog.requireView()
        pick(form.v(R.id.tvStartMonth), Calendar.DECEMBER, 2022)
        pick(form.v(R.id.tvEndMonth), Calendar.FEBRUARY, 2023)
        // With null the client field is left untouched, which stands for all clients.
        client?.let { form.v<TextView>(R.id.tvAutoComplete).text = it }
        form.v<View>(R.id.btnFilter).performClick()
        MainRun.settle()
    }

    /**
     * Each row becomes the texts of the given columns joined by spaces, for example "January 1 1
     * 0".
     */
    private fun table(list: RecyclerView, vararg columns: Int) =
        list.rows().map { row -> columns.joinToString(" ") { row.v<TextView>(it).text } }

    /** Each value stands under its label: the list laid out as wide as its header, the same left edge and width. */
    private fun assertUnderLabels(page: View, list: RecyclerView, vararg columns: Pair<Int, Int>) {
        // The header's laid-out width becomes the list's width below, so cells and labels are
        // compared on equal widths.
        val width = page.v<View>(R.id.tableHeader).width
        assertTrue(width > 0)
        // Measured at exactly the header's width and at most 5000 px tall, then laid out from the
        // list's current top, so every row gets an on-screen position.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, list.top, width, list.top + list.measuredHeight)
        (0 until list.childCount).map(list::getChildAt).forEach { row ->
            columns.forEach { (value, label) ->
                val (cell, heading) = listOf(row.v<View>(value), page.v<View>(label)).map { IntArray(2).apply(it::getLocationOnScreen)[0] to it.width }
                assertEquals(heading.first.toDouble(), cell.first.toDouble(), 1.0)       // a pixel of rounding between the two layouts
                assertEquals(heading.second.toDouble(), cell.second.toDouble(), 1.0)
            }
        }
    }

    @Test
    fun eachReportGroupsTheFilteredRangeByYearAndMonth() {
        val main = openReports()
        // A paying user: the report filter has no free quota.
        MainRun.get<BillingClientManager>().purchases.postValue(
            listOf(Purchase("""{"productId":"lifetime","purchaseState":1,"purchaseToken":"t"}""", "")))
        MainRun.settle()

        val invoices = main.page(0)
        main.filter(invoices, null)
        val invoiceRows = invoices.v<RecyclerView>(R.id.rvInvoiceReport)
        MainRun.idleUntil("invoice report") { invoiceRows.rows().size == 5 }
        // Columns count paid, unpaid and overdue invoices. The later year comes first, then its
        // months newest first. Each year line adds up its months: January 1 1 0 plus February 0 0
        // 1 gives 1 1 1.
        assertEquals(listOf("2023 1 1 1", "February 0 0 1", "January 1 1 0", "2022 1 0 0", "December 1 0 0"),
            table(invoiceRows, R.id.tvNumbCol, R.id.tvFirstCol, R.id.tvSecondCol, R.id.tvThirdCol))
        assertUnderLabels(invoices, invoiceRows, R.id.tvFirstCol to R.id.lblFirstCol, R.id.tvSecondCol to R.id.lblSecondCol, R.id.tvThirdCol to R.id.lblThirdCol)

        val estimates = main.page(1)
        main.filter(estimates, "Beta")
        val estimateRows = estimates.v<RecyclerView>(R.id.rvEstimateReport)
        MainRun.idleUntil("estimate report") { estimateRows.rows().size == 4 }
        // Only the second client's estimates count: one open in each month. The first client's
        // closed estimate is absent.
        assertEquals(listOf("2023 1 0", "January 1 0", "2022 1 0", "December 1 0"),
            table(estimateRows, R.id.tvNumbCol, R.id.tvFirstCol, R.id.tvSecondCol))
        assertUnderLabels(estimates, estimateRows, R.id.tvFirstCol to R.id.lblFirstCol, R.id.tvSecondCol to R.id.lblSecondCol)

        val income = main.page(2)
        main.filter(income, "Acme")
        val incomeRows = income.v<RecyclerView>(R.id.rvInvoiceReport)
        MainRun.idleUntil("income report") { incomeRows.rows().size == 5 }
        val money = MainRun.get<CurrencyManager>()
        // Income adds only paid totals for the first client. February's invoice is overdue, so the
        // month shows zero; January has 20 and December 100. The unpaid 50 belongs to the other
        // client.
        assertEquals(listOf("2023 ${money.convertCurrency(BigDecimal(20))}", "February ${money.convertCurrency(BigDecimal.ZERO)}",
            "January ${money.convertCurrency(BigDecimal(20))}", "2022 ${money.convertCurrency(BigDecimal(100))}",
            "December ${money.convertCurrency(BigDecimal(100))}"), table(incomeRows, R.id.tvNumbCol, R.id.tvSecondCol))
        assertUnderLabels(income, incomeRows, R.id.tvSecondCol to R.id.lblSecondCol)
    }

    @Test
    fun aFreeUserIsSentToTheStoreInsteadOfTheFilter() {
        val main = openReports()
        // No activity is pending before the tap, so the one read afterwards was started by it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        main.page(0).v<View>(R.id.btnFilter).tap()
        // Without a purchase, the filter dialog is never added.
        assertNull(main.fragment("reportFragment").childFragmentManager.findFragmentByTag("reportFilter"))
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(store.component!!.className.contains(".directstore"))
    }
}
