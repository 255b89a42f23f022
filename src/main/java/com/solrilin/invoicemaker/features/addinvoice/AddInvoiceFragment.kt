/*
 * Runs the screen that creates or edits one invoice. It holds the draft as mutable state: dates,
 * terms, client, items, photos, discount, tax, shipping fee and note. It shows that state in the
 * bound views and recomputes the money totals whenever items, discount, tax or shipping change.
 * Taps post RxBus events that open other screens or bottom sheets, and the answers come back as
 * RxBus events handled in handleLocalEvents. Saving, previewing, printing and sharing first store
 * content-URI photos, then build an Invoice and pass it to the view model. The view model's
 * LiveData results return through handleBehaviorSuccess, and loadDefaults or editInvoice reset or
 * fill the draft.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import com.sa90.materialarcmenu.ArcMenu
import com.solrilin.invoicemaker.MILLISECONDS_IN_14_DAY
import com.solrilin.invoicemaker.MILLISECONDS_IN_30_DAY
import com.solrilin.invoicemaker.MILLISECONDS_IN_3_DAY
import com.solrilin.invoicemaker.MILLISECONDS_IN_7_DAY
import com.solrilin.invoicemaker.OnSaveTaxComplete
import com.solrilin.invoicemaker.OnSaveTerms
import com.solrilin.invoicemaker.OnTaxChoose
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.SDF
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import com.solrilin.invoicemaker.base_lib.extension.percentage
import com.solrilin.invoicemaker.base_lib.extension.toPercentage
import com.solrilin.invoicemaker.base_lib.localevent.CreatePdfSuccess
import com.solrilin.invoicemaker.base_lib.localevent.DeleteInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.localevent.DiscountType
import com.solrilin.invoicemaker.base_lib.localevent.InsertInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceComplete
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import com.solrilin.invoicemaker.base_lib.localevent.OnSaveInvoiceNumber
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoiceItem
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoiceNumber
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoicePhoto
import com.solrilin.invoicemaker.base_lib.localevent.OpenTerms
import com.solrilin.invoicemaker.base_lib.localevent.QuickMenuType
import com.solrilin.invoicemaker.base_lib.localevent.SaveClientComplete
import com.solrilin.invoicemaker.base_lib.localevent.SaveInvoiceComplete
import com.solrilin.invoicemaker.base_lib.localevent.SaveItemComplete
import com.solrilin.invoicemaker.base_lib.localevent.SavePhotoComplete
import com.solrilin.invoicemaker.base_lib.localevent.TakePhotoType
import com.solrilin.invoicemaker.base_lib.localevent.TaxType
import com.solrilin.invoicemaker.base_lib.localevent.UpdateInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.management.AdsCondtionEventType
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.NextActionEventType
import com.solrilin.invoicemaker.base_lib.management.StatusEventType
import com.solrilin.invoicemaker.base_lib.observer.ScreenShotObserver
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.base_lib.utils.showYesNoDialog
import com.solrilin.invoicemaker.base_lib.utils.toast
import com.solrilin.invoicemaker.databinding.FragmentAddInvoiceBinding
import com.solrilin.invoicemaker.features.bottomsheet.BottomSheetAction
import com.solrilin.invoicemaker.features.bottomsheet.BottomSheetFactory
import com.solrilin.invoicemaker.features.pdfviewer.PdfViewerActivity
import com.solrilin.invoicemaker.model.Discount
import com.solrilin.invoicemaker.model.Tax
import com.solrilin.invoicemaker.utils.CurrencyManager
import com.solrilin.invoicemaker.utils.PDFDocumentAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.get

class AddInvoiceFragment : BaseFragment<FragmentAddInvoiceBinding>(FragmentAddInvoiceBinding::class.java) {

    public override val viewModel: AddInvoiceViewModel by lazy {
        get()
    }

    private val adsManager: AdsManager by lazy {
        get()
    }

    private val currencyManager: CurrencyManager by lazy {
        get()
    }

    /**
     * Display form of the invoice number. It starts as Utils.handleInvoiceNumber of the view
     * model's counter, is replaced by OnSaveInvoiceNumber events or by the stored number when
     * editing, and is written into every Invoice built here.
     */
    private var invoiceNumberAsString = ""
    /**
     * Goes with invoiceNumberAsString into each built Invoice and into OpenInvoiceNumber.
     * loadDefaults resets it to true; editInvoice takes the stored flag, or false when it is null.
     */
    private var isAutoGen = true
    private var terms = ""

    /**
     * The working item list behind the items RecyclerView. The subtotal, tax and discount methods
     * read it directly, and the adapter is refreshed by passing it to setData after each change.
     */
    val listOfItemInvoice = mutableListOf<ItemInvoice>()

    /**
     * Index of the item row being edited, or -1 when none is. The SaveItemComplete handler treats
     * any value that is in range as "replace this row" and then resets it to -1.
     */
    var lastedEditPos = -1

    /**
     * The working photo list behind the photo RecyclerView. Entries whose path contains "content"
     * are copied by saveInvoicePhoto before any invoice is built.
     */
    var listOfInvoicePhoto: MutableList<InvoicePhoto> = mutableListOf()

    /**
     * Index of the photo being edited, or -1. The SavePhotoComplete handler uses it to delete or
     * replace that photo.
     */
    var lastedEditPhotoPos = -1

    private val pref: IStorage by lazy {
        get()
    }
    /**
     * Built lazily because it needs requireContext(), so it must first be touched while the
     * fragment is attached.
     */
    private val screenShotObserver: ScreenShotObserver by lazy {
        ScreenShotObserver(requireContext(), ScreenShotCaptureHandler(this))
    }

    /**
     * Keeps the observer registered only while the fragment is shown. Hiding unregisters it and
     * showing registers it again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            screenShotObserver.unregister()
        } else {
            screenShotObserver.register()
        }
    }

    /**
     * A hidden fragment was already unregistered in onHiddenChanged, so only a visible one
     * unregisters here, before the base class tears down.
     */
    override fun onDestroy() {
        if (!isHidden) {
            screenShotObserver.unregister()
        }
        super.onDestroy()
    }

    /**
     * Lazy so the adapter is created on first use with this fragment's edit and remove handlers
     * and the shared currencyManager for formatting.
     */
    val invoiceItemAdapter by lazy {
        InvoiceItemAdapter(
            InvoiceItemEditHandler(this),
            InvoiceItemRemoveHandler(this),
            currencyManager
        )
    }

    val invoicePhotoAdapter by lazy {
        InvoicePhotoAdapter(
            InvoicePhotoEditHandler(this),
            InvoicePhotoRemoveHandler(this)
        )
    }

    /**
     * Wires every control of the form, then registers the event listeners and loads an empty
     * draft. The other methods rely on arcMenuInvoice, which is assigned here.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        // One layout animation controller is shared by the item list and the photo list.
        val controller =
            AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_fall_down)
        viewbinding?.apply {
            // Must be assigned before the quick menu listener and buttons below are used. The
            // lateinit field throws UninitializedPropertyAccessException if it is read before
            // setupView.
            arcMenuInvoice = layoutRoot.findViewWithTag("arc_menu_invoice")

            invoiceNumberContainer.setOnSingleClickListener {
                // Sends the current display number, the view model's counter and the auto-generate
                // flag. The chosen number comes back as OnSaveInvoiceNumber.
                RxBus.post(OpenInvoiceNumber(invoiceNumberAsString, viewModel.currentInvoiceNumber, isAutoGen))
            }

            dateIssueContainer.setOnSingleClickListener {
                Utils.showCalendar(requireContext(), null, issueDate, null, IssueDateSelectedHandler(this@AddInvoiceFragment))
            }

            dueDateContainer.setOnSingleClickListener {
                // The current issueDate is passed as an extra argument to the due date calendar,
                // beside the current dueDate.
                Utils.showCalendar(
                    requireContext(),
                    null,
                    dueDate,
                    issueDate,
                    DueDateTermHandler(this@AddInvoiceFragment)
                )
            }

            termContainer.setOnSingleClickListener {
                // A null issueDate is sent as 0. The chosen term comes back as OnSaveTerms, which
                // recomputes dueDate from issueDate.
                RxBus.post(OpenTerms(selectedTerms, issueDate ?: 0L))
            }

            billToContainer.setOnSingleClickListener(OpenInvoiceClientHandler)

            discountContainer.setOnSingleClickListener {
                showDiscountBottomSheet()
            }

            taxContainer.setOnSingleClickListener {
                showTaxBottomSheet()
            }

            // Parses each edit of the discount field into discountAmount and recomputes the
            // totals. Empty text after Utils.handleDisplayText gives zero, so clearing the field
            // removes the discount's effect.
            edtDiscountAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // toBigDecimal throws NumberFormatException if the handled text is not empty
                    // but is not a plain number.
                    Utils.handleDisplayText(s.toString()).also { str ->
                        discountAmount = if (str.isNotEmpty()) {
                            str.toBigDecimal()
                        } else {
                            BigDecimal.ZERO
                        }
                    }
                    countBalanceDue()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            // On focus the field shows the raw number for editing. On blur it shows "n%" or the
            // formatted currency. Each setText fires the watcher above again, so discountAmount is
            // re-parsed from the new text.
            edtDiscountAmount.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // discountAmount must not be null when the field gains focus, or the !!
                    // throws.
                    edtDiscountAmount.setText(discountAmount!!.toPlainString())
                } else {
                    when (selectedDiscount?.discountType) {
                        DiscountType.PERCENTAGE -> {
                            edtDiscountAmount.setText("${discountAmount?.toPlainString()}%")
                        }
                        DiscountType.FLAT_AMOUNT -> {
                            edtDiscountAmount.setText(currencyManager.convertCurrency(discountAmount))
                        }
                        else -> {
                        }
                    }
                }
            }

            addItemContainer.setOnSingleClickListener {
                // The flag tells the item screen whether the tax mode is PER_ITEM. New or edited
                // items come back as SaveItemComplete.
                RxBus.post(
                    OpenInvoiceItem(selectedTax?.taxType == TaxType.PER_ITEM)
                )
            }

            rvItem.apply {
                adapter = invoiceItemAdapter
                itemAnimator = DefaultItemAnimator()
                layoutAnimation = controller
            }

            rvPhoto.apply {
                adapter = invoicePhotoAdapter
                itemAnimator = DefaultItemAnimator()
                layoutAnimation = controller
            }

            // The hint shows zero in the current currency format.
            edtShippingFee.hint = currencyManager.convertCurrency(0.toBigDecimal())

            // Same parse-and-recompute as the discount field, feeding shippingFee, which
            // countBalanceDue adds on top of the total.
            edtShippingFee.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Utils.handleDisplayText(s.toString()).also { str ->
                        shippingFee = if (str.isNotEmpty()) {
                            str.toBigDecimal()
                        } else {
                            BigDecimal.ZERO
                        }
                    }
                    countBalanceDue()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Raw number while focused, currency text after. Like the discount field, each setText
            // re-runs the watcher.
            edtShippingFee.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    edtShippingFee.setText(shippingFee.toPlainString())
                } else {
                    edtShippingFee.setText(currencyManager.convertCurrency(shippingFee))
                }
            }

            edtNote.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // note is copied into every Invoice built here. It does not affect the totals.
                    note = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            edtNote.setOnSingleClickListener(ScrollToBottomHandler(this))

            edtNote.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Scrolls to the bottom half a second after the note gains focus, which gives
                    // the layout time to change before the scroll.
                    scroller.postDelayed({
                        scroller.fullScroll(View.FOCUS_DOWN)
                    }, 500)
                }
            }

            addPhotoContainer.setOnSingleClickListener {
                showPhotoBottomSheet()
            }

            // Vibrates, then goes through the interstitial ad gate before processButtonMark saves
            // the new status.
            btnMarkPaid.setOnSingleClickListener {
                vibrator()
                handleShowAdsWhenClickMarPaid()
            }

            arcMenuInvoice.setStateChangeListener(QuickMenuStateListener(this))

            arrow5.setOnSingleClickListener(ClientClearHandler(this, this@AddInvoiceFragment))

            dimView.setOnSingleClickListener {
                arcMenuInvoice.toggleMenu()
            }

            // Logs the action and closes the quick menu before asking for confirmation.
            btnDelete.setOnSingleClickListener {
                viewModel.logNextActionEvent(NextActionEventType.DELETE)
                arcMenuInvoice.toggleMenu()
                // A saved invoice is deleted through the view model, and the result comes back as
                // DeleteInvoiceSuccess. An unsaved draft has nothing to delete, so confirming only
                // posts SaveInvoiceComplete and dismisses the dialog.
                requireContext().showYesNoDialog(
                    R.string.sure_delete_invoice,
                    R.string.delete_,
                    R.string.cancel,
                    negativeAction = { dialog, which -> dialog.dismiss() },
                    positiveAction = { dialog, which ->
                        editingInvoice?.let { item ->
                            viewModel.deleteInvoice(item)
                        } ?: run {
                            RxBus.post(SaveInvoiceComplete)
                            dialog.dismiss()
                        }
                    }
                )
            }

            // Preview needs no ad gate. It marks PREVIEW so that the CreatePdfSuccess result opens
            // the viewer.
            btnPreview.setOnSingleClickListener {
                viewModel.logNextActionEvent(NextActionEventType.PREVIEW)
                selectedQuickMenu = QuickMenuType.PREVIEW
                createTempInvoice()
                arcMenuInvoice.toggleMenu()
            }

            btnPrint.setOnSingleClickListener {
                handleShowAdsWhenClickPrint()
            }

            btnShare.setOnSingleClickListener {
                handleShowAdsWhenClickShare()
            }

            // Duplication only changes state here. It sets isDuplicated and gives the draft a
            // fresh number from the current counter. The next onSaveInvoice then inserts a new
            // invoice instead of updating the edited one.
            btnDuplicate.setOnSingleClickListener {
                viewModel.logNextActionEvent(NextActionEventType.DUPLICATE)
                // Allowed once per edited invoice. A new draft, or an invoice already duplicated,
                // only shows the cannot-duplicate toast.
                if (editingInvoice != null && !isDuplicated) {
                    isDuplicated = true
                    arcMenuInvoice.toggleMenu()
                    invoiceNumberAsString = Utils.handleInvoiceNumber(viewModel.currentInvoiceNumber)
                    tvInvoiceNumber.text = invoiceNumberAsString
                    context?.toast(R.string.duplicated)
                } else {
                    context?.toast(R.string.cannot_duplicate)
                }
            }
        }

        // Listeners are registered before loadDefaults so the view state it sets is final.
        // loadDefaults also clears the shipping field and note, which runs their text watchers.
        handleLocalEvents()

        loadDefaults()
    }

    /**
     * Subscribes to [clazz] events of [RxBus] on the main thread, tracked under this listener's id.
     */
    private inline fun <T : Any> RxBusListener.createDisposable(
        clazz: Class<T>,
        crossinline onEvent: (T) -> Unit
    ) {
        // All subscriptions of this listener share one CompositeDisposable stored in
        // RxBus.tracking under viewUUID. It is created the first time this id subscribes.
        if (RxBus.tracking[viewUUID] == null) {
            RxBus.tracking[viewUUID] = CompositeDisposable()
        }
        showLog("Rxbus, New event listener: $viewUUID")
        // ofType keeps only events of the given class. observeOn moves delivery to the main thread
        // so the handlers can touch views.
        RxBus.tracking[viewUUID]?.add(
            RxBus.publisher.ofType(clazz)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<T> { onEvent(it) })
        )
    }

    /**
     * Registers the RxBus handlers for results from the other screens, then the LiveData observers
     * for view model results. All the LiveData results are routed to handleBehaviorSuccess.
     */
    private fun handleLocalEvents() {
        // Shows and stores the number picked on the number screen, together with its auto-generate
        // flag.
        this@AddInvoiceFragment.createDisposable(OnSaveInvoiceNumber::class.java) {
            viewbinding?.tvInvoiceNumber?.text = it.invoiceNumberAsString
            invoiceNumberAsString = it.invoiceNumberAsString
            isAutoGen = it.isAutoGen
        }
        this@AddInvoiceFragment.createDisposable(OnSaveTerms::class.java) {
            viewbinding?.apply {
                // Values 0 to 4 are presets and show the label carried by the event. Any other
                // value is a custom due date and shows the custom label.
                tvTerm.text = when (it.value) {
                    0L,
                    1L,
                    2L,
                    3L,
                    4L -> {
                        it.terms
                    }
                    else -> {
                        getString(R.string.custom)
                    }
                }
                // Offsets are in milliseconds for presets 1 to 4: 3, 7, 14 and 30 days. A custom
                // value is an absolute due date, so it is turned back into an offset from the issue
                // date.
                val afterDueDate = when (it.value) {
                    0L -> {
                        0L
                    }
                    1L -> {
                        MILLISECONDS_IN_3_DAY
                    }
                    2L -> {
                        MILLISECONDS_IN_7_DAY
                    }
                    3L -> {
                        MILLISECONDS_IN_14_DAY
                    }
                    4L -> {
                        MILLISECONDS_IN_30_DAY
                    }
                    else -> {
                        it.value - (issueDate ?: 0L)
                    }
                }

                // An offset of zero (due on receipt, or a custom date equal to the issue date)
                // hides the due date row.
                dueDateContainer.visibility = if (afterDueDate == 0L) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // For a custom value D the offset is D minus issueDate, so dueDate comes back as
                // D. For preset 2 it is issueDate plus the 7-day constant. If issueDate is null,
                // dueDate becomes null and the shown due date is left as it was.
                dueDate = issueDate?.plus(afterDueDate)
                dueDate?.let {
                    tvDueDate.text = SDF.format(Date(it))
                }
            }
            // Stored after the views are updated. Later builds of Invoice save this value as
            // terms, and editInvoice maps it back to a label.
            selectedTerms = it.value
        }
        // Stores the chosen client and switches the arrow to a close icon. The close icon is what
        // ClientClearHandler is attached to.
        this@AddInvoiceFragment.createDisposable(SaveClientComplete::class.java) {
            selectClient = it.client
            viewbinding?.apply {
                arrow5.setImageResource(R.drawable.ic_close_gray)
                lbAddClient.text = it.client.name
            }
        }
        // Replaces the whole tax choice, including its rate and inclusive flag, and recomputes so
        // the tax and totals rows match it.
        this@AddInvoiceFragment.createDisposable(OnSaveTaxComplete::class.java) { event ->
            selectedTax = event.tax
            viewbinding?.apply {
                tvTax.text = event.tax.taxName
            }
            countBalanceDue()
        }
        // One returned item with a valid edit index replaces that row in place. Anything else,
        // including several items or a stale index, is appended. Example: with 3 rows and
        // lastedEditPos = 1, a single item replaces row 1; two items are both appended.
        this@AddInvoiceFragment.createDisposable(SaveItemComplete::class.java) {
            if (lastedEditPos != -1 && lastedEditPos < listOfItemInvoice.size && it.itemList.size == 1) {
                listOfItemInvoice.removeAt(lastedEditPos)
                listOfItemInvoice.add(lastedEditPos, it.itemList[0])
                lastedEditPos = -1
            } else {
                listOfItemInvoice.addAll(it.itemList)
            }
            // The adapter gets the working list itself, then the totals are recomputed from it.
            invoiceItemAdapter.setData(listOfItemInvoice)
            countBalanceDue()
        }

        // While a photo is being edited, an empty result deletes it and a single photo replaces
        // it. Otherwise the returned photos are appended. The index is reset only in the first two
        // cases.
        this@AddInvoiceFragment.createDisposable(SavePhotoComplete::class.java) {
            if (lastedEditPhotoPos != -1 && lastedEditPhotoPos < listOfInvoicePhoto.size && it.photoList.isEmpty()) {
                listOfInvoicePhoto.removeAt(lastedEditPhotoPos)
                lastedEditPhotoPos = -1
            } else if (lastedEditPhotoPos != -1 && lastedEditPhotoPos < listOfInvoicePhoto.size && it.photoList.size == 1) {
                listOfInvoicePhoto.removeAt(lastedEditPhotoPos)
                listOfInvoicePhoto.add(lastedEditPhotoPos, it.photoList[0])
                lastedEditPhotoPos = -1
            } else {
                listOfInvoicePhoto.addAll(it.photoList)
            }
            invoicePhotoAdapter.setData(listOfInvoicePhoto)
        }

        // Insert, update, delete, loading and PDF results all go to handleBehaviorSuccess. Tying
        // them to viewLifecycleOwner stops delivery after the view is destroyed.
        viewModel.insertInvoiceLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }

        viewModel.updateInvoiceLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }

        viewModel.deleteInvoiceLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }

        viewModel.loadingStateLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }

        viewModel.createPdfLiveDate.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
    }

    /**
     * Reacts to view model results. Saves and deletes end the form with SaveInvoiceComplete,
     * loading toggles the spinner, and a finished PDF is previewed, printed or shared depending on
     * selectedQuickMenu.
     */
    private fun handleBehaviorSuccess(it: BaseBehavior) {
        when (it) {
            is InsertInvoiceSuccess -> {
                // Only an insert advances the stored counter, so the next new draft gets the
                // following number. An update or a delete leaves it unchanged.
                viewModel.updateInvoiceNumber(viewModel.currentInvoiceNumber + 1)
                viewbinding?.scroller?.post {
                    viewbinding?.scroller?.scrollTo(0, 0)
                }
                viewModel.logInvoiceCountEvent()
                RxBus.post(SaveInvoiceComplete)
            }
            is UpdateInvoiceSuccess, DeleteInvoiceSuccess -> {
                viewbinding?.scroller?.post {
                    viewbinding?.scroller?.scrollTo(0, 0)
                }
                RxBus.post(SaveInvoiceComplete)
            }

            is BaseBehavior.LoadingState -> {
                if (it.isShow) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }

            is CreatePdfSuccess -> {
                // The path is kept so that later temporary invoices carry it as pdfPath.
                pdfPath = it.path
                // selectedQuickMenu was set by the button that asked for the PDF. When it is null,
                // nothing more happens.
                when (selectedQuickMenu) {
                    QuickMenuType.PREVIEW -> {
                        pdfPath?.also {
                            PdfViewerActivity.start(
                                requireContext(),
                                pdfPath!!,
                                viewbinding?.tvInvoiceNumber?.text.toString()
                            )
                        }
                    }

                    QuickMenuType.PRINT -> {
                        pdfPath?.also {
                            printPDF(pdfPath!!)
                        }
                    }

                    QuickMenuType.SHARE -> {
                        pdfPath?.also {
                            sharePDF(pdfPath!!)
                        }
                    }

                    else -> {
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Sends the PDF file to the system print service through PDFDocumentAdapter. A random UUID
     * serves as the print job name, with default print attributes.
     */
    private fun printPDF(path: String) {
        val printManager =
            requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager

        val printAdapter = PDFDocumentAdapter(File(path))
        printManager.print(
            UUID.randomUUID().toString(),
            printAdapter,
            PrintAttributes.Builder().build()
        )
    }

    /**
     * Shares the PDF through an ACTION_SEND chooser.
     */
    private fun sharePDF(path: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "application/pdf"
        // FileProvider turns the file into a content URI under the authority packageName +
        // ".provider". That authority must match a provider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        share.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                File(path)
            )
        )
        share.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
        share.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
        startActivity(Intent.createChooser(share, context?.getString(R.string.share_intent_title)))
    }

    /**
     * The last computed shipping fee plus total. It is written into each built Invoice.
     */
    private var balanceDue = BigDecimal.ZERO

    /**
     * Recomputes all money rows in dependency order. The subtotal comes first because discount and
     * tax read it, and tax comes before total because countTotal reads it. Example: subtotal 100,
     * discount 10, tax 9 on the total and shipping 5 give total 99 and balance 104.
     */
    fun countBalanceDue() {
        countSubTotal()
        countTax()
        countTotal()
        balanceDue = shippingFee.add(total)
        viewbinding?.tvBalanceDue?.text =
            currencyManager.convertCurrency(balanceDue)
    }

    /**
     * Applies the invoice discount and the tax to the subtotal according to the tax mode, then
     * stores and shows the result.
     */
    private fun countTotal() {
        // Deducted tax is taken off. Example: subtotal 100, discount 10 and tax 9 give 81.
        val totalTmp = if (selectedTax?.taxType == TaxType.DEDUCTED) {
            subTotal.subtract(countDiscount())
                .subtract(tax)
        } else if (selectedTax?.isInclusive == true) {
            subTotal.subtract(countDiscount())
        } else {
            subTotal.subtract(countDiscount())
                .add(tax)
        }

        total = totalTmp
        viewbinding?.tvTotal?.text =
            currencyManager.convertCurrency(
                totalTmp
            )
    }

    private var tax = BigDecimal.ZERO

    /**
     * Sums the tax of every taxable item that has a quantity and a price, then updates the tax
     * label and amount. Items with taxable false or null add nothing.
     */
    private fun countTax() {
        tax = BigDecimal.ZERO
        listOfItemInvoice.filter { it.taxable == true }.forEach { item ->
            if (item.qty != null && item.price != null) {
                // With no tax chosen, isTaxIncluded is false and the mode is null. That case falls
                // into the else branch and adds zero.
                val isTaxIncluded = selectedTax?.isInclusive ?: false
                val selectedTaxType = selectedTax?.taxType

                val taxAmount =
                    when (selectedTaxType) {
                        TaxType.PER_ITEM -> {
                            // Per-item tax uses the item's own rate and ignores the invoice discount share
                            val subTotalWithItemDiscount =
                                item.qty!!.multiply(item.price).minus(countDiscountOnItem(item))
                            // The rate comes from the item itself, unlike the other modes, which
                            // use selectedTax.rate.
                            val taxPercentage = item.rate?.toPercentage()
                            if (isTaxIncluded) {
                                // The inclusive case takes the tax out of a gross amount. With p
                                // from toPercentage, qty 2 × price 55 = 110 and p = 0.1 give 110 /
                                // 1.1 = 100.00, rounded half up to 2 places, × 0.1 = 10.000.
                                // Exclusive would be 110 × 0.1 = 11.0.
                                subTotalWithItemDiscount.divide(
                                    BigDecimal.ONE.add(taxPercentage),
                                    2,
                                    RoundingMode.HALF_UP
                                ).multiply(
                                    taxPercentage
                                )
                            } else {
                                subTotalWithItemDiscount.multiply(
                                    taxPercentage
                                )
                            }
                        }
                        TaxType.ON_TOTAL -> {
                            // The base is the item total after its own discount and after its
                            // share of the invoice discount. Example: an item worth 60 of a
                            // subtotal of 90 with a discount of 9 carries 5.994, leaving a base of
                            // 54.006.
                            val subTotalWithDiscount =
                                item.qty!!.multiply(item.price).minus(countDiscountOnItem(item))
                                    .minus(countDiscountAmountOnItem(item))

                            val taxRatePercentage = selectedTax?.rate?.toPercentage()
                            if (isTaxIncluded) {
                                // Same gross-to-tax step as PER_ITEM, but the division keeps 4
                                // decimal places instead of 2.
                                subTotalWithDiscount.divide(
                                    BigDecimal.ONE + taxRatePercentage!!,
                                    4,
                                    RoundingMode.HALF_UP
                                ).times(
                                    taxRatePercentage
                                )
                            } else {
                                subTotalWithDiscount.times(
                                    taxRatePercentage!!
                                )
                            }
                        }
                        // Uses the same discounted base as ON_TOTAL but ignores the inclusive
                        // flag. The amount is then subtracted in countTotal rather than added.
                        TaxType.DEDUCTED -> {
                            val subTotalWithDiscount =
                                item.qty!!.multiply(item.price).minus(countDiscountOnItem(item))
                                    .minus(countDiscountAmountOnItem(item))
                            val taxRatePercentage =
                                selectedTax?.rate?.toPercentage()
                            subTotalWithDiscount.times(
                                taxRatePercentage!!
                            )
                        }
                        else -> {
                            BigDecimal.ZERO
                        }
                    }
                tax = tax.plus(taxAmount)
            }
        }

        // The tax label shows the rate only for the two modes that use a single invoice-wide rate,
        // for example "10%" through the tax_holder format. Other modes show the plain tax label.
        val text = when (selectedTax?.taxType) {
            TaxType.ON_TOTAL, TaxType.DEDUCTED -> {
                selectedTax?.rate?.toPlainString() ?: ""
            }
            else -> {
                ""
            }
        }

        viewbinding?.apply {
            if (text.isNotEmpty()) {
                lbTax.text = requireContext().getString(R.string.tax_holder).format("$text%")
            } else {
                lbTax.text = context?.getString(R.string.tax)
            }

            tvTax.text = currencyManager.convertCurrency(tax)
        }
    }

    /**
     * Spreads the invoice discount over items in proportion to each item's net value. The share is
     * the item net divided by the subtotal, rounded down to 3 places, times the invoice discount.
     * Example: 30 / 90 gives 0.333, times 9 = 2.997.
     */
    private fun countDiscountAmountOnItem(item: ItemInvoice): BigDecimal {
        return try {
            if (item.qty != null && item.price != null) {
                val totalDiscount = countDiscount()
                val totalItemPrice = item.qty!!.multiply(item.price).minus(countDiscountOnItem(item))
                // Rounding down to 3 places means the shares can add up to slightly less than the
                // whole discount.
                totalItemPrice.divide(subTotal, 3, RoundingMode.DOWN).times(
                    totalDiscount
                )
            } else {
                BigDecimal.ZERO
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
            BigDecimal.ZERO
        }
    }

    /**
     * The invoice-level discount in money. A percentage is applied to the current subtotal through
     * percentage, and a flat amount is used as it is. discountAmount must be non-null whenever a
     * discount type is selected.
     */
    private fun countDiscount(): BigDecimal {
        return when (selectedDiscount?.discountType) {
            DiscountType.PERCENTAGE -> {
                subTotal.percentage(discountAmount!!)
            }
            DiscountType.FLAT_AMOUNT -> {
                discountAmount!!
            }
            else -> {
                BigDecimal.ZERO
            }
        }
    }

    /**
     * The item's own discount in money, chosen by comparing the stored discountType string with
     * the enum names. An item without a quantity or price gets zero.
     */
    private fun countDiscountOnItem(item: ItemInvoice): BigDecimal {
        var discount = BigDecimal.ZERO
        if (item.qty != null && item.price != null) {
            discount = when {
                item.discountType == DiscountType.NO_DISCOUNT.toString() -> {
                    BigDecimal.ZERO
                }

                item.discountType == DiscountType.PERCENTAGE.toString() -> {
                    item.qty!!.multiply(
                        item.price!!
                    ).percentage(item.discountAmount!!)
                }
                item.discountType == DiscountType.FLAT_AMOUNT.toString() -> {
                    item.discountAmount!!
                }
                else -> BigDecimal.ONE
            }
        }
        return discount
    }

    /**
     * The sum of item totals after each item's own discount, before the invoice discount.
     * countSubTotal rebuilds it from listOfItemInvoice.
     */
    private var subTotal: BigDecimal = BigDecimal.ZERO

    /**
     * Parsed from the shipping field by its watcher, or loaded from the edited invoice. It is
     * added on top of the total in countBalanceDue.
     */
    private var shippingFee: BigDecimal = BigDecimal.ZERO

    private var total: BigDecimal = BigDecimal.ZERO

    /**
     * Rebuilds subTotal from scratch on each call so removed or replaced items leave no trace.
     * Items without a quantity or price are skipped.
     */
    private fun countSubTotal() {
        subTotal = BigDecimal.ZERO
        listOfItemInvoice.forEach { it ->
            if (it.qty != null && it.price != null) {
                // A discount counts only when the amount is non-null and the type is not
                // NO_DISCOUNT. Percentages go through percentage, and every other type subtracts
                // the amount as money. Example: qty 2, price 50, flat 10 gives 90.
                subTotal += (if (it.discountAmount != null && it.discountType != DiscountType.NO_DISCOUNT.toString()) {
                    when {
                        it.discountType == DiscountType.PERCENTAGE.toString() -> {
                            it.qty!!.multiply(
                                it.price!!
                            ).percentage(it.discountAmount!!).let { discountAmount ->
                                it.qty!!.multiply(
                                    it.price!!
                                ).minus(discountAmount)
                            }
                        }

                        else -> {
                            it.qty!!.multiply(
                                it.price!!
                            ).minus(it.discountAmount!!)
                        }
                    }
                } else {
                    it.qty!!.multiply(
                        it.price!!
                    )
                })
            }
        }
        // The item list is shown only when there are items, so an empty draft shows the empty
        // subtotal row instead.
        viewbinding?.apply {
            tvEmptySubTotal.text = currencyManager.convertCurrency(subTotal)
            rvItem.isVisible = listOfItemInvoice.isNotEmpty()
        }
    }

    /**
     * Clears both edit indexes so the next returned item or photo is appended instead of replacing
     * a row.
     */
    fun resetEditPosition() {
        lastedEditPos = -1
        lastedEditPhotoPos = -1
    }

    /**
     * Epoch milliseconds. OnSaveTerms and the calendars derive dueDate from issueDate.
     */
    var issueDate: Long? = 0
    var dueDate: Long? = 0

    /**
     * The term code: 0 is due on receipt, 1 to 4 are the day presets, and any other value is a
     * custom due date in milliseconds.
     */
    var selectedTerms = 1L

    /**
     * Resets the whole draft for a new invoice. It sets issue today, due in 3 days with term 1, no
     * client, discount or tax, empty lists and a number from the current counter. It also resets
     * every view to match.
     */
    @SuppressLint("SetTextI18n")
    fun loadDefaults() {
        issueDate = Date().time
        // Term 1 maps to MILLISECONDS_IN_3_DAY in the OnSaveTerms handler, so this due date
        // matches selectedTerms = 1L set below.
        dueDate = Date().time + MILLISECONDS_IN_3_DAY
        terms = context?.getString(R.string.days_3) ?: ""
        selectClient = null

        selectedDiscount = null
        discountAmount = BigDecimal.ZERO

        selectedTax = null

        listOfItemInvoice.clear()
        invoiceItemAdapter.clear()
        subTotal = BigDecimal.ZERO

        listOfInvoicePhoto.clear()
        invoicePhotoAdapter.clear()

        editingInvoice = null
        selectedTerms = 1L
        // Uses the view model's counter as it is now. handleBehaviorSuccess raises the counter
        // after each insert, so a reset after saving shows the next number.
        invoiceNumberAsString = Utils.handleInvoiceNumber(viewModel.currentInvoiceNumber)
        isAutoGen = true
        balanceDue = BigDecimal.ZERO
        selectedQuickMenu = null
        isDuplicated = false
        shippingFee = BigDecimal.ZERO
        total = BigDecimal.ZERO
        tax = BigDecimal.ZERO
        lastedEditPos = -1
        lastedEditPhotoPos = -1
        // The view rows are reset separately from the fields above because the recompute methods
        // are not called here. Without these lines the old totals would stay on screen.
        viewbinding?.apply {
            tvInvoiceNumber.text = Utils.handleInvoiceNumber(viewModel.currentInvoiceNumber)
            tvDateIssue.text = SDF.format(Date().time)
            tvDueDate.text = SDF.format(Date().time + MILLISECONDS_IN_3_DAY)
            lbAddClient.text = getString(R.string.add_client)
            tvEmptySubTotal.text = currencyManager.convertCurrency(BigDecimal.valueOf(0L))
            lbTax.text = getText(R.string.tax_)
            tvTax.text = getText(R.string.none)
            tvTotal.text = currencyManager.convertCurrency(BigDecimal.valueOf(0L))
            tvBalanceDue.text = currencyManager.convertCurrency(BigDecimal.valueOf(0L))
            tvEmptyQty.text = "0 x ${currencyManager.convertCurrency(BigDecimal.valueOf(0L))}"
            tvEmptyTotal.text = currencyManager.convertCurrency(BigDecimal.valueOf(0L))
            // Clearing the shipping text fires its watcher, which sets shippingFee to zero again
            // and recomputes the totals.
            edtShippingFee.text?.clear()
            tvTerm.text = context?.getString(R.string.days_3)

            tvDiscount.text = getString(R.string.no_discount)
            discountAmountContainer.isVisible = false
            rvItem.isGone = true
            edtNote.text?.clear()
            arrow5.setImageResource(R.drawable.ic_setting_arrow)
            btnMarkPaid.text = context?.getString(R.string.mark_paid)
            scroller.post {
                viewbinding?.scroller?.scrollTo(0, 0)
            }
        }
    }

    /**
     * Fills the form from a stored invoice and marks it as the one being edited. It appends to the
     * item and photo lists, so the draft should first be cleared, for example by loadDefaults, or
     * the old rows remain. The last step recomputes every total from the loaded values.
     */
    fun editInvoice(invoice: Invoice) {
        editingInvoice = invoice
        viewbinding?.apply {
            tvInvoiceNumber.text = invoice.invoiceNumber ?: ""
            tvDateIssue.text = SDF.format(Date(invoice.dateOfIssue ?: 0L))
            issueDate = invoice.dateOfIssue
            tvDueDate.text = SDF.format(Date(invoice.dueDate ?: 0L))
            dueDate = invoice.dueDate

            lbAddClient.text = if (invoice.client?.name.isNullOrEmpty()) {
                getString(R.string.add_client)
            } else {
                invoice.client?.name
            }
            selectClient = invoice.client
            if (invoice.client != null) {
                arrow5.setImageResource(R.drawable.ic_close_gray)
            } else {
                arrow5.setImageResource(R.drawable.ic_setting_arrow)
            }

            // Sets the discount labels from the stored type string. The next when sets them again
            // from the rebuilt Discount, so for a type without a discount tvDiscount ends up as
            // "none".
            when (invoice.discountType) {
                DiscountType.FLAT_AMOUNT.toString() -> {
                    lbDiscountAmount.text = context?.getString(R.string.discount_amount)
                    tvDiscount.text = context?.getString(R.string.flat_amount)
                }
                DiscountType.PERCENTAGE.toString() -> {
                    lbDiscountAmount.text = context?.getString(R.string.discount_percentage)
                    tvDiscount.text = context?.getString(R.string.percentage)
                }
                else -> {
                    lbDiscountAmount.text = context?.getString(R.string.discount_percentage)
                    tvDiscount.text = context?.getString(R.string.percentage)
                }
            }

            // A stored type that is neither flat nor percentage, including the text "null" that
            // toString gives a null type, becomes NO_DISCOUNT.
            val discount = when (invoice.discountType) {
                DiscountType.FLAT_AMOUNT.toString() -> {
                    Discount(getString(R.string.flat_amount), DiscountType.FLAT_AMOUNT)
                }
                DiscountType.PERCENTAGE.toString() -> {
                    Discount(getString(R.string.percentage), DiscountType.PERCENTAGE)
                }
                else -> {
                    Discount(getString(R.string.no_discount), DiscountType.NO_DISCOUNT)
                }
            }
            selectedDiscount = discount
            // discountAmount may become null here if the invoice stored none. countDiscount and
            // the focus listener expect it to be set.
            discountAmount = invoice.discountAmount
            // setText on the discount field fires its watcher, which parses the shown text back
            // into discountAmount and recomputes the totals.
            when (discount.discountType) {
                DiscountType.PERCENTAGE -> {
                    lbDiscountAmount.text = context?.getString(R.string.discount_percentage)
                    tvDiscount.text = context?.getString(R.string.percentage)
                    edtDiscountAmount.setText("${invoice.discountAmount?.toPlainString()}%")
                }
                DiscountType.FLAT_AMOUNT -> {
                    lbDiscountAmount.text = context?.getString(R.string.discount_amount)
                    tvDiscount.text = context?.getString(R.string.flat_amount)
                    edtDiscountAmount.setText(currencyManager.convertCurrency(invoice.discountAmount))
                }
                else -> {
                    tvDiscount.text = context?.getString(R.string.none)
                }
            }
            // The amount row is hidden only when the stored string equals NO_DISCOUNT exactly.
            discountAmountContainer.isVisible = invoice.discountType != DiscountType.NO_DISCOUNT.toString()

            // The working list is appended to, while the adapter is given the invoice's own list.
            listOfItemInvoice.addAll(invoice.listOfItems ?: emptyList())
            invoiceItemAdapter.setData(invoice.listOfItems ?: emptyList())

            // Rebuilds the tax choice from the stored type string. It keeps the stored rate and
            // inclusive flag and defaults them to zero and false. An unknown string becomes NONE.
            val invoiceTax = when (invoice.taxType) {
                TaxType.NONE.toString() -> {
                    Tax(
                        getString(R.string.none),
                        TaxType.NONE,
                        invoice.taxRate ?: BigDecimal.ZERO,
                        invoice.taxIsInclusive ?: false
                    )
                }
                TaxType.ON_TOTAL.toString() -> {
                    Tax(
                        getString(R.string.on_the_total),
                        TaxType.ON_TOTAL,
                        invoice.taxRate ?: BigDecimal.ZERO,
                        invoice.taxIsInclusive ?: false
                    )
                }
                TaxType.DEDUCTED.toString() -> {
                    Tax(
                        getString(R.string.deducted),
                        TaxType.DEDUCTED,
                        invoice.taxRate ?: BigDecimal.ZERO,
                        invoice.taxIsInclusive ?: false
                    )
                }
                TaxType.PER_ITEM.toString() -> {
                    Tax(
                        getString(R.string.per_item),
                        TaxType.PER_ITEM,
                        invoice.taxRate ?: BigDecimal.ZERO,
                        invoice.taxIsInclusive ?: false
                    )
                }
                else -> {
                    Tax(
                        getString(R.string.none),
                        TaxType.NONE,
                        invoice.taxRate ?: BigDecimal.ZERO,
                        invoice.taxIsInclusive ?: false
                    )
                }
            }
            selectedTax = invoiceTax
            tvTax.text = invoiceTax.taxName
            // Setting the note text fires its watcher, which copies it into note.
            edtNote.setText(invoice.note)

            // The stored photos are appended to the working list, just as the items were.
            listOfInvoicePhoto.addAll(editingInvoice?.listOfPhoto ?: emptyList())
            invoicePhotoAdapter.setData(editingInvoice?.listOfPhoto ?: emptyList())

            // A missing term falls back to 1, the 3-day preset. The label mapping here matches the
            // preset codes used by OnSaveTerms.
            selectedTerms = editingInvoice?.terms ?: 1L
            tvTerm.text = when (selectedTerms) {
                0L -> context?.getString(R.string.due_on_receipt)
                1L -> context?.getString(R.string.days_3)
                2L -> context?.getString(R.string.days_7)
                3L -> context?.getString(R.string.days_14)
                4L -> context?.getString(R.string.month_1)
                else -> getString(R.string.custom)
            }
            // Due on receipt hides the due date row, as in the OnSaveTerms handler.
            dueDateContainer.visibility = if (selectedTerms == 0L) {
                View.GONE
            } else {
                View.VISIBLE
            }

            invoiceNumberAsString = editingInvoice?.invoiceNumber ?: ""
            tvInvoiceNumber.text = editingInvoice?.invoiceNumber ?: ""
            isAutoGen = editingInvoice?.isAutoGen ?: false

            // Only an UNPAID invoice offers "mark paid". Any other status, including null, offers
            // "mark unpaid", in line with processButtonMark.
            if (editingInvoice?.status == InvoiceStatusType.UNPAID.toString()) {
                btnMarkPaid.text = context?.getString(R.string.mark_paid)
            } else {
                btnMarkPaid.text = context?.getString(R.string.mark_unpaid)
            }
            pdfPath = editingInvoice?.pdfPath
            // A missing fee becomes zero. The setText below runs the shipping watcher, which
            // parses the formatted text back into shippingFee.
            shippingFee = editingInvoice?.shippingFee ?: BigDecimal.ZERO
            edtShippingFee.setText(currencyManager.convertCurrency(shippingFee))
            // Runs last so the totals use the items, discount, tax and shipping loaded above.
            countBalanceDue()
        }
    }

    /**
     * Set by the duplicate button, and cleared only by loadDefaults. While it is true, saving an
     * edited invoice inserts a copy instead of updating.
     */
    private var isDuplicated = false

    /**
     * Null for a new draft. A non-null value decides update versus insert, which status is
     * toggled, and which id and createAt are kept.
     */
    private var editingInvoice: Invoice? = null

    /**
     * Which quick action asked for the current PDF. handleBehaviorSuccess reads it when
     * CreatePdfSuccess arrives.
     */
    private var selectedQuickMenu: QuickMenuType? = null

    /**
     * Loaded from the edited invoice or set by CreatePdfSuccess. It is copied into temporary
     * invoices for PDF creation.
     */
    private var pdfPath: String? = null

    /**
     * Runs result once the photos are ready. An empty list runs it at once. Otherwise each photo
     * whose path is not a content URI is counted on the spot, and content URIs are decoded and
     * handed to the view model for storage with a PhotoSaveCallback.
     */
    private fun saveInvoicePhoto(result: () -> Unit) {
        if (listOfInvoicePhoto.isNullOrEmpty()) {
            showLog("Save empty photo")
            result()
        } else {
            // Shared with the storage callbacks, which count the content photos they finish
            val count = Ref.IntRef()
            // A null path is counted here too, because isNullOrEmpty is true for it. When every
            // photo is a non-content path, the last one reaches the list size and runs result.
            // Otherwise the run of result is left to the callbacks.
            listOfInvoicePhoto.forEachIndexed { index, invoicePhoto ->
                if (invoicePhoto.path?.contains("content") == false || invoicePhoto.path.isNullOrEmpty()) {
                    count.element++
                    showLog("Save photo: ${count.element}")
                    if (count.element == listOfInvoicePhoto.size) {
                        result()
                        showLog("Save photo result: $listOfInvoicePhoto")
                    }
                } else {
                    // The content URI is read into a bitmap through Utils.rotateBitmapOrientation2
                    // before it is stored.
                    val bitmap = Utils.rotateBitmapOrientation2(
                        requireContext(),
                        Uri.parse(invoicePhoto.path)
                    )
                    // The callback gets this photo's index, the fragment, the shared counter and
                    // result.
                    val photoComplete = PhotoSaveCallback(index, this, count, result)
                    // If the bitmap cannot be read, this photo is counted with the path it has.
                    if (bitmap == null) {
                        photoComplete(invoicePhoto.path!!)
                    } else {
                        viewModel.saveToInternalStorage(bitmap, photoComplete)
                    }
                }
            }
        }
    }

    /**
     * The current client, tax and discount choices. The setters are the RxBus handlers, the bottom
     * sheets, loadDefaults and editInvoice.
     */
    var selectClient: Client? = null
    var selectedTax: Tax? = null
    private var selectedDiscount: Discount? = null
    /**
     * Parsed from the discount field. As a percentage, onSaveInvoice refuses values above 100.
     */
    private var discountAmount: BigDecimal? = BigDecimal.ZERO

    /**
     * Kept in step with edtNote by its watcher.
     */
    private var note = ""

    /**
     * Builds an unsaved copy of the draft and asks the view model for a PDF of it. The invoice
     * discount is passed in as money. The result arrives as CreatePdfSuccess and is used according
     * to selectedQuickMenu.
     */
    private fun createTempInvoice() {
        saveInvoicePhoto {
            // For an edited invoice the copy keeps the id, uid, status and createAt. updateAt and
            // paidAt are set to the current time.
            editingInvoice?.let { invoice ->
                val newInvoice = Invoice(
                    id = invoice.id,
                    uid = invoice.uid,
                    status = invoice.status,
                    invoiceNumber = invoiceNumberAsString,
                    isAutoGen = isAutoGen,
                    dateOfIssue = issueDate,
                    terms = selectedTerms,
                    dueDate = dueDate,
                    client = selectClient,
                    listOfItems = listOfItemInvoice,
                    subtotal = subTotal,
                    discountType = selectedDiscount?.discountType.toString(),
                    discountAmount = discountAmount,
                    taxType = selectedTax?.taxType.toString(),
                    taxAmount = tax,
                    taxRate = selectedTax?.rate,
                    taxIsInclusive = selectedTax?.isInclusive,
                    total = total,
                    shippingFee = shippingFee,
                    balanceDue = balanceDue,
                    listOfPhoto = listOfInvoicePhoto,
                    note = note,
                    pdfPath = pdfPath,
                    createAt = invoice.createAt,
                    updateAt = Date().time,

                    paidAt = Date().time
                )
                viewModel.createPDF(newInvoice, countDiscount())
            } ?: run {
                // A new draft is built as UNPAID with the current user id, and a missing tax rate
                // is stored as zero.
                val newInvoice = Invoice(
                    uid = viewModel.currentUid,
                    status = InvoiceStatusType.UNPAID.toString(),
                    invoiceNumber = invoiceNumberAsString,
                    isAutoGen = isAutoGen,
                    dateOfIssue = issueDate,
                    terms = selectedTerms,
                    dueDate = dueDate,
                    client = selectClient,
                    listOfItems = listOfItemInvoice,
                    subtotal = subTotal,
                    discountType = selectedDiscount?.discountType.toString(),
                    discountAmount = discountAmount,
                    taxType = selectedTax?.taxType.toString(),
                    taxAmount = tax,
                    taxRate = selectedTax?.rate ?: BigDecimal.ZERO,
                    taxIsInclusive = selectedTax?.isInclusive,
                    total = total,
                    shippingFee = shippingFee,
                    balanceDue = balanceDue,
                    listOfPhoto = listOfInvoicePhoto,
                    note = note,
                    pdfPath = pdfPath,
                    updateAt = Date().time,
                    createAt = Date().time,
                    paidAt = Date().time,
                )
                viewModel.createPDF(newInvoice, countDiscount())
            }
        }
    }

    /**
     * Saves the draft after the photos are stored. status and paidAt are given only by the
     * paid/unpaid toggle. With no status given, an edited invoice keeps its status and a new one
     * becomes UNPAID.
     */
    private fun onSaveInvoice(
        status: InvoiceStatusType? = null,
        paidAt: Long? = null
    ) {
        // A percentage discount above 100 stops the save. Example: 120 shows discount_error, posts
        // InvoiceComplete and returns without saving, while 100 is accepted.
        if (selectedDiscount?.discountType == DiscountType.PERCENTAGE && discountAmount!! > BigDecimal(100L)) {
            context?.toast(R.string.discount_error)
            RxBus.post(InvoiceComplete)
            return
        }
        // Everything below runs inside the photo callback, so the built Invoice sees the photo
        // list after storage has finished.
        saveInvoicePhoto {
            editingInvoice?.let { invoice ->
                if (isDuplicated) {
                    // No id is passed for a duplicate, so the copy is inserted as another invoice.
                    // It keeps the original uid and createAt.
                    val newInvoice = Invoice(
                        uid = invoice.uid,
                        status = status?.toString() ?: invoice.status,
                        invoiceNumber = invoiceNumberAsString,
                        isAutoGen = isAutoGen,
                        dateOfIssue = issueDate,
                        terms = selectedTerms,
                        dueDate = dueDate,
                        client = selectClient,
                        listOfItems = listOfItemInvoice,
                        subtotal = subTotal,
                        discountType = selectedDiscount?.discountType.toString(),
                        discountAmount = discountAmount,
                        taxType = selectedTax?.taxType.toString(),
                        taxAmount = tax,
                        taxRate = selectedTax?.rate,
                        taxIsInclusive = selectedTax?.isInclusive,
                        total = total,
                        shippingFee = shippingFee,
                        balanceDue = balanceDue,
                        listOfPhoto = listOfInvoicePhoto,
                        note = note,
                        createAt = invoice.createAt,
                        updateAt = Date().time,

                        paidAt = paidAt ?: Date().time,
                    )
                    viewModel.insertInvoice(newInvoice)
                } else {
                    // Keeps the stored id so the view model updates the existing row. A missing
                    // paidAt becomes the current time.
                    val newInvoice = Invoice(
                        id = invoice.id,
                        uid = invoice.uid,
                        status = status?.toString() ?: invoice.status,
                        invoiceNumber = invoiceNumberAsString,
                        isAutoGen = isAutoGen,
                        dateOfIssue = issueDate,
                        terms = selectedTerms,
                        dueDate = dueDate,
                        client = selectClient,
                        listOfItems = listOfItemInvoice,
                        subtotal = subTotal,
                        discountType = selectedDiscount?.discountType.toString(),
                        discountAmount = discountAmount,
                        taxType = selectedTax?.taxType.toString(),
                        taxAmount = tax,
                        taxRate = selectedTax?.rate,
                        taxIsInclusive = selectedTax?.isInclusive,
                        total = total,
                        shippingFee = shippingFee,
                        balanceDue = balanceDue,
                        listOfPhoto = listOfInvoicePhoto,
                        note = note,
                        createAt = invoice.createAt,
                        updateAt = Date().time,

                        paidAt = paidAt ?: Date().time,
                    )
                    viewModel.updateInvoice(newInvoice)
                }
            } ?: run {
                // A new invoice stores paidAt exactly as given, so an invoice saved without
                // marking it paid keeps null.
                val newInvoice = Invoice(
                    uid = viewModel.currentUid,
                    status = status?.toString() ?: InvoiceStatusType.UNPAID.toString(),
                    invoiceNumber = invoiceNumberAsString,
                    isAutoGen = isAutoGen,
                    dateOfIssue = issueDate,
                    terms = selectedTerms,
                    dueDate = dueDate,
                    client = selectClient,
                    listOfItems = listOfItemInvoice,
                    subtotal = subTotal,
                    discountType = selectedDiscount?.discountType.toString(),
                    discountAmount = discountAmount,
                    taxType = selectedTax?.taxType.toString(),
                    taxAmount = tax,
                    taxRate = selectedTax?.rate ?: BigDecimal.ZERO,
                    taxIsInclusive = selectedTax?.isInclusive,
                    total = total,
                    shippingFee = shippingFee,
                    balanceDue = balanceDue,
                    listOfPhoto = listOfInvoicePhoto,
                    note = note,
                    updateAt = Date().time,

                    createAt = Date().time,
                    paidAt = paidAt,
                )
                if (note.isNotEmpty()) {
                    viewModel.logInvoiceActionEvent(InvoiceActionType.ADD_NOTE)
                }
                // The insert happens only when onAddInvoiceEvent returns true. Otherwise nothing
                // is saved and no result comes back from here.
                if (viewModel.onAddInvoiceEvent()) {
                    viewModel.insertInvoice(newInvoice)
                }
            }
        }
    }

    /**
     * Opens the tax picker. Selecting applies the new mode at once, and closing either clears the
     * tax for NONE or posts OnTaxChoose so the tax can be set up further.
     */
    private fun showTaxBottomSheet() {
        var isSelected = false
        BottomSheetFactory.createTaxBottomSheet(requireContext(), object : BottomSheetAction<Tax> {
            override fun onItemSelected(item: Tax) {
                // Only the mode and name come from the sheet. The previous rate and inclusive flag
                // are carried over, or zero and false when no tax was set.
                selectedTax = item.copy(rate = selectedTax?.rate ?: BigDecimal.ZERO, isInclusive = selectedTax?.isInclusive ?: false)
                countBalanceDue()
                isSelected = true
            }

            // isSelected ensures OnTaxChoose is posted only when an item was picked before this
            // dismissal, and only once.
            override fun onDismiss() {
                viewbinding?.apply {
                    // For NONE the row shows the name, the plain label and a zero amount, matching
                    // what countTax already gave for that mode.
                    if (selectedTax?.taxType == TaxType.NONE) {
                        tvTax.text = selectedTax?.taxName
                        lbTax.text = getString(R.string.tax)
                        tax = BigDecimal.ZERO
                    } else if (isSelected) {
                        selectedTax?.let { RxBus.post(OnTaxChoose(it)) }
                        isSelected = false
                    }
                }
            }
        })
    }

    /**
     * Opens the discount picker. Picking applies it to the totals at once, and closing the sheet
     * updates the labels and the amount field.
     */
    private fun showDiscountBottomSheet() {
        BottomSheetFactory.createDiscountBottomSheet(requireContext(), object : BottomSheetAction<Discount> {
            override fun onItemSelected(item: Discount) {
                selectedDiscount = item
                countBalanceDue()
            }

            override fun onDismiss() {
                viewbinding?.apply {
                    tvDiscount.text = selectedDiscount?.discountName
                    discountAmountContainer.isVisible = selectedDiscount?.discountType != DiscountType.NO_DISCOUNT
                    when (selectedDiscount?.discountType) {
                        DiscountType.PERCENTAGE -> {
                            lbDiscountAmount.text = getString(R.string.discount_percentage)
                            edtDiscountAmount.hint = "0%"
                            // This setText fires the discount watcher, which parses the text back
                            // into discountAmount and recomputes. discountAmount must not be null
                            // here.
                            edtDiscountAmount.setText("${discountAmount!!.toPlainString()}%")
                        }
                        DiscountType.FLAT_AMOUNT -> {
                            lbDiscountAmount.text = getString(R.string.discount_amount)
                            edtDiscountAmount.hint =
                                currencyManager.convertCurrency(0.toBigDecimal())
                            edtDiscountAmount.setText(
                                currencyManager.convertCurrency(
                                    discountAmount
                                )
                            )
                        }
                        else -> {
                            // Covers NO_DISCOUNT and no choice, which hide the amount row.
                            tvDiscount.text = getString(R.string.none)
                            discountAmountContainer.isVisible = false
                        }
                    }
                }
            }
        })
    }

    /**
     * Remembers the picked photo source and opens the photo screen only after the sheet closes.
     * Closing without a pick posts nothing.
     */
    private fun showPhotoBottomSheet() {
        BottomSheetFactory.createPhotoBottomSheet(requireContext(), object : BottomSheetAction<TakePhotoType> {
            override fun onItemSelected(item: TakePhotoType) {
                selectedTakePhotoType = item
            }

            override fun onDismiss() {
                selectedTakePhotoType?.let {
                    RxBus.post(OpenInvoicePhoto(it))
                    selectedTakePhotoType = null
                }
            }
        })
    }

    /**
     * Held only between onItemSelected and onDismiss of the photo sheet, then set back to null.
     */
    private var selectedTakePhotoType: TakePhotoType? = null

    fun onCancel() {
        viewModel.logInvoiceCreateStatusEvent(StatusEventType.FAIL)
    }

    /**
     * Toggles the payment status and saves. An edited invoice that is not UNPAID goes back to
     * UNPAID without a paid time. An UNPAID one, or a new draft, becomes PAID with the current
     * time.
     */
    private fun processButtonMark() {
        editingInvoice?.let {
            if (it.status != InvoiceStatusType.UNPAID.toString()) {
                viewModel.logInvoiceActionEvent(InvoiceActionType.MARK_UNPAID)
                onSaveInvoice(InvoiceStatusType.UNPAID)
            } else {
                viewModel.logInvoiceActionEvent(InvoiceActionType.MARK_PAID)
                onSaveInvoice(InvoiceStatusType.PAID, Date().time)
            }
        } ?: run {
            viewModel.logInvoiceActionEvent(InvoiceActionType.MARK_PAID)
            onSaveInvoice(InvoiceStatusType.PAID, Date().time)
        }
    }

    private fun handleShowAdsWhenClickMarPaid() {
        val activity = requireActivity()
        // UNPAID picks the mark-paid event name. Any other status, including a new draft with no
        // editing invoice, picks the mark-unpaid name. The name is lowercased in the default
        // locale.
        val eventType =
            if (editingInvoice?.status == InvoiceStatusType.UNPAID.toString()) {
                AdsCondtionEventType.INVOICE_MARK_PAID.name.lowercase(Locale.getDefault())
            } else {
                AdsCondtionEventType.INVOICE_MARK_UNPAID.name.lowercase(Locale.getDefault())
            }
        // When showInterstitialAd returns false the action runs here at once. Otherwise it runs
        // from onClosed after the ad.
        if (!adsManager.showInterstitialAd(
                activity,
                eventType,
                true,
                object : AdsManager.InterstitialAdCallback {
                    override fun onClosed() {
                        processButtonMark()
                    }
                }
            )) {
            processButtonMark()
        }
    }

    /**
     * Same ad gate as the mark button, with the same status-based event name, followed by share.
     */
    private fun handleShowAdsWhenClickShare() {
        val activity = requireActivity()
        val eventType =
            if (editingInvoice?.status == InvoiceStatusType.UNPAID.toString()) {
                AdsCondtionEventType.INVOICE_MARK_PAID.name.lowercase(Locale.getDefault())
            } else {
                AdsCondtionEventType.INVOICE_MARK_UNPAID.name.lowercase(Locale.getDefault())
            }
        if (!adsManager.showInterstitialAd(activity, eventType, true, object : AdsManager.InterstitialAdCallback {
                override fun onClosed() {
                    share()
                }
            })) {
            share()
        }
    }

    /**
     * Same ad gate as the mark button, with the same status-based event name, followed by print.
     */
    private fun handleShowAdsWhenClickPrint() {
        val activity = requireActivity()
        val eventType =
            if (editingInvoice?.status == InvoiceStatusType.UNPAID.toString()) {
                AdsCondtionEventType.INVOICE_MARK_PAID.name.lowercase(Locale.getDefault())
            } else {
                AdsCondtionEventType.INVOICE_MARK_UNPAID.name.lowercase(Locale.getDefault())
            }

        if (!adsManager.showInterstitialAd(activity, eventType, true, object : AdsManager.InterstitialAdCallback {
                override fun onClosed() {
                    print()
                }
            })) {
            print()
        }
    }

    /**
     * Public entry point for saving. It goes through the same ad gate, then calls onSaveInvoice
     * with no status, so the current status is kept.
     */
    fun handleShowAdsWhenClickSaveInvoice() {
        val activity = requireActivity()
        val eventType =
            if (editingInvoice?.status == InvoiceStatusType.UNPAID.toString()) {
                AdsCondtionEventType.INVOICE_MARK_PAID.name.lowercase(Locale.getDefault())
            } else {
                AdsCondtionEventType.INVOICE_MARK_UNPAID.name.lowercase(Locale.getDefault())
            }
        if (!adsManager.showInterstitialAd(activity, eventType, true, object : AdsManager.InterstitialAdCallback {
                override fun onClosed() {
                    onSaveInvoice()
                }
            })) {
            onSaveInvoice()
        }
    }

    /**
     * Logs the action, marks SHARE and starts PDF creation. sharePDF runs later, when
     * CreatePdfSuccess arrives. Nothing happens while the view binding is null.
     */
    private fun share() {
        viewbinding?.apply {
            viewModel.logNextActionEvent(NextActionEventType.SHARE)
            selectedQuickMenu = QuickMenuType.SHARE
            createTempInvoice()
            arcMenuInvoice.toggleMenu()
        }
    }

    /**
     * Like share, but marks PRINT so that the finished PDF goes to printPDF.
     */
    private fun print() {
        viewbinding?.apply {
            viewModel.logNextActionEvent(NextActionEventType.PRINT)
            selectedQuickMenu = QuickMenuType.PRINT
            createTempInvoice()
            arcMenuInvoice.toggleMenu()
        }
    }

    /**
     * Found by its tag in setupView, not bound directly. Reading it before setupView throws.
     */
    private lateinit var arcMenuInvoice: ArcMenu
}
