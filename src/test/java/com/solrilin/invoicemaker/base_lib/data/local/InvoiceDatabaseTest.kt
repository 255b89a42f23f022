/*
 * Exercises the Room database through its DAOs against Robolectric's application: records read
 * back equal to what was written, invoices are counted, ordered and filtered by createAt, and each
 * entity type is updated and deleted. Every DAO call goes through bg to one worker thread and
 * blocks the test until it returns. await does the same for Maybe queries and fails if the Maybe
 * completes empty. setUp takes the process-wide instance from getInstance. tearDown stops Koin,
 * closes the database, shuts the worker down and clears the cached INSTANCE by reflection, so the
 * next test opens a fresh database. The fixed sample lines, photos and builders let whole entities
 * be compared with assertEquals after a round trip.
 */
package com.solrilin.invoicemaker.base_lib.data.local

import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.base_lib.localevent.EstimateStatusType
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import io.reactivex.rxjava3.core.Maybe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class InvoiceDatabaseTest {

    /**
     * A single thread keeps DAO calls in the order the test makes them, and each call finishes
     * before the next starts.
     */
    private val io = Executors.newSingleThreadExecutor()
    private lateinit var db: InvoiceDatabase

    // Room refuses the main (test) thread, so every DAO call runs on a worker, as the app's io scheduler does.
    private fun <T> bg(block: () -> T): T = io.submit(Callable { block() }).get()

    /**
     * The !! turns an empty Maybe into a NullPointerException. Lookups that are expected to miss
     * call blockingGet inside bg instead.
     */
    private fun <T : Any> Maybe<T>.await(): T = bg { blockingGet() }!!

    @Before
    fun setUp() {
        db = InvoiceDatabase.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // The app started by Robolectric registers a global Koin context, and stopping it lets the
        // next test's app start its own.
        stopKoin()
        db.close()
        io.shutdown()
        // getInstance keeps one database per process; the next test gets a new app and data dir.
        InvoiceDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The two lines differ in discount type, taxability, rate, quantity and whether a note is set,
     * so each of these fields round-trips with more than one value.
     */
    private val lines = listOf(
        ItemInvoice(name = "Design", price = BigDecimal("100.00"), discountType = "PERCENTAGE",
            discountAmount = BigDecimal("10"), taxable = true, rate = BigDecimal("8.5"), qty = BigDecimal("1"),
            createAt = 1L, updateAt = 1L),
        ItemInvoice(name = "Hosting", price = BigDecimal("12.25"), discountType = "FLAT",
            discountAmount = BigDecimal.ZERO, taxable = false, rate = BigDecimal.ZERO, qty = BigDecimal("4"),
            note = "monthly", createAt = 1L, updateAt = 1L),
    )
    private val photos = listOf(InvoicePhoto(path = "/photos/receipt.jpg", title = "Receipt", note = "front"))

    /**
     * Only the number, creation time and optional client vary between calls. dueDate is createAt
     * plus 7, and every invoice carries the shared lines and photos.
     */
    private fun invoice(number: String, createAt: Long, client: Client? = null) = Invoice(
        uid = 1, status = InvoiceStatusType.UNPAID.toString(), invoiceNumber = number, isAutoGen = true,
        dateOfIssue = createAt, terms = 7L, dueDate = createAt + 7, client = client, listOfItems = lines,
        subtotal = BigDecimal("139.00"), discountType = "PERCENTAGE", discountAmount = BigDecimal("10.00"),
        taxType = "PER_ITEM", taxAmount = BigDecimal("7.65"), taxRate = BigDecimal("8.5"), taxIsInclusive = false,
        total = BigDecimal("146.65"), shippingFee = BigDecimal("0.00"), balanceDue = BigDecimal("146.65"),
        listOfPhoto = photos, note = "Thanks", createAt = createAt, updateAt = createAt,
    )

    private fun estimate(createAt: Long, client: Client?) = Estimate(
        uid = 1, status = EstimateStatusType.OPEN.toString(), estimateNumber = "EST00001", isAutoGen = true,
        dateOfIssue = createAt, client = client, listOfItems = lines, subtotal = BigDecimal("139.00"),
        discountType = "FLAT", discountAmount = BigDecimal.ZERO, taxType = "NONE", taxAmount = BigDecimal.ZERO,
        taxRate = BigDecimal.ZERO, taxIsInclusive = true, total = BigDecimal("139.00"),
        shippingFee = BigDecimal("5.5"), balanceDue = BigDecimal("144.50"), listOfPhoto = photos,
        createAt = createAt, updateAt = createAt,
    )

    private val widget = Item(uid = 1, name = "Widget", price = BigDecimal("12.50"), discountType = "PERCENTAGE",
        discountAmount = BigDecimal("5"), taxable = true, rate = BigDecimal("10"), qty = BigDecimal.ONE,
        note = "blue", createAt = 10L, updateAt = 10L)

    @Test
    fun savedRecordsReadBackAsTheScreensReadThem() {
        val client = Client(uid = 1, name = "Acme Ltd", email = "ap@acme.test", phone = "555-0100",
            mobilePhone = "555-0101", contact = "Jo", listOfAddress = listOf("1 Main St", "Springfield"),
            createAt = 5L, updateAt = 5L)
        // insertClient returns the new row id as a Long while the entity id is an Int, hence toInt
        // before the copy is compared.
        val clientId = bg { db.clientDao.insertClient(client) }
        val storedClient = db.clientDao.getClientById(clientId).await()
        assertEquals(client.copy(id = clientId.toInt()), storedClient)
        assertEquals(listOf(storedClient), db.clientDao.getAllClient().await())

        val invoice = invoice("INV00001", 1_000L, storedClient)
        bg { db.invoiceDao.insertInvoice(invoice) }
        val savedInvoice = db.invoiceDao.getAllInvoice().await().single()
        // The nested item and photo lists, the embedded client and the BigDecimal fields must all
        // read back equal for this whole-entity check to pass. The single-field checks after it
        // point at which one differs.
        assertEquals(invoice.copy(id = savedInvoice.id), savedInvoice)
        assertEquals(BigDecimal("146.65"), savedInvoice.total)
        assertEquals(BigDecimal("12.25"), savedInvoice.listOfItems!![1].price)
        assertEquals("Acme Ltd", savedInvoice.client!!.name)
        assertEquals(InvoiceStatusType.UNPAID.toString(), savedInvoice.status)

        val estimate = estimate(2_000L, storedClient)
        bg { db.estimateDao.insertEstimate(estimate) }
        val savedEstimate = db.estimateDao.getAllEstimate().await().single()
        assertEquals(estimate.copy(id = savedEstimate.id), savedEstimate)
        assertEquals(BigDecimal("144.50"), savedEstimate.balanceDue)

        bg { db.itemDao.insertItem(widget) }
        val savedItem = db.itemDao.getAllItem().await().single()
        assertEquals(widget.copy(id = savedItem.id), savedItem)
        assertEquals(1, db.itemDao.getItemCount().await())
    }

    @Test
    fun invoicesCountFilterByCreateAtUpdateAndDelete() {
        // Inserts createAt 100, 200 and 300 as INV00001 to INV00003 in one worker call.
        bg { listOf(100L, 200L, 300L).forEachIndexed { i, at -> db.invoiceDao.insertInvoice(invoice("INV0000${i + 1}", at)) } }
        assertEquals(3, db.invoiceDao.getInvoiceCount().await())
        val all = db.invoiceDao.getAllInvoice().await()
        // getAllInvoice returns them in reverse of insertion, with the latest createAt first.
        assertEquals(listOf("INV00003", "INV00002", "INV00001"), all.map { it.invoiceNumber })

        // BETWEEN keeps both bounds and nothing outside them.
        assertEquals(listOf(200L), db.invoiceDao.filterInvoice(150L, 250L).await().map { it.createAt })
        // Order isn't asserted here, so the createAt values are sorted first. Both bounds, 100 and
        // 200, come back.
        assertEquals(listOf(100L, 200L), db.invoiceDao.filterInvoice(100L, 200L).await().mapNotNull { it.createAt }.sorted())
        // A range above every createAt yields an empty list rather than an empty Maybe, so await
        // does not throw.
        assertEquals(emptyList<Invoice>(), db.invoiceDao.filterInvoice(301L, 400L).await())

        // all[1] is INV00002 with createAt 200, the only row that filterInvoice(200, 200) matches
        // afterwards.
        val second = all[1]
        // The copy keeps the row's id, so the update changes that row in place and the count stays
        // at 3 until the delete.
        bg { db.invoiceDao.updateInvoice(second.copy(status = InvoiceStatusType.PAID.toString(), paidAt = 250L)) }
        val paid = db.invoiceDao.filterInvoice(200L, 200L).await().single()
        assertEquals(second.copy(status = InvoiceStatusType.PAID.toString(), paidAt = 250L), paid)

        bg { db.invoiceDao.deleteInvoice(paid) }
        assertEquals(2, db.invoiceDao.getInvoiceCount().await())
        // Deleting the middle invoice leaves the other two in the same relative order.
        assertEquals(listOf("INV00003", "INV00001"), db.invoiceDao.getAllInvoice().await().map { it.invoiceNumber })
    }

    @Test
    fun clientItemEstimateAndUserUpdateAndDelete() {
        // Only name and createAt are given, and the other fields take the entity's defaults.
        val id = bg { db.clientDao.insertClient(Client(name = "Old name", createAt = 1L)) }
        val client = db.clientDao.getClientById(id).await()
        bg { db.clientDao.updateClient(client.copy(name = "New name")) }
        assertEquals("New name", db.clientDao.getClientById(id).await().name)
        // The record read before the rename carries the same id, and deleting it removes the
        // renamed row.
        bg { db.clientDao.deleteClient(client) }
        // A missing id completes empty.
        assertNull(bg { db.clientDao.getClientById(id).blockingGet() })

        bg { db.itemDao.insertItem(widget) }
        val item = db.itemDao.getAllItem().await().single()
        bg { db.itemDao.updateItem(item.copy(price = BigDecimal("13.00"))) }
        assertEquals(BigDecimal("13.00"), db.itemDao.getAllItem().await().single().price)
        bg { db.itemDao.deleteItem(item) }
        assertEquals(0, db.itemDao.getItemCount().await())

        bg { db.estimateDao.insertEstimate(estimate(50L, null)) }
        val estimate = db.estimateDao.getAllEstimate().await().single()
        // A null client is stored and read back as null, not as an empty client.
        assertNull(estimate.client)
        val closed = estimate.copy(status = EstimateStatusType.CLOSED.toString(), closeAt = 60L)
        bg { db.estimateDao.updateEstimate(closed) }
        assertEquals(closed, db.estimateDao.getAllEstimate().await().single())
        bg { db.estimateDao.deleteEstimate(closed) }
        assertEquals(0, db.estimateDao.getEstimateCount().await())

        // autoInvoiceNumber is not set here, yet the stored user reads back with 1.
        bg { db.userDao.insertUser(User(uid = "uid-1", userType = "NORMAL", createAt = 1L)) }
        // getUserByUid is a plain call rather than a Maybe, so it runs through bg directly.
        val user = bg { db.userDao.getUserByUid("uid-1") }
        assertEquals(1, user.autoInvoiceNumber)
        bg { db.userDao.updateUser(user.copy(autoInvoiceNumber = 2, buzName = "Acme")) }
        assertEquals(user.copy(autoInvoiceNumber = 2, buzName = "Acme"), bg { db.userDao.getUserByUid("uid-1") })
        // The explicit User? type lets bg return null for an unknown uid instead of failing.
        assertNull(bg<User?> { db.userDao.getUserByUid("uid-2") })
    }
}
