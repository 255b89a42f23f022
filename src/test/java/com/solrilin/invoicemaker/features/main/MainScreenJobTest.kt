/*
 * Drives the main screen on the app's own Koin wiring. The tests seed data on a worker thread,
 * build MainActivity, and check every bottom tab, the overdue marking, item search and delete from
 * a row, and that a recreation leaves no duplicate fragments. The app's results reach the screen
 * later, so settle alternates idling the main looper with short sleeps. io runs DAO calls on a
 * separate thread and rethrows any failure. endAppProcess runs after each test.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.endAppProcess
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import com.solrilin.invoicemaker.features.client.ClientFragment
import com.solrilin.invoicemaker.features.estimate.EstimateFragment
import com.solrilin.invoicemaker.features.estimatestatus.EstimateStatusFragment
import com.solrilin.invoicemaker.features.invoicestatus.InvoiceStatusFragment
import com.solrilin.invoicemaker.features.item.ItemFragment
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenJobTest {
    /**
     * A getter, so each use reads the Koin context current at that moment rather than one captured
     * when the test object was built.
     */
    private val koin get() = GlobalContext.get()
    private val day = TimeUnit.DAYS.toMillis(1)
    private val zero = BigDecimal.ZERO

    @After
    fun tearDown() {
        endAppProcess()
    }

    /**
     * Runs block on a new thread and joins it; the value or the exception travels back in a
     * Result, so a DAO failure fails the test on the calling thread instead of dying in the
     * worker.
     */
    private fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Lets the app's io work finish and its results reach the screen. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }

    /** An amount as the app shows it in the default currency. */
    private fun money(amount: String) = koin.get<CurrencyManager>().convertCurrency(BigDecimal(amount))

    /**
     * Reads the text of one view in each child the list has laid out; a row without that id
     * throws, and rows not laid out are left out.
     */
    private fun RecyclerView.texts(id: Int): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    // Rows as the editors save them: every amount set.
    private fun invoice(number: String, status: String, dueDate: Long, client: Client?, due: String) = Invoice(
        invoiceNumber = number, status = status, dueDate = dueDate, client = client, subtotal = BigDecimal(due),
        discountAmount = zero, taxAmount = zero, taxRate = zero, total = BigDecimal(due), shippingFee = zero, balanceDue = BigDecimal(due),
        listOfItems = emptyList(), listOfPhoto = emptyList()
    )

    /**
     * Same shape as invoice, for an estimate with no client: subtotal, total and balance due equal
     * due, every other amount zero.
     */
    private fun estimate(number: String, status: String, due: String) = Estimate(
        estimateNumber = number, status = status, subtotal = BigDecimal(due), discountAmount = zero, taxAmount = zero,
        taxRate = zero, total = BigDecimal(due), shippingFee = zero, balanceDue = BigDecimal(due),
        listOfItems = emptyList(), listOfPhoto = emptyList()
    )

    @Test
    fun tabsListWhatIsSavedAndPastDueInvoicesTurnOverdue() {
        val now = System.currentTimeMillis()
        // Seeding finishes before the activity is built, so its first load already sees these
        // rows.
        io {
            koin.get<ClientDao>().insertClient(Client(name = "Bob"))
            // The client is read back to get its generated id; single() fails if any other client
            // is present.
            val bob = koin.get<ClientDao>().getAllClient().blockingGet()!!.single()
            // Two invoices belong to the client and one has none; INV0003 is unpaid and a day past
            // due, the case that should become overdue.
            koin.get<InvoiceDao>().insertInvoiceList(listOf(
                invoice("INV0001", "PAID", now - day, bob, "100"),
                invoice("INV0002", "UNPAID", now + day, null, "50"),
                invoice("INV0003", "UNPAID", now - day, bob, "25"),
            ))
            koin.get<EstimateDao>().insertEstimateList(listOf(
                estimate("EST0001", "OPEN", "30"),
                estimate("EST0002", "CLOSED", "70"),
            ))
            koin.get<ItemDao>().insertItem(Item(name = "Paint", price = BigDecimal("12"), discountAmount = zero, rate = zero, qty = BigDecimal.ONE))
            koin.get<ItemDao>().insertItem(Item(name = "Brush", price = BigDecimal("3"), discountAmount = zero, rate = zero, qty = BigDecimal.ONE))
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        settle()
        val fragments = main.supportFragmentManager.findFragmentByTag("invoiceFragment")!!.childFragmentManager.fragments

        // Invoices tab: the past-due unpaid invoice is now overdue; the paid one stays paid.
        val invoiceTabs = fragments.filterIsInstance<InvoiceStatusFragment>().associate {
            it.arguments!!.get("arg_invoice_type").toString() to it.viewbinding!!
        }
        // ALL is 100 + 50 + 25 = 175; UNPAID counts only the invoice not yet due, and the past-due
        // one is counted under OVERDUE.
        assertEquals(money("175"), invoiceTabs["ALL"]!!.tvHeader2.text.toString())
        assertEquals(money("100"), invoiceTabs["PAID"]!!.tvHeader2.text.toString())
        assertEquals(money("50"), invoiceTabs["UNPAID"]!!.tvHeader2.text.toString())
        assertEquals(money("25"), invoiceTabs["OVERDUE"]!!.tvHeader2.text.toString())
        assertEquals(3, invoiceTabs["ALL"]!!.rvInvoice.adapter!!.itemCount)
        assertEquals(1, invoiceTabs["OVERDUE"]!!.rvInvoice.adapter!!.itemCount)
        // Statuses are read back from the database, showing the overdue change was saved.
        val stored = io { koin.get<InvoiceDao>().getAllInvoice().blockingGet()!! }.associate { it.invoiceNumber to it.status }
        assertEquals(mapOf("INV0001" to "PAID", "INV0002" to "UNPAID", "INV0003" to "OVERDUE"), stored)

        val bottomNavigation = main.viewbinding.bottomNavigation
        bottomNavigation.selectedItemId = R.id.estimates
        Thread.sleep(100) // the tab loads its list from a 50 ms timer
        settle()
        val estimateTabs = main.supportFragmentManager.findFragmentByTag("estimateFragment")!!.childFragmentManager.fragments.filterIsInstance<EstimateStatusFragment>()
        // Three estimate pages, whose headers should be 30 + 70 = 100, 30 open and 70 closed;
        // compared as a set so page order does not matter.
        assertEquals(3, estimateTabs.size)
        assertEquals(setOf(money("100"), money("30"), money("70")), estimateTabs.map { it.viewbinding!!.tvHeader2.text.toString() }.toSet())

        bottomNavigation.selectedItemId = R.id.clients
        settle()
        val clients = main.supportFragmentManager.fragments.filterIsInstance<ClientFragment>().single().viewbinding!!.rvClient
        assertEquals(listOf("Bob"), clients.texts(R.id.tvName))
        // The client's total is 100 + 25 = 125 from both of its invoices whatever their status;
        // the invoice with no client adds nothing.
        assertEquals(listOf(money("125")), clients.texts(R.id.tvPrice))

        bottomNavigation.selectedItemId = R.id.items
        settle()
        val items = main.supportFragmentManager.fragments.filterIsInstance<ItemFragment>().single().viewbinding!!
        assertEquals(setOf("Paint", "Brush"), items.rvItems.texts(R.id.tvName).toSet())

        // The toolbar's right icon on the Items tab opens the search field.
        main.viewbinding.toolbarLayout.ivRight.performClick()
        // The search field opens in a popup window, found through the application shadow's latest
        // popup.
        val popup = shadowOf(main.application).latestPopupWindow
        assertTrue(popup.isShowing)
        // Typing in it narrows the list to the items whose name holds the text; clearing it shows all.
        val field = popup.contentView.findViewById<android.widget.EditText>(androidx.appcompat.R.id.search_src_text)!!
        // Lowercase text matches "Paint", so the match does not depend on the case of the first
        // letter.
        field.setText("pai")
        settle()
        assertEquals(listOf("Paint"), items.rvItems.texts(R.id.tvName))
        field.setText("")
        settle()
        assertEquals(2, items.rvItems.adapter!!.itemCount)
        // The search is left set so the delete below runs on a filtered list.
        field.setText("paint")
        settle()

        // Deleting from the row's swipe action removes the item; the reloaded list keeps the search.
        items.rvItems.getChildAt(0).findViewById<View>(R.id.tvDelete)!!.performClick()
        settle()
        assertEquals(listOf("Brush"), io { koin.get<ItemDao>().getAllItem().blockingGet()!!.map { it.name } })
        assertEquals(0, items.rvItems.adapter!!.itemCount)
        field.setText("")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the row's double-tap guard
        // With the search cleared, the first row is Brush, the last item left.
        items.rvItems.getChildAt(0).findViewById<View>(R.id.tvDelete)!!.performClick()
        settle()
        assertEquals(emptyList<Item>(), io { koin.get<ItemDao>().getAllItem().blockingGet() })
        // Once every item is gone, the empty-state container is shown.
        assertTrue(items.emptyContainer.visibility == View.VISIBLE)
    }

    /** A recreation keeps one copy of each screen and of each list page, the old ones gone. */
    @Test
    fun aRecreatedMainScreenHoldsOneCopyOfEachScreenAndPage() {
        // The estimates tab is opened before recreating, so both tabs' fragments exist when the
        // activity is rebuilt.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        settle()
        controller.get().viewbinding.bottomNavigation.selectedItemId = R.id.estimates
        Thread.sleep(100) // the tab loads its list from a 50 ms timer
        settle()
        val main = controller.recreate().get()
        settle()
        main.viewbinding.bottomNavigation.selectedItemId = R.id.estimates
        Thread.sleep(100)
        settle()
        // Collects every fragment, descending into each child manager, so the nested status pages
        // are counted too.
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val counts = all(main.supportFragmentManager).groupingBy { it.javaClass.simpleName }.eachCount()
        // Expects one of each tab fragment, four invoice status pages and three estimate status
        // pages; a leftover copy beside a new one would raise these counts.
        assertEquals(listOf(1, 1, 4, 3), listOf("InvoiceFragment", "EstimateFragment", "InvoiceStatusFragment", "EstimateStatusFragment").map { counts[it] })
        // After selecting the estimates tab again, it is the only visible top-level fragment.
        assertEquals(listOf(EstimateFragment::class.java), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
    }
}
