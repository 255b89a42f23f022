/*
 * Runs a form that creates a new client or edits an existing one, and can fill itself from a
 * picked device contact. Text watchers copy every EditText into a matching String field, so
 * typing, editClient and the contact import all update the same state, which onSaveClientEvent
 * then builds into a Client. editingClient decides between viewModel.updateClient and
 * viewModel.insertClient. When either call reports success through its LiveData, the form is
 * reset, scrolled to the top, and SaveClientEvent is posted on RxBus.
 * handleShowAdsWhenClickAddClient can put an interstitial ad in front of the save, and onCancel
 * only logs an event.
 */
package com.solrilin.invoicemaker.features.addclient

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.localevent.InsertClientSuccess
import com.solrilin.invoicemaker.base_lib.localevent.SaveClientEvent
import com.solrilin.invoicemaker.base_lib.localevent.UpdateClientSuccess
import com.solrilin.invoicemaker.base_lib.management.AdsCondtionEventType
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.InvoiceSourceType
import com.solrilin.invoicemaker.base_lib.management.StatusEventType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.base_lib.utils.toast
import com.solrilin.invoicemaker.databinding.FragmentAddClientBinding
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject

/**
 * The view binding comes from BaseFragment and may be null, so every view access here goes through
 * viewbinding?.
 */
class AddClientFragment :
    BaseFragment<FragmentAddClientBinding>(FragmentAddClientBinding::class.java) {

    /**
     * These request codes let onRequestPermissionsResult and onActivityResult recognise the
     * READ_CONTACTS request and the contact pick started by this fragment.
     */
    companion object {
        private const val CONTACT_PERMISSION_CODE = 1112
        private const val CONTACT_PICK_CODE = 2221
    }

    override val viewModel: AddClientViewModel by inject()
    /**
     * Becomes true once a picked contact row has been read, and makes the logged source type
     * CONTACT. Nothing shown, including loadDefault, sets it back to false.
     */
    private var isImportContactSuccess = false
    /**
     * Starts false, so the first call to handleShowAdsWhenClickAddClient saves without an ad. That
     * call or setAdShowing turns it on.
     */
    private var isAdShowing = false
    private val adsManager: AdsManager by inject()

    /**
     * These mirror the EditTexts and change only through the text watchers and loadDefault.
     * onSaveClientEvent and onCancel read them instead of reading the views.
     */
    private var clientName = ""
    private var email = ""
    private var phone = ""
    private var mobile = ""
    private var fax = ""
    private var contact = ""
    private var address1 = ""
    private var address2 = ""
    private var address3 = ""
    /**
     * When null, saving inserts a new client; otherwise saving updates this client. Its name is
     * also compared with clientName to choose the logged action type.
     */
    private var editingClient: Client? = null
    private var isClientNameEdited = false

    /**
     * Registers one watcher per field, wires the import button, then starts observing the view
     * model's results.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            edtClientName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Shows the required-name label whenever the name text becomes empty and hides it
                // otherwise.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tvClientNameRequire.visibility = if (s.toString().isEmpty()) View.VISIBLE else View.GONE
                    clientName = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Each remaining watcher copies its field into the matching String. Because of this,
            // setText calls from editClient and the contact import also change what gets saved.
            edtEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    email = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            edtPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    phone = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            edtMobile.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mobile = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            edtFax.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    fax = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            edtContact.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    contact = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            edtAddress1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    address1 = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            edtAddress2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    address2 = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            edtAddress3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    address3 = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // With READ_CONTACTS already granted the picker opens at once. Otherwise the request
            // result arrives in onRequestPermissionsResult, which opens the picker on a grant.
            btnImportContact.setOnSingleClickListener {
                if (checkContactPermission()) {
                    pickContact()
                } else {
                    requestContactPermission()
                }
            }
        }
        // The observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        handleLocalEvent()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Its only button asks for the
     * permission again.
     */
    private fun permissionsNotGranted() {
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.permission_required))
            .setMessage(getString(R.string.contact_permission))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.grant)) { _: DialogInterface?, _: Int ->
                requestContactPermission()
            }
        alertDialog.show()
    }

    /**
     * Makes later calls to handleShowAdsWhenClickAddClient try to show an interstitial before
     * saving.
     */
    fun setAdShowing() {
        isAdShowing = true
    }

    /**
     * Resets the form to add mode. Clearing editingClient makes the next save an insert.
     */
    fun loadDefault() {
        clientName = ""
        email = ""
        phone = ""
        mobile = ""
        fax = ""
        contact = ""
        address1 = ""
        address2 = ""
        address3 = ""
        editingClient = null
        viewbinding?.apply {
            edtClientName.text?.clear()
            edtEmail.text?.clear()
            edtPhone.text?.clear()
            edtMobile.text?.clear()
            edtFax.text?.clear()
            edtContact.text?.clear()
            edtAddress1.text?.clear()
            edtAddress2.text?.clear()
            edtAddress3.text?.clear()
            // Clearing a non-empty name fires the name watcher, which shows the required label.
            // Hiding it last keeps an empty new form from showing the error.
            tvClientNameRequire.visibility = View.GONE
        }
    }

    /**
     * Insert and update results go to the same handler, because both end the same way.
     */
    private fun handleLocalEvent() {
        viewModel.insertClientLiveData.observe(viewLifecycleOwner) { behavior: BaseBehavior ->
            handleBehaviorSuccess(behavior)
        }
        viewModel.updateClientLiveData.observe(viewLifecycleOwner) { behavior: BaseBehavior ->
            handleBehaviorSuccess(behavior)
        }
    }

    private fun handleBehaviorSuccess(behavior: BaseBehavior) {
        // Any other behaviour delivered by these LiveData is ignored, and the form keeps its
        // contents.
        if (behavior is InsertClientSuccess || behavior is UpdateClientSuccess) {
            loadDefault()
            viewbinding?.scroller?.scrollTo(0, 0)
            RxBus.post(SaveClientEvent)
        }
    }

    /**
     * Only setText is called here, and the watchers copy each value into the String fields. A
     * field whose client value is null or empty ends up with an empty String.
     */
    fun editClient(client: Client) {
        editingClient = client
        viewbinding?.apply {
            edtClientName.setText(client.name)
            edtEmail.setText(client.email)
            edtPhone.setText(client.phone)
            edtMobile.setText(client.mobilePhone)
            edtFax.setText(client.fax)
            edtContact.setText(client.contact)
            // Clients saved by this form always store three address entries, so they take the last
            // branch. For any other size, including a null list, the address fields keep their
            // current text.
            when (client.listOfAddress?.size) {
                1 -> {
                    edtAddress1.setText(client.listOfAddress?.get(0))
                }

                2 -> {
                    edtAddress1.setText(client.listOfAddress?.get(0))
                    edtAddress2.setText(client.listOfAddress?.get(1))
                }

                3 -> {
                    edtAddress1.setText(client.listOfAddress?.get(0))
                    edtAddress2.setText(client.listOfAddress?.get(1))
                    edtAddress3.setText(client.listOfAddress?.get(2))
                }
            }
        }
    }

    /**
     * Logs the attempt, then updates or inserts. If the name is empty, it shows the required label
     * and saves nothing.
     */
    fun onSaveClientEvent() {
        val sourceType =
            if (isImportContactSuccess) InvoiceSourceType.CONTACT
            else InvoiceSourceType.OTHER
        // Example: while editing "Acme", changing the name to "Acme Ltd" gives NAME, and leaving
        // it unchanged gives OTHER. For a new client, editingClient?.name is null, so any
        // non-empty name such as "Bob" gives NAME. An empty name always gives OTHER.
        val actionType = if (clientName.isNotEmpty()) {
            if (clientName != editingClient?.name) {
                InvoiceActionType.NAME
            } else {
                InvoiceActionType.OTHER
            }
        } else {
            InvoiceActionType.OTHER
        }
        // This runs before the name check below, so it is logged with SUCCESSFUL whether or not a
        // client is then saved.
        viewModel.logClientActionEvent(actionType, sourceType, StatusEventType.SUCCESSFUL)
        if (editingClient != null) {
            if (clientName.isNotEmpty()) {
                // Keeps the id, creation time and invoice numbers of the edited client and stamps
                // a new update time. All three address fields are stored, blank ones included.
                val updatedClient = Client(
                    id = editingClient?.id,
                    name = clientName,
                    email = email,
                    phone = phone,
                    fax = fax,
                    mobilePhone = mobile,
                    contact = contact,
                    listOfAddress = listOf(address1, address2, address3),
                    createAt = editingClient?.createAt,
                    updateAt = Date().time,
                    listOfInvoiceNumber = editingClient?.listOfInvoiceNumber
                )
                viewModel.updateClient(updatedClient)
            } else {
                viewbinding?.tvClientNameRequire?.visibility = View.VISIBLE
            }
        } else {
            if (clientName.isNotEmpty()) {
                // A new client gets the current uid from the view model, equal creation and update
                // times, and no invoice numbers.
                val client = Client(
                    name = clientName,
                    email = email,
                    phone = phone,
                    fax = fax,
                    mobilePhone = mobile,
                    uid = viewModel.getCurrentUid(),
                    contact = contact,
                    listOfAddress = listOf(address1, address2, address3),
                    createAt = Date().time,
                    updateAt = Date().time,
                    listOfInvoiceNumber = emptyList()
                )
                viewModel.insertClient(client)
            } else {
                viewbinding?.tvClientNameRequire?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the same source and action rules as onSaveClientEvent but logs FAIL. It does not clear
     * the form.
     */
    fun onCancel() {
        // log client cancel
        val sourceType =
            if (isImportContactSuccess) InvoiceSourceType.CONTACT
            else InvoiceSourceType.OTHER
        val actionType = if (clientName.isNotEmpty()) {
            if (clientName != editingClient?.name) {
                InvoiceActionType.NAME
            } else {
                InvoiceActionType.OTHER
            }
        } else {
            InvoiceActionType.OTHER
        }
        viewModel.logClientActionEvent(actionType, sourceType, StatusEventType.FAIL)
    }

    /**
     * Reports only whether READ_CONTACTS is granted right now, without prompting the user.
     */
    private fun checkContactPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Uses the fragment's own requestPermissions, so the result comes back to this fragment's
     * onRequestPermissionsResult.
     */
    private fun requestContactPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.READ_CONTACTS),
            CONTACT_PERMISSION_CODE
        )
    }

    /**
     * Opens the system contact picker. The chosen contact URI arrives in onActivityResult under
     * CONTACT_PICK_CODE.
     */
    private fun pickContact() {
        val contactPickIntent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI
        )
        startActivityForResult(contactPickIntent, CONTACT_PICK_CODE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CONTACT_PERMISSION_CODE -> {
                // grantResults can be empty when the permission request is interrupted, so the
                // length is checked before index 0 is read.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickContact()
                } else {
                    // When Android says a rationale should be shown, the explanation dialog is
                    // used. Otherwise asking again would not show a prompt, so the user is sent to
                    // the settings instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.READ_CONTACTS
                        )
                    ) {
                        permissionsNotGranted()
                    } else {
                        // Opens this app's details screen in system settings, with the package
                        // name passed as a package: URI, so the permission can be turned on there.
                        requireContext().toast(R.string.contact_permission_in_setting)
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", activity?.packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns a result other than RESULT_OK and leaves the form untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CONTACT_PICK_CODE -> {
                    var contactCursor: Cursor? = null
                    var detailCursor: Cursor? = null
                    // Queries the picked contact's URI for all columns. Only the first row is
                    // read.
                    contactCursor = data?.data?.let { uri ->
                        requireActivity().contentResolver.query(uri, null, null, null, null)
                    }
                    // Import counts as a success as soon as a contact row is found, even if no
                    // field ends up being filled.
                    if (contactCursor != null && contactCursor.moveToFirst()) {
                        isImportContactSuccess = true
                        val id =
                            contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID))

                        val name =
                            contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        // An empty display name leaves whatever name is already in the form.
                        if (!name.isNullOrEmpty()) {
                            viewbinding?.edtClientName?.setText(name)
                        }
                        // The contact _ID is joined into the selection string to fetch all email
                        // rows of this contact.
                        detailCursor = requireActivity().contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + id,
                            null,
                            null
                        )
                        if (detailCursor != null) {
                            while (detailCursor.moveToNext()) {
                                val address =
                                    detailCursor.getString(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                                val emailtype =
                                    detailCursor.getInt(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))
                                // Only non-empty work emails are used, and each one overwrites the
                                // last, so the final matching row ends up in the field.
                                if (address.isNotEmpty() && emailtype == ContactsContract.CommonDataKinds.Email.TYPE_WORK) {
                                    viewbinding?.edtEmail?.setText(address)
                                }
                            }
                            detailCursor.close()
                        }
                        val contactNumberStatus =
                            contactCursor.getString(
                                contactCursor.getColumnIndex(
                                    ContactsContract.Contacts.HAS_PHONE_NUMBER
                                )
                            )
                        // The phone table is queried only when HAS_PHONE_NUMBER reads 1.
                        if (contactNumberStatus.toInt() == 1) {
                            //phone number
                            detailCursor = requireActivity().contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                                null,
                                null
                            )
                            if (detailCursor != null) {
                                while (detailCursor.moveToNext()) {
                                    val number =
                                        detailCursor.getString(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA))
                                    val type =
                                        detailCursor.getInt(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                                    // Mobile numbers go to the mobile field, work numbers to the
                                    // phone field and work fax numbers to the fax field. Other
                                    // types are skipped, and a later row of the same type
                                    // overwrites an earlier one.
                                    when (type) {
                                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> {
                                            viewbinding?.edtMobile?.setText(number)
                                        }

                                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> {
                                            viewbinding?.edtPhone?.setText(number)
                                        }

                                        ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK -> {
                                            viewbinding?.edtFax?.setText(number)
                                        }
                                    }
                                }
                                detailCursor.close()
                            }
                        }
                        // The contact cursor is closed only after the email and phone queries,
                        // because its id and HAS_PHONE_NUMBER values are read along the way.
                        contactCursor.close()
                    }
                }
            }
        }
    }

    /**
     * Wraps onSaveClientEvent so that at most one save runs per call.
     */
    fun handleShowAdsWhenClickAddClient() {
        if (isAdShowing) {
            val activity = requireActivity()
            // If showInterstitialAd returns false, the save runs at once. Otherwise it is left to
            // the ad's onClosed callback.
            if (!adsManager.showInterstitialAd(
                    activity = activity,
                    eventType = AdsCondtionEventType.CLIENT_SAVE.name.lowercase(Locale.getDefault()),
                    showNow = true,
                    interstitialAdCallback = object : AdsManager.InterstitialAdCallback {
                        override fun onClosed() {
                            onSaveClientEvent()
                        }
                    }
                )
            ) {
                onSaveClientEvent()
            }
        } else {
            // The first save skips the ad, then the flag is set so later saves go through the ad
            // branch.
            onSaveClientEvent()
            isAdShowing = true
        }
    }
}
