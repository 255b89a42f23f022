package com.solrilin.invoicemaker.features.addclient

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemDao
import com.solrilin.invoicemaker.features.additem.AddItemFragment
import com.solrilin.invoicemaker.features.client.MainRun
import com.solrilin.invoicemaker.features.client.MainRun.fragment
import com.solrilin.invoicemaker.features.client.MainRun.rows
import com.solrilin.invoicemaker.features.client.MainRun.tab
import com.solrilin.invoicemaker.features.client.MainRun.tap
import com.solrilin.invoicemaker.features.client.MainRun.v
import com.solrilin.invoicemaker.features.main.MainActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientAndItemJobTest {
    @After
    fun tearDown() = MainRun.finish()

    private fun clients() = MainRun.io { MainRun.get<ClientDao>().getAllClient().blockingGet()!! }
    private fun items() = MainRun.io { MainRun.get<ItemDao>().getAllItem().blockingGet()!! }
    private fun MainActivity.save() = v<View>(R.id.tvRight).tap()
    private fun View.type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun RecyclerView.rowNamed(name: String) = rows().first { it.v<TextView>(R.id.tvName).text == name }

    @Test
    fun clientsAreAddedEditedAndSwipeDeletedAndAnEmptyNameIsRefused() {
        val main = MainRun.start()
        main.tab(R.id.clients)
        val tab = main.fragment("clientFragment").requireView()
        val form = main.fragment("addClientFragment") as AddClientFragment

        tab.v<View>(R.id.btnAdd).tap()
        assertTrue(form.isVisible)
        main.save()
        assertEquals(View.VISIBLE, form.viewbinding!!.tvClientNameRequire.visibility)
        assertTrue(form.isVisible)

        form.requireView().type(R.id.edtClientName, "Acme")
        form.requireView().type(R.id.edtEmail, "billing@acme.test")
        main.save()
        MainRun.idleUntil("saved client") { clients().size == 1 }
        assertEquals("billing@acme.test", clients().single().email)

        val list = tab.v<RecyclerView>(R.id.rvClient)
        MainRun.idleUntil("client row") { list.rows().size == 1 }
        list.rowNamed("Acme").v<View>(R.id.mainContainer).tap()
        assertTrue(form.isVisible)
        form.requireView().type(R.id.edtClientName, "Acme Ltd")
        main.save()
        MainRun.idleUntil("edited client") { clients().single().name == "Acme Ltd" }

        MainRun.idleUntil("edited row") { list.rows().any { it.v<TextView>(R.id.tvName).text == "Acme Ltd" } }
        list.rowNamed("Acme Ltd").v<View>(R.id.tvDelete).tap()
        MainRun.idleUntil("deleted client") { clients().isEmpty() }
        MainRun.idleUntil("empty list") { tab.v<View>(R.id.emptyContainer).isShown }
    }

    @Test
    fun itemsAreAddedEditedAndSwipeDeleted() {
        val main = MainRun.start()
        main.tab(R.id.items)
        val tab = main.fragment("itemFragment").requireView()
        val form = main.fragment("addItemFragment") as AddItemFragment

        tab.v<View>(R.id.btnAdd).tap()
        form.requireView().type(R.id.edtItemName, "Design")
        form.requireView().type(R.id.edtPrice, "100")
        main.save()
        MainRun.idleUntil("saved item") { items().size == 1 }
        assertEquals(0, BigDecimal("100").compareTo(items().single().price))

        val list = tab.v<RecyclerView>(R.id.rvItems)
        MainRun.idleUntil("item row") { list.rows().size == 1 }
        list.rowNamed("Design").v<View>(R.id.mainContainer).tap()
        assertTrue(form.isVisible)
        form.requireView().type(R.id.edtPrice, "120")
        main.save()
        MainRun.idleUntil("edited item") { items().single().price?.compareTo(BigDecimal("120")) == 0 }

        MainRun.idleUntil("item row again") { list.rows().size == 1 }
        list.rowNamed("Design").v<View>(R.id.tvDelete).tap()
        MainRun.idleUntil("deleted item") { items().isEmpty() }
    }
}
