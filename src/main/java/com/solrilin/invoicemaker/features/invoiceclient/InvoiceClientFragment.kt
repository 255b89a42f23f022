/*
 * Lets the user either pick an existing client from a list or fill in a form for a new one, then
 * hands the result to other screens as a SaveClientComplete event on RxBus. setupView wires the
 * widgets and observes the view model's LiveData, then asks it to load clients. Text watchers copy
 * each form field into a string property. The load result switches between list mode and form
 * mode, and onSaveInvoiceClientEvent, called from outside, reads those properties to decide what
 * to post. Contact import runs permission request, then the system picker, then content queries
 * that fill the form with setText.
 */
package com.solrilin.invoicemaker.features.invoiceclient

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.localevent.EmptyClient
import com.solrilin.invoicemaker.base_lib.localevent.InsertClientSuccessWithResult
import com.solrilin.invoicemaker.base_lib.localevent.LoadAllClientSuccess
import com.solrilin.invoicemaker.base_lib.localevent.SaveClientComplete
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.base_lib.utils.toast
import com.solrilin.invoicemaker.databinding.FragmentInvoiceClientBinding
import org.koin.android.ext.android.inject
import java.util.Date

class InvoiceClientFragment :
    BaseFragment<FragmentInvoiceClientBinding>(FragmentInvoiceClientBinding::class.java) {

    companion object {
        /**
         * Request codes tell the deprecated permission and activity-result callbacks below which
         * flow a result belongs to.
         */
        private const val CONTACT_PERMISSION_CODE = 1112
        private const val CONTACT_PICK_CODE = 2221
    }

    /**
     * Set by btnAdd to force form mode even when clients exist. It is cleared by loadDefault and
     * once onSaveInvoiceClientEvent has built a client.
     */
    var forceAdd = false
    /**
     * Written only from a LoadAllClientSuccess result. Together with forceAdd it selects form mode
     * in onSaveInvoiceClientEvent.
     */
    var isEmptyClient: Boolean = false
        private set
    private var isImportContactSuccess: Boolean = false
    /**
     * Mirrors switchSaveTo and decides whether a new client is inserted through the view model or
     * only posted.
     */
    private var isSaveTo: Boolean = false

    /**
     * Set by the adapter callback when a row is tapped and posted in list mode. When it is null on
     * save, a toast is shown instead.
     */
    var selectClient: Client? = null
    override val viewModel: InvoiceClientViewModel by inject()
    /**
     * Mirrored from edtClientName. While it is empty, saving in form mode is refused.
     */
    var clientName: String = ""
    private var email: String = ""
    private var phone: String = ""
    private var mobile: String = ""
    private var fax: String = ""
    private var contact: String = ""
    private var address1: String = ""
    private var address2: String = ""
    private var address3: String = ""

    /**
     * Lazy, so the adapter is built on first use in setupView. Its callback receives the tapped
     * Client.
     */
    private val clientAdapter: InvoiceClientAdapter by lazy {
        InvoiceClientAdapter {
            selectClient = it
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Layout animation played when the list lays out its items.
        val controller =
            AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_fall_down)
        viewbinding?.apply {
            rvClient.apply {
                adapter = clientAdapter
                itemAnimator = DefaultItemAnimator()
                layoutAnimation = controller
            }

            edtClientName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, p1: Int, count: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, before: Int, count: Int) {
                    // The "required" label follows the name field. Clearing the field shows it,
                    // and typing any character hides it.
                    tvClientNameRequire.isVisible = text.toString().isEmpty()
                    clientName = text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            // This watcher and the ones after it only copy the current text into a property.
            // Because setText during contact import also fires them, imported values reach the
            // properties without extra code.
            edtEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    email = text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            edtPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    phone = text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            edtMobile.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    mobile = text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            edtFax.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    fax = text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            edtContact.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    contact = text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            edtAddress1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    address1 = text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            edtAddress2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    address2 = text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            edtAddress3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    address3 = text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            // Goes straight to the picker when READ_CONTACTS is already granted. Otherwise the
            // request's answer arrives in onRequestPermissionsResult.
            btnImportContact.setOnSingleClickListener {
                if (checkContactPermission()) pickContact() else requestContactPermission()
            }

            // Switches to the empty form. loadDefault must run before forceAdd = true, because
            // loadDefault resets forceAdd to false.
            btnAdd.setOnSingleClickListener {
                emptyClientContainer.isVisible = true
                mainContainer.isVisible = false
                loadDefault()
                forceAdd = true
            }

            // Also fires when loadDefault unchecks the switch, so isSaveTo is set false twice on
            // reset.
            switchSaveTo.setOnCheckedChangeListener { _, isChecked ->
                isSaveTo = isChecked
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop with the fragment's view.
        handleLocalEvent()
        loadClients()
    }

    private fun handleLocalEvent() {
        // Both LiveData streams feed the same handler, which branches on the result's type.
        viewModel.loadAllClientLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }

        viewModel.insertClientLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
    }

    private fun handleBehaviorSuccess(result: BaseBehavior?) {
        when (result) {
            is LoadAllClientSuccess -> {
                viewbinding?.apply {
                    // An empty list shows the form and sets isEmptyClient, and leaves the adapter
                    // untouched. A non-empty list is shown reversed, so [A, B, C] appears as C, B,
                    // A. EmptyClient is posted in both cases.
                    isEmptyClient = result.listOfItem.isEmpty()
                    emptyClientContainer.isVisible = result.listOfItem.isEmpty()
                    mainContainer.isVisible = result.listOfItem.isNotEmpty()
                    if (result.listOfItem.isNotEmpty()) {
                        val listClient = result.listOfItem.reversed()
                        clientAdapter.setData(listClient)
                    }
                    RxBus.post(EmptyClient(isEmptyClient))
                }
            }

            is InsertClientSuccessWithResult -> {
                // After an insert, the form is reset, scrolled to the top and list mode is shown.
                // The adapter is not reloaded here.
                loadDefault()
                viewbinding?.scroller?.scrollTo(0, 0)
                viewbinding?.emptyClientContainer?.isVisible = false
                viewbinding?.mainContainer?.isVisible = true
                // Adds one for the client just inserted, which is not yet in the adapter. With 3
                // rows shown, 4 is logged.
                viewModel.logClientCount(clientAdapter.itemCount + 1)
                RxBus.post(SaveClientComplete(result.client))
            }

            else -> {}
        }
    }

    /**
     * The result reaches handleBehaviorSuccess through loadAllClientLiveData. The adapter's
     * selection is reset, but selectClient is left as it is.
     */
    fun loadClients() {
        viewModel.loadAllClients()
        resetSelectPosition()
    }

    fun onSaveInvoiceClientEvent() {
        // Form mode applies when no clients exist or Add was pressed. Otherwise the list selection
        // is used.
        if (isEmptyClient || forceAdd) {
            if (clientName.isNotEmpty()) {
                // listOfAddress always holds three entries, with empty strings included. updateAt
                // and createAt each come from their own Date() call.
                val client = Client(
                    name = clientName,
                    phone = phone,
                    mobilePhone = mobile,
                    email = email,
                    fax = fax,
                    contact = contact,
                    listOfAddress = listOf(address1, address2, address3),
                    updateAt = Date().time,
                    createAt = Date().time
                )
                // With the switch on, the event is posted later, from the
                // InsertClientSuccessWithResult branch. With it off, the client is posted at once
                // without being stored.
                if (isSaveTo) {
                    viewModel.logInvoiceActionEvent(InvoiceActionType.ADD_CLIENT)
                    viewModel.insertClient(client)
                } else {
                    RxBus.post(SaveClientComplete(client))
                }
                // Cleared as soon as the client is built, before any insert result arrives. The
                // form fields are not cleared here.
                forceAdd = false
            } else {
                // An empty name only shows the label. Nothing is posted and forceAdd stays set.
                viewbinding?.tvClientNameRequire?.isVisible = true
            }
        } else {
            if (selectClient != null) {
                RxBus.post(SaveClientComplete(selectClient!!))
            } else {
                context?.toast(R.string.select_client)
            }
        }
    }

    /**
     * Resets both the backing properties and the widgets. Clearing edtClientName fires its
     * watcher, which shows the "required" label, so the label is hidden again afterwards.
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
        isSaveTo = false
        forceAdd = false
        selectClient = null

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
            tvClientNameRequire.isVisible = false
            switchSaveTo.isChecked = false
        }

        resetSelectPosition()
    }

    /**
     * True only when READ_CONTACTS is granted.
     */
    private fun checkContactPermission(): Boolean {
        val result =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun requestContactPermission() {
        // Uses the fragment's requestPermissions, so the answer comes to this fragment's
        // onRequestPermissionsResult with CONTACT_PERMISSION_CODE.
        requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), CONTACT_PERMISSION_CODE)
    }

    @Suppress("DEPRECATION")
    private fun pickContact() {
        val contactPickerIntent =
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        startActivityForResult(contactPickerIntent, CONTACT_PICK_CODE)
    }

    private fun permissionsNotGranted() {
        // A non-cancelable dialog whose only button asks for the permission again.
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.permission_required))
            .setMessage(getString(R.string.contact_permission))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.grant)) { _, _ ->
                requestContactPermission()
            }
            .show()
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // An empty grantResults array, as happens when a request is interrupted, is treated as
            // a denial.
            CONTACT_PERMISSION_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact()
            } else {
                // Returns true when the user denied the permission but may still be asked again,
                // which leads to the explanation dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_CONTACTS
                    )
                ) {
                    permissionsNotGranted()
                } else {
                    // Permission permanently denied: send the user to the app settings screen
                    requireContext().toast(R.string.contact_permission_in_setting)
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A package: URI for the host activity opens that app's details page in system
                    // settings.
                    val uri = Uri.fromParts("package", activity?.packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CONTACT_PICK_CODE -> {
                    val contactUri = data!!.data!!
                    val cr = requireActivity().contentResolver
                    val cursor = cr.query(contactUri, null, null, null, null)!!
                    // Only the first row of the picked contact is read. If the cursor is empty,
                    // nothing is imported.
                    if (cursor.moveToFirst()) {
                        isImportContactSuccess = true
                        // The contact's _id keys the e-mail and phone queries below. display_name
                        // goes through setText, so the watcher updates clientName.
                        val contactId = cursor.getString(cursor.getColumnIndex("_id"))
                        val name = cursor.getString(cursor.getColumnIndex("display_name"))

                        if (name.isNotEmpty()) {
                            viewbinding?.edtClientName?.setText(name)
                        }

                        // Selects e-mail data rows whose CONTACT_ID equals the picked id. The
                        // selection string is built by concatenation.
                        val emailCursor =
                            requireActivity().contentResolver.query(
                                Email.CONTENT_URI,
                                null,
                                Email.CONTACT_ID + " = " + contactId,
                                null,
                                null
                            )

                        if (emailCursor != null) {
                            // Only the work e-mail address is imported
                            while (emailCursor.moveToNext()) {
                                val emailAddress =
                                    emailCursor.getString(emailCursor.getColumnIndex(Email.DATA))
                                val emailType = emailCursor.getInt(emailCursor.getColumnIndex(Email.TYPE))
                                // Each matching row overwrites the field, so with two work
                                // addresses the last one read stays.
                                if (emailAddress.isNotEmpty() && emailType == Email.TYPE_WORK) {
                                    viewbinding?.edtEmail?.setText(emailAddress)
                                }

                            }
                            emailCursor.close()
                        }

                        // HAS_PHONE_NUMBER is read as a string and converted. The phone table is
                        // only queried when it equals 1.
                        val hasPhoneNumber =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        if (hasPhoneNumber.toInt() == 1) {
                            val phoneCursor =
                                requireActivity().contentResolver.query(
                                    CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                    null,
                                    null
                                )

                            if (phoneCursor != null) {
                                while (phoneCursor.moveToNext()) {
                                    val phoneNumber = phoneCursor.getString(
                                        phoneCursor.getColumnIndex(
                                            CommonDataKinds.Phone.NUMBER
                                        )
                                    )
                                    val phoneType =
                                        phoneCursor.getInt(phoneCursor.getColumnIndex(CommonDataKinds.Phone.TYPE))
                                    // Only mobile, work and work-fax numbers are used, and other
                                    // types are skipped. Two numbers of the same type leave the
                                    // one read last.
                                    when (phoneType) {
                                        CommonDataKinds.Phone.TYPE_MOBILE -> {
                                            viewbinding?.edtMobile?.setText(phoneNumber)
                                        }

                                        CommonDataKinds.Phone.TYPE_WORK -> {
                                            viewbinding?.edtPhone?.setText(phoneNumber)
                                        }

                                        CommonDataKinds.Phone.TYPE_FAX_WORK -> {
                                            viewbinding?.edtFax?.setText(phoneNumber)
                                        }
                                    }
                                }

                                phoneCursor.close()
                            }
                        }

                        // The main cursor is closed only after the e-mail and phone queries that
                        // depend on its id.
                        cursor.close()
                    }
                }
            }
        }
    }

    /**
     * Delegates to the adapter. The selectClient property is not touched here.
     */
    private fun resetSelectPosition() {
        clientAdapter.resetSelectPosition()
    }
}
