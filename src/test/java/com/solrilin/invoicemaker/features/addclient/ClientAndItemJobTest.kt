/*
 * Drives the clients and items tabs of MainActivity through the MainRun helpers and checks the
 * stored DAO rows after each step. A client is refused with an empty name, then added, edited by
 * tapping its row and deleted from the row's delete control. An item goes through the same add,
 * edit and delete. The contacts test installs a fake contacts provider, walks the READ_CONTACTS
 * request and grant, returns a picked contact, and checks which email and phones end up on the
 * saved client. Reads go through MainRun.io. Changes to the list or database are waited for with
 * idleUntil rather than read once after a tap.
 */
package com.solrilin.invoicemaker.features.addclient

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
class ClientAndItemJobTest {
    @After
    fun tearDown() = MainRun.finish()

    /**
     * Reads all clients on MainRun's io path, and the !! fails the test if the query yields
     * nothing.
     */
    private fun clients() = MainRun.io { MainRun.get<ClientDao>().getAllClient().blockingGet()!! }
    private fun items() = MainRun.io { MainRun.get<ItemDao>().getAllItem().blockingGet()!! }
    /**
     * tvRight is the save control, tapped on the activity whichever form is open.
     */
    private fun MainActivity.save() = v<View>(R.id.tvRight).tap()
    private fun View.type(id: Int, text: String) = v<EditText>(id).setText(text)
    /**
     * Returns the first row whose tvName matches, and first throws if no row has that name.
     */
    private fun RecyclerView.rowNamed(name: String) = rows().first { it.v<TextView>(R.id.tvName).text == name }

    @Test
    fun clientsAreAddedEditedAndSwipeDeletedAndAnEmptyNameIsRefused() {
        val main = MainRun.start()
        main.tab(R.id.clients)
        val tab = main.fragment("clientFragment").requireView()
        // The form fragment is found before it is opened, so later isVisible checks follow that
        // same instance.
        val form = main.fragment("addClientFragment") as AddClientFragment

        tab.v<View>(R.id.btnAdd).tap()
        assertTrue(form.isVisible)
        // Saving with no name shows the required label, keeps the form open and writes nothing.
        main.save()
        assertEquals(View.VISIBLE, form.viewbinding!!.tvClientNameRequire.visibility)
        assertTrue(form.isVisible)

        form.requireView().type(R.id.edtClientName, "Acme")
        form.requireView().type(R.id.edtEmail, "billing@acme.test")
        main.save()
        // The saved row is waited for before its email is read.
        MainRun.idleUntil("saved client") { clients().size == 1 }
        assertEquals("billing@acme.test", clients().single().email)

        val list = tab.v<RecyclerView>(R.id.rvClient)
        MainRun.idleUntil("client row") { list.rows().size == 1 }
        // Tapping a row's mainContainer reopens the same form on that client.
        list.rowNamed("Acme").v<View>(R.id.mainContainer).tap()
        assertTrue(form.isVisible)
        form.requireView().type(R.id.edtClientName, "Acme Ltd")
        main.save()
        // The edit updates the one row instead of adding another, so single() still holds.
        MainRun.idleUntil("edited client") { clients().single().name == "Acme Ltd" }

        MainRun.idleUntil("edited row") { list.rows().any { it.v<TextView>(R.id.tvName).text == "Acme Ltd" } }
        list.rowNamed("Acme Ltd").v<View>(R.id.tvDelete).tap()
        MainRun.idleUntil("deleted client") { clients().isEmpty() }
        // With the last client gone, the tab shows its empty container.
        MainRun.idleUntil("empty list") { tab.v<View>(R.id.emptyContainer).isShown }
    }

    /** The device's contacts: one person with a home and a work email, a mobile and a work phone. */
    private val contacts = object : ContentProvider() {
        override fun onCreate() = true
        // Picks rows by the queried URI. The email and phone tables give two typed rows each, and
        // any other URI gets the contact row with a phone flag of "1". Every row carries contact
        // id 7, the id the picked URI names.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            fun rows(vararg columns: String, fill: MatrixCursor.() -> Unit) = MatrixCursor(columns).apply(fill)
            return when (uri) {
                Email.CONTENT_URI -> rows(Email.CONTACT_ID, Email.DATA, Email.TYPE) {
                    addRow(arrayOf(7, "home@rosa.test", Email.TYPE_HOME))
                    addRow(arrayOf(7, "rosa@works.test", Email.TYPE_WORK))
                }
                Phone.CONTENT_URI -> rows(Phone.CONTACT_ID, Phone.DATA, Phone.TYPE) {
                    addRow(arrayOf(7, "555-0101", Phone.TYPE_MOBILE))
                    addRow(arrayOf(7, "555-0202", Phone.TYPE_WORK))
                }
                else -> rows(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER) { addRow(arrayOf(7, "Rosa Diaz", "1")) }
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aClientIsImportedFromContactsOnceReadingThemIsAllowed() {
        // Registered before the activity starts, so the app's contacts queries resolve to this
        // object.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, contacts)
        val main = MainRun.start()
        main.tab(R.id.clients)
        main.fragment("clientFragment").requireView().v<View>(R.id.btnAdd).tap()
        val form = main.fragment("addClientFragment") as AddClientFragment
        form.viewbinding!!.btnImportContact.tap()
        // Robolectric records the request. The permission dialog is itself an activity started for
        // result, hence the REQUEST_PERMISSIONS action check.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions.single())
        assertTrue(shadowOf(main).nextStartedActivityForResult.intent.action!!.endsWith("REQUEST_PERMISSIONS"))

        shadowOf(main.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // After the grant, calling the callback with PERMISSION_GRANTED by hand makes the form go
        // on to the contact picker.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picked URI ends in 7, matching the contact id in every fake row.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Contacts.CONTENT_URI, "7")))
        main.save()
        MainRun.idleUntil("imported client") { clients().size == 1 }
        val client = clients().single()
        // Of the two emails the work one is kept. The mobile number fills mobilePhone and the work
        // number fills phone.
        assertEquals(listOf("Rosa Diaz", "rosa@works.test", "555-0101", "555-0202"), listOf(client.name, client.email, client.mobilePhone, client.phone))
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
        // compareTo is used because the stored price may carry a different scale than 100.
        assertEquals(0, BigDecimal("100").compareTo(items().single().price))

        val list = tab.v<RecyclerView>(R.id.rvItems)
        MainRun.idleUntil("item row") { list.rows().size == 1 }
        list.rowNamed("Design").v<View>(R.id.mainContainer).tap()
        assertTrue(form.isVisible)
        form.requireView().type(R.id.edtPrice, "120")
        main.save()
        // The safe call leaves the condition false while price is still null.
        MainRun.idleUntil("edited item") { items().single().price?.compareTo(BigDecimal("120")) == 0 }

        MainRun.idleUntil("item row again") { list.rows().size == 1 }
        list.rowNamed("Design").v<View>(R.id.tvDelete).tap()
        MainRun.idleUntil("deleted item") { items().isEmpty() }
    }
}
