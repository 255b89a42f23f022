/*
 * Drives the screen for creating, editing, duplicating and closing an estimate. The draft's
 * client, dates, items, photos, discount, tax, shipping fee and note live in fields of this
 * fragment. User input and replies from other screens arrive through view listeners and RxBus
 * events, and the money-related handlers end by calling countBalanceDue, which recomputes
 * subtotal, tax, total and balance in that order. Saving and the preview, print and share actions
 * all run saveEstimatePhoto first, then build an Estimate from the fields and pass it to the view
 * model. The view model's results come back through LiveData into handleBehaviorSuccess, which
 * posts completion events or acts on the generated PDF. loadDefaults clears every field for a new
 * estimate, and editEstimate fills them from a stored one.
 */
package com.solrilin.invoicemaker.features.addestimate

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
import com.sa90.materialarcmenu.ArcMenu
import com.solrilin.invoicemaker.MILLISECONDS_IN_3_DAY
import com.solrilin.invoicemaker.OnSaveTaxComplete
import com.solrilin.invoicemaker.OnTaxChoose
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.SDF
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import com.solrilin.invoicemaker.base_lib.extension.percentage
import com.solrilin.invoicemaker.base_lib.extension.toPercentage
import com.solrilin.invoicemaker.base_lib.localevent.CreatePdfSuccess
import com.solrilin.invoicemaker.base_lib.localevent.DeleteEstimateSuccess
import com.solrilin.invoicemaker.base_lib.localevent.DiscountType
import com.solrilin.invoicemaker.base_lib.localevent.EstimateStatusType
import com.solrilin.invoicemaker.base_lib.localevent.InsertEstimateSuccess
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceComplete
import com.solrilin.invoicemaker.base_lib.localevent.MarkInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.localevent.OnSaveEstimateNumber
import com.solrilin.invoicemaker.base_lib.localevent.OpenEstimateNumber
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoiceItem
import com.solrilin.invoicemaker.base_lib.localevent.OpenInvoicePhoto
import com.solrilin.invoicemaker.base_lib.localevent.QuickMenuType
import com.solrilin.invoicemaker.base_lib.localevent.SaveClientComplete
import com.solrilin.invoicemaker.base_lib.localevent.SaveEstimateComplete
import com.solrilin.invoicemaker.base_lib.localevent.SaveItemComplete
import com.solrilin.invoicemaker.base_lib.localevent.SaveMarkInvoiceComplete
import com.solrilin.invoicemaker.base_lib.localevent.SavePhotoComplete
import com.solrilin.invoicemaker.base_lib.localevent.TakePhotoType
import com.solrilin.invoicemaker.base_lib.localevent.TaxType
import com.solrilin.invoicemaker.base_lib.localevent.UpdateEstimateSuccess
import com.solrilin.invoicemaker.base_lib.management.AdsCondtionEventType
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.base_lib.utils.showYesNoDialog
import com.solrilin.invoicemaker.base_lib.utils.toast
import com.solrilin.invoicemaker.databinding.FragmentAddEstimateBinding
import com.solrilin.invoicemaker.features.addinvoice.InvoiceItemAdapter
import com.solrilin.invoicemaker.features.addinvoice.InvoicePhotoAdapter
import com.solrilin.invoicemaker.features.bottomsheet.BottomSheetAction
import com.solrilin.invoicemaker.features.bottomsheet.BottomSheetFactory
import com.solrilin.invoicemaker.features.pdfviewer.PdfViewerActivity
import com.solrilin.invoicemaker.model.Discount
import com.solrilin.invoicemaker.model.Tax
import com.solrilin.invoicemaker.utils.CurrencyManager
import com.solrilin.invoicemaker.utils.PDFDocumentAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject

/**
 * Holds the whole draft estimate as mutable fields. Listeners, bus events and the view model's
 * LiveData all change it on the main thread, since bus events are observed on
 * AndroidSchedulers.mainThread().
 */
class AddEstimateFragment :
    BaseFragment<FragmentAddEstimateBinding>(FragmentAddEstimateBinding::class.java) {

    /**
     * Koin resolves these lazily, on first access, through the inject delegate.
     */
    override val viewModel: AddEstimateViewModel by inject()

    private val adsManager: AdsManager by inject()

    private val currencyManager: CurrencyManager by inject()


    /**
     * Assigned only in setupView, by looking up a view tag. Any use of it before setupView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var arcMenuEstimate: ArcMenu

    var selectClient: Client? = null
    /**
     * Both dates are epoch milliseconds. loadDefaults sets dueDate to the issue time plus
     * MILLISECONDS_IN_3_DAY.
     */
    var issueDate: Long? = 0
    var dueDate: Long? = 0
    /**
     * Null or NO_DISCOUNT means no order-level discount applies, and countDiscount then returns
     * zero.
     */
    private var selectedDiscount: Discount? = null
    /**
     * Set by loadDefaults, by a duplicate, by editEstimate and by the OnSaveEstimateNumber reply.
     * Every saved or previewed Estimate takes its number from here, not from the TextView.
     */
    private var estimateNumberAsString: String = ""
    private var isAutoGen = true
    private var terms: String = ""
    var selectedTax: Tax? = null
    /**
     * Holds the raw number the user typed. It is a percent when the discount type is PERCENTAGE
     * and a money amount when it is FLAT_AMOUNT. countDiscount turns it into money.
     */
    private var discountAmount = BigDecimal.ZERO
    /**
     * The single source for all totals. The item adapter is refreshed from it with setData after
     * each change.
     */
    val listOfItemInvoice = mutableListOf<ItemInvoice>()
    /**
     * The sum of each item's qty times price, less that item's own discount, before any order
     * discount. Only countSubTotal rebuilds it.
     */
    private var subTotal: BigDecimal = BigDecimal(0)
    /**
     * Index of the item being edited, or -1. While it points inside the list, the next single-item
     * SaveItemComplete replaces that entry instead of appending.
     */
    var lastedEditPos = -1

    /**
     * Cached results of the last countBalanceDue run. The Estimate builders copy these values as
     * they stand and do not recompute them.
     */
    private var shippingFee = BigDecimal(0)
    private var tax = BigDecimal(0)
    private var total = BigDecimal(0)
    private var balanceDue = BigDecimal(0)
    private var note = ""
    /**
     * A code for the payment terms. editEstimate maps 0 to due on receipt, 1 to 3 days, 2 to 7
     * days, 3 to 14 days and 4 to one month, and any other value to custom. The default 1 matches
     * the three-day due date set by loadDefaults.
     */
    var selectedTerms = 1L

    var listOfInvoicePhoto = mutableListOf<InvoicePhoto>()
    /**
     * Same role as lastedEditPos, for photos. While it is valid, an empty SavePhotoComplete
     * removes that photo and a single-photo reply replaces it.
     */
    var lastedEditPhotoPos = -1

    /**
     * Non-null while a stored estimate is open. It decides whether saving updates or inserts,
     * whether delete goes through the view model, and whether duplication is allowed.
     */
    private var editingEstimate: Estimate? = null
    /**
     * Records which quick-menu action asked for a PDF, so the later CreatePdfSuccess knows whether
     * to preview, print or share. Only loadDefaults clears it.
     */
    private var selectedQuickMenu: QuickMenuType? = null
    private var pdfPath: String? = null
    /**
     * Set once by the duplicate button. While it is true, saving inserts a copy without the stored
     * id, and a second duplicate is refused.
     */
    private var isDuplicated = false

    /**
     * Remembered between the photo sheet's selection and its dismissal, so that only a real choice
     * opens the photo screen.
     */
    private var selectedTakePhotoType: TakePhotoType? = null

    /**
     * Created lazily on first access. The handlers get this fragment so they can reach the item
     * list and the edit position.
     */
    val invoiceItemAdapter: InvoiceItemAdapter by lazy {
        InvoiceItemAdapter(
            InvoiceItemEditHandler(this),
            InvoiceItemRemoveHandler(this),
            currencyManager
        )
    }

    val invoicePhotoAdapter: InvoicePhotoAdapter by lazy {
        InvoicePhotoAdapter(
            InvoicePhotoEditHandler(this),
            InvoicePhotoRemoveHandler(this)
        )
    }


    /**
     * Collapses the quick menu whenever instance state is saved, if the menu is open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewbinding?.apply {
            if (arcMenuEstimate.isMenuOpened) {
                arcMenuEstimate.toggleMenu()
            }
        }
    }

    /**
     * Wires every listener first, then subscribes to events, then resets the form. loadDefaults
     * clears the shipping and note fields, and that fires the watchers attached here, which set
     * shippingFee and note back to their empty values.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        // One layout animation controller is shared by the item list and the photo list.
        val controller = AnimationUtils.loadLayoutAnimation(
            requireContext(),
            R.anim.layout_animation_fall_down
        )
        viewbinding?.apply {
            arcMenuEstimate = layoutRoot.findViewWithTag("arc_menu_estimate")
            estimateNumberContainer.setOnSingleClickListener {
                // Sends the current number, the view model's counter and the auto-generate flag to
                // the number editor. Its answer returns as OnSaveEstimateNumber.
                RxBus.post(
                    OpenEstimateNumber(
                        estimateNumberAsString,
                        viewModel.currentEstimateNumber,
                        isAutoGen
                    )
                )
            }
            dateIssueContainer.setOnSingleClickListener {
                // Opens the calendar on the current issue date. IssueDateChangeHandler receives
                // the chosen date.
                Utils.showCalendar(requireContext(), selectedDate = issueDate, callback = IssueDateChangeHandler(this@AddEstimateFragment))
            }
            // The chosen client comes back as a SaveClientComplete event.
            billToContainer.setOnSingleClickListener(OpenInvoiceClientClick)

            discountContainer.setOnSingleClickListener {
                showDiscountBottomSheet()
            }

            taxContainer.setOnSingleClickListener {
                showTaxBottomSheet()
            }

            // Reparses the discount on every keystroke and reruns the totals. The formatted text
            // that the focus listener and the bottom sheet put here also passes through this
            // watcher.
            edtDiscountAmount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Utils.handleDisplayText reduces the field text to the string that is parsed.
                    // The BigDecimal(String) constructor throws NumberFormatException for anything
                    // that is not a plain number.
                    val amount = Utils.handleDisplayText(s.toString())
                    this@AddEstimateFragment.discountAmount = if (amount.isNotEmpty()) {
                        BigDecimal(amount)
                    } else {
                        BigDecimal(0)
                    }
                    countBalanceDue()
                }
            })

            // While the field is focused it shows the plain number for editing. When focus leaves,
            // it shows the number with "%" for PERCENTAGE or in currency form for FLAT_AMOUNT.
            // With no discount type, the text is left as it is.
            edtDiscountAmount.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    edtDiscountAmount.setText(discountAmount.toPlainString())
                } else {
                    if (selectedDiscount?.discountType == DiscountType.PERCENTAGE) {
                        edtDiscountAmount.setText("${discountAmount.toPlainString()}%")
                    } else if (selectedDiscount?.discountType == DiscountType.FLAT_AMOUNT) {
                        edtDiscountAmount.setText(currencyManager.convertCurrency(discountAmount))
                    }
                }
            }


            // Passes true only when the selected tax is PER_ITEM, so the item screen knows whether
            // a per-item rate applies. The new items return as SaveItemComplete.
            addItemContainer.setOnSingleClickListener {
                RxBus.post(OpenInvoiceItem(selectedTax?.taxType == TaxType.PER_ITEM))
            }

            rvItem.apply {
                adapter = this@AddEstimateFragment.invoiceItemAdapter
                itemAnimator = DefaultItemAnimator()
                layoutAnimation = controller
            }

            rvPhoto.apply {
                adapter = this@AddEstimateFragment.invoicePhotoAdapter
                itemAnimator = DefaultItemAnimator()
                layoutAnimation = controller
            }

            // The hint shows zero in the current currency format.
            edtShippingFee.hint = currencyManager.convertCurrency(BigDecimal.valueOf(0))
            // Works like the discount watcher. An empty field counts as a zero fee, and every
            // change reruns the totals.
            edtShippingFee.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val amount = Utils.handleDisplayText(s.toString())
                    shippingFee = if (amount.isNotEmpty()) {
                        BigDecimal(amount)
                    } else {
                        BigDecimal(0)
                    }

                    countBalanceDue()
                }
            })
            // Shows the plain number while editing and the currency form after focus leaves. Each
            // setText here fires the watcher above again.
            edtShippingFee.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    edtShippingFee.setText(shippingFee.toPlainString())
                } else {
                    edtShippingFee.setText(currencyManager.convertCurrency(shippingFee))
                }
            }
            edtNote.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Stored on every change, so onSaveEstimate and createTempEstimate always see
                    // the current text.
                    note = s.toString()
                }
            })
            edtNote.setOnSingleClickListener(ScrollToBottomListener(this))
            // Acts only when the note gains focus. Losing focus returns at once.
            edtNote.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    return@setOnFocusChangeListener
                }
                // scroll to the bottom after a short delay
                scroller.postDelayed({ scroller.fullScroll(View.FOCUS_DOWN) }, 500L)
            }


            addPhotoContainer.setOnSingleClickListener {
                showPhotoBottomSheet()
            }


            // Vibrates, then asks the view model whether the mark action may proceed. Only when
            // onAddInvoiceEvent returns true does the ad flow start, which ends in markInvoice.
            btnMarkClosed.setOnSingleClickListener {
                vibrator()
                if (viewModel.onAddInvoiceEvent()) {
                    handleShowAdsWhenClickMarkInvoice()
                }
            }

            // QuickMenuStateListener reacts to the quick menu opening and closing.
            arcMenuEstimate.setStateChangeListener(QuickMenuStateListener(this))

            // With a client selected, this button clears it through ClientSelectionResetHandler.
            // With none selected, it toggles the quick menu.
            arrow5.setOnSingleClickListener {
                if (selectClient != null) {
                    ClientSelectionResetHandler(this, this@AddEstimateFragment)(it)
                } else {
                    if (!arcMenuEstimate.isMenuOpened()) {
                        arcMenuEstimate.toggleMenu()
                    } else {
                        arcMenuEstimate.toggleMenu()

                    }
                }
            }

            // A tap on the dimmed backdrop toggles the quick menu closed.
            dimView.setOnSingleClickListener {
                arcMenuEstimate.toggleMenu()
            }

            // Closes the menu, then asks for confirmation. For a stored estimate, the view model
            // deletes it and its result comes back as DeleteEstimateSuccess. For an unsaved draft,
            // SaveEstimateComplete is posted directly and the dialog is dismissed.
            btnDelete.setOnSingleClickListener {
                arcMenuEstimate.toggleMenu()
                requireContext().showYesNoDialog(
                    R.string.sure_delete_invoice,
                    R.string.delete_,
                    R.string.cancel,
                    positiveAction = { d, _ ->
                        editingEstimate?.apply {
                            viewModel.deleteEstimate(this)
                        } ?: run {
                            RxBus.post(SaveEstimateComplete)
                            d.dismiss()
                        }
                    },
                    negativeAction = { d, _ ->
                        d.dismiss()
                    }
                )
            }
            // selectedQuickMenu must be set before createTempEstimate, because the later
            // CreatePdfSuccess reads it to choose preview, print or share.
            btnPreview.setOnSingleClickListener {
                selectedQuickMenu = QuickMenuType.PREVIEW
                createTempEstimate()
                arcMenuEstimate.toggleMenu()
            }
            btnPrint.setOnSingleClickListener {
                selectedQuickMenu = QuickMenuType.PRINT
                createTempEstimate()
                arcMenuEstimate.toggleMenu()
            }
            btnShare.setOnSingleClickListener {
                selectedQuickMenu = QuickMenuType.SHARE
                createTempEstimate()
                arcMenuEstimate.toggleMenu()
            }
            // Allowed only for a stored estimate, and only once. editingEstimate stays set, so
            // every field is kept. Only the number changes, to the next one from the view model's
            // counter, and the next save inserts a copy because isDuplicated is true.
            btnDuplicate.setOnSingleClickListener {
                if (editingEstimate == null || isDuplicated) {
                    context?.toast(R.string.cannot_duplicate)
                } else {
                    isDuplicated = true
                    arcMenuEstimate.toggleMenu()
                    estimateNumberAsString = Utils.handleEstimateNumber(viewModel.currentEstimateNumber)
                    tvEstimateNumber.text = estimateNumberAsString
                    context?.toast(R.string.duplicated)
                }

            }

        }

        // Subscriptions are made before loadDefaults resets the form.
        handleLocalEvents()
        loadDefaults()
    }

    // Subscribes to a bus event on the main thread, tracked under this view's id
    private inline fun <reified T : Any> listenEvent(crossinline onEvent: (T) -> Unit) {
        // The CompositeDisposable for viewUUID is created on first use. Every later subscription
        // from this fragment goes into the same bag, so the bag can be disposed as one unit.
        if (RxBus.tracking[viewUUID] == null) {
            RxBus.tracking[viewUUID] = CompositeDisposable()
        }
        "Rxbus, New event listener: $viewUUID".showLog()
        RxBus.tracking[viewUUID]?.add(
            RxBus.publisher.ofType(T::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onEvent(it) }
        )
    }

    private fun handleLocalEvents() {

        listenEvent<OnSaveEstimateNumber> { estimateNum ->
            viewbinding?.tvEstimateNumber?.text = estimateNum.estimateNumberAsString
            this@AddEstimateFragment.estimateNumberAsString = estimateNum.estimateNumberAsString
            this@AddEstimateFragment.isAutoGen = estimateNum.isAutoGen
        }

        // The trailing icon switches to a close icon, and the arrow5 click handler then clears the
        // client instead of toggling the menu.
        listenEvent<SaveClientComplete> { event ->
            selectClient = event.client
            viewbinding?.apply {
                arrow5.setImageResource(R.drawable.ic_close_gray)
                lbAddClient.text = event.client?.name
            }

        }

        // The tax type, rate and inclusive flag all come from the event, so the totals are rerun
        // here.
        listenEvent<OnSaveTaxComplete> { taxEvent ->
            selectedTax = taxEvent.tax
            viewbinding?.tvTax?.text = taxEvent.tax.taxName
            countBalanceDue()
        }

        // Replaces an item only when the edit position is inside the list and exactly one item
        // came back. For example, with lastedEditPos 2, a list of 5 and one returned item, index 2
        // is swapped in place. Any other reply is appended, and in that case lastedEditPos keeps
        // its value.
        listenEvent<SaveItemComplete> { items ->
            if (lastedEditPos != -1 && lastedEditPos < listOfItemInvoice.size
                && items.itemList.size == 1
            ) {
                listOfItemInvoice.removeAt(lastedEditPos)
                listOfItemInvoice.add(lastedEditPos, items.itemList[0])
                lastedEditPos = -1
            } else {
                listOfItemInvoice.addAll(items.itemList)
            }

            // setData gets the live list, and the totals follow, since a new item can change
            // subtotal, tax and discount shares.
            invoiceItemAdapter.setData(listOfItemInvoice)
            countBalanceDue()
        }

        // For a valid edit position, an empty reply deletes that photo and a one-photo reply
        // replaces it. Otherwise all returned photos are appended. Photos do not touch the money
        // fields, so no recompute follows.
        listenEvent<SavePhotoComplete> { photos ->

            if (lastedEditPhotoPos != -1 && lastedEditPhotoPos < listOfInvoicePhoto.size &&
                photos.photoList.isEmpty()
            ) {
                listOfInvoicePhoto.removeAt(lastedEditPhotoPos)
                lastedEditPhotoPos = -1
            } else if (lastedEditPhotoPos != -1 && lastedEditPhotoPos < listOfInvoicePhoto.size &&
                photos.photoList.size == 1
            ) {
                listOfInvoicePhoto.removeAt(lastedEditPhotoPos)
                listOfInvoicePhoto.add(lastedEditPhotoPos, photos.photoList[0])
                lastedEditPhotoPos = -1
            } else {
                listOfInvoicePhoto.addAll(photos.photoList)
            }
            invoicePhotoAdapter.setData(listOfInvoicePhoto)
        }

        // All six LiveData streams go into handleBehaviorSuccess. They are bound to
        // viewLifecycleOwner, so they stop with the view rather than with the fragment.
        viewModel.insertEstimateLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
        viewModel.updateEstimateLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
        viewModel.deleteEstimateLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
        viewModel.createPdfLiveDate.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
        viewModel.markInvoiceLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
    }

    /**
     * Sorts view-model results. Successful saves, updates and deletes scroll back to the top and
     * post a completion event. Loading states show or hide the progress view, and PDF results
     * carry out the pending quick-menu action.
     */
    private fun handleBehaviorSuccess(behavior: BaseBehavior) {
        when (behavior) {
            is MarkInvoiceSuccess -> {
                // The scroll is posted so that it runs after any pending layout pass.
                viewbinding?.scroller?.post {
                    viewbinding?.scroller?.scrollTo(0, 0)
                }
                RxBus.post(SaveMarkInvoiceComplete)
            }
            is InsertEstimateSuccess -> {
                viewbinding?.scroller?.post {
                    viewbinding?.scroller?.scrollTo(0, 0)
                }
                RxBus.post(SaveEstimateComplete)
            }
            is UpdateEstimateSuccess, DeleteEstimateSuccess -> {
                // UpdateEstimateSuccess is matched by type, while DeleteEstimateSuccess is matched
                // by equality with that object.
                viewbinding?.scroller?.post {
                    viewbinding?.scroller?.scrollTo(0, 0)
                }
                RxBus.post(SaveEstimateComplete)
            }
            is BaseBehavior.LoadingState -> {
                if (behavior.isShow) {
                    this@AddEstimateFragment.showLoading()
                } else {
                    this@AddEstimateFragment.hideLoading()
                }
            }
            is CreatePdfSuccess -> {
                // The path is kept so that later Estimate builds carry it. selectedQuickMenu is
                // not cleared here, so another CreatePdfSuccess would repeat the same action.
                pdfPath = behavior.path
                when (selectedQuickMenu) {
                    QuickMenuType.PREVIEW -> {
                        this.pdfPath?.let {
                            PdfViewerActivity.start(
                                requireContext(),
                                it,
                                viewbinding?.tvEstimateNumber?.text.toString()
                            )
                        }
                    }
                    QuickMenuType.PRINT -> {
                        this.pdfPath?.let {
                            printPDF(it)
                        }
                    }
                    QuickMenuType.SHARE -> {
                        this.pdfPath?.let {
                            sharePDF(it)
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
     * Prints through the system print service. A random UUID serves as the job name, the file is
     * served by PDFDocumentAdapter, and default print attributes are used.
     */
    private fun printPDF(path: String) {
        val printManager = requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter = PDFDocumentAdapter(File(path))
        printManager.print(UUID.randomUUID().toString(), printAdapter, PrintAttributes.Builder().build())
    }

    /**
     * Shares the PDF through a content Uri from FileProvider. The authority is the package name
     * plus ".provider". getUriForFile throws IllegalArgumentException if the file lies outside the
     * provider's configured paths.
     */
    private fun sharePDF(path: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                File(path)
            )
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
        intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
        // The chooser lets the user pick the receiving app.
        startActivity(Intent.createChooser(intent, context?.getString(R.string.share_intent_title)))
    }


    /**
     * The order is required. countTax and countTotal both read subTotal, through countDiscount and
     * the per-item discount shares, and countTotal reads tax. Example, taking the tax rate's
     * toPercentage() as 0.10: items net 200 with a flat discount of 20 and tax ON_TOTAL,
     * exclusive, gives tax 18 and total 198. A shipping fee of 10 then makes the balance due 208.
     */
    fun countBalanceDue() {
        countSubTotal()
        countTax()
        countTotal()

        // The shipping fee is added after tax and discount, so it is never taxed or discounted.
        balanceDue = shippingFee.add(total)
        viewbinding?.tvBalanceDue?.text = currencyManager.convertCurrency(balanceDue)

    }

    private fun countTotal() {
        // DEDUCTED is checked first, so it always subtracts tax, even when isInclusive is true.
        // Inclusive tax is already part of the item prices, so it is not added. In every other
        // case tax is added. Example: net 200, discount 20, tax 18 gives 162 for DEDUCTED, 180 for
        // inclusive, and 198 otherwise.
        total = if (selectedTax?.taxType == TaxType.DEDUCTED) {
            subTotal.subtract(countDiscount()).subtract(tax)
        } else if (selectedTax?.isInclusive == true) {
            subTotal.subtract(countDiscount())
        } else {
            subTotal.subtract(countDiscount()).add(tax)
        }

        viewbinding?.tvTotal?.text = currencyManager.convertCurrency(total)

    }

    /**
     * Tax is summed per item, over taxable items that have both qty and price. Each item's base is
     * its net after its own discount. ON_TOTAL and DEDUCTED also subtract the item's share of the
     * order discount. With no tax or NONE, every item gives zero.
     */
    private fun countTax() {
        tax = BigDecimal(0)

        for (item in listOfItemInvoice.filter { it.taxable == true }) {
            if (item.qty == null || item.price == null) continue

            // Inclusive tax is extracted from a gross amount as base / (1 + r) * r. For example,
            // with r = 0.10, a base of 110 gives 110 / 1.10 = 100 and then 100 * 0.10 = 10.
            // PER_ITEM divides at scale 2, ON_TOTAL at scale 4, and inclusive DEDUCTED does not
            // divide at all.
            val taxForThisItem = if (selectedTax?.isInclusive == true) {
                when (selectedTax?.taxType) {
                    TaxType.PER_ITEM -> {
                        item.qty!!.multiply(item.price)
                            .subtract(countDiscountOnItem(item))
                            .divide(BigDecimal.ONE.add(item.rate?.toPercentage()), 2, RoundingMode.HALF_UP)
                            .multiply(item.rate?.toPercentage())
                    }

                    // Uses the sheet-wide rate from selectedTax, not item.rate. A PER_ITEM item's
                    // rate must be non-null, because BigDecimal arithmetic with a null argument
                    // throws NullPointerException.
                    TaxType.ON_TOTAL -> {
                        item.qty!!.multiply(item.price)
                            .subtract(countDiscountOnItem(item)).subtract(countDiscountAmountOnItem(item))
                            .divide(BigDecimal.ONE.add(selectedTax?.rate?.toPercentage()), 4, RoundingMode.HALF_UP)
                            .multiply(selectedTax?.rate?.toPercentage())
                    }

                    TaxType.DEDUCTED -> {
                        item.qty!!.multiply(item.price)
                            .subtract(countDiscountOnItem(item)).subtract(countDiscountAmountOnItem(item))
                            .multiply(selectedTax?.rate?.toPercentage())
                    }

                    else -> {
                        BigDecimal.ZERO
                    }
                }
            } else {
                // Exclusive tax is simply base times rate. ON_TOTAL and DEDUCTED compute the same
                // amount here and differ only in how countTotal applies it.
                when (selectedTax?.taxType) {
                    TaxType.PER_ITEM -> {
                        item.qty!!.multiply(item.price)
                            .subtract(countDiscountOnItem(item))
                            .multiply(item.rate?.toPercentage())
                    }

                    TaxType.ON_TOTAL, TaxType.DEDUCTED -> {
                        item.qty!!.multiply(item.price)
                            .subtract(countDiscountOnItem(item)).subtract(countDiscountAmountOnItem(item))
                            .multiply(selectedTax?.rate?.toPercentage())
                    }

                    else -> {
                        BigDecimal.ZERO
                    }
                }
            }

            tax = tax.add(taxForThisItem)
        }


        // The rate appears in the label only for the sheet-wide types. PER_ITEM items each carry
        // their own rate, so a plain label is shown for them.
        val taxDisplay = if (selectedTax?.taxType == TaxType.ON_TOTAL || selectedTax?.taxType == TaxType.DEDUCTED) {
            selectedTax?.rate?.toPlainString()
        } else {
            ""
        }

        viewbinding?.apply {
            if (taxDisplay.isNullOrEmpty()) {
                lbTax.text = context?.getString(R.string.tax)
            } else {
                lbTax.text = String.format(
                    requireContext().getString(R.string.tax_holder),
                    taxDisplay + "%"
                )
            }

            tvTax.text = currencyManager.convertCurrency(tax)
        }
    }

    /**
     * Gives an item its share of the order-level discount, in proportion to its net amount. For a
     * discount of 20, an item net of 50, and a subtotal of 200, the share is 20 * 0.250 = 5. The
     * ratio is truncated to 3 places. A subTotal of zero gives no share.
     */
    private fun countDiscountAmountOnItem(item: ItemInvoice): BigDecimal {
        var discount = BigDecimal(0)
        if (item.qty == null || item.price == null || subTotal.signum() == 0) {

        } else {
            // The item's net here excludes the order discount, just as subTotal does, so the
            // shares add up to about the whole discount. Truncation can lose a little. Three equal
            // items each get a ratio of 0.333, so together they receive 0.999 of the discount.
            discount = countDiscount()
                .multiply(
                    item.qty!!.multiply(item.price)
                        .subtract(countDiscountOnItem(item))
                        .divide(subTotal, 3, RoundingMode.DOWN)
                )
        }
        return discount
    }

    /**
     * PERCENTAGE applies discountAmount as a percent of subTotal through the percentage extension.
     * FLAT_AMOUNT uses it unchanged. A null type or NO_DISCOUNT gives zero. The inputs do not
     * change during one recompute, so the many calls made by countTax and countTotal all return
     * the same value.
     */
    private fun countDiscount(): BigDecimal {
        return when (selectedDiscount?.discountType) {
            DiscountType.PERCENTAGE -> {
                subTotal.percentage(discountAmount)
            }
            DiscountType.FLAT_AMOUNT -> {
                discountAmount
            }
            else -> {
                BigDecimal(0)
            }
        }
    }

    /**
     * Returns the item's own discount in money. A percentage is taken of qty times price, and a
     * flat amount is used as stored. Types are compared with the enum's toString() value, because
     * items store the discount type as a string. An item without qty or price gets zero.
     */
    private fun countDiscountOnItem(item: ItemInvoice): BigDecimal {
        var discount = BigDecimal(0)
        if (item.qty == null || item.price == null) {

        } else {
            if (item.discountType == DiscountType.NO_DISCOUNT.toString()) {
                discount = BigDecimal(0)
            } else if (item.discountType == DiscountType.PERCENTAGE.toString()) {
                discount = item.qty!!.multiply(item.price!!)
                    .percentage(item.discountAmount!!)
            } else if (item.discountType == DiscountType.FLAT_AMOUNT.toString()) {
                discount = item.discountAmount!!
            } else {
                discount = BigDecimal.ONE
            }

        }
        return discount
    }

    /**
     * Rebuilds subTotal from scratch. Items with a null qty or price are skipped. A null
     * discountAmount counts as no discount. Example: qty 3 at price 10 with a flat discount of 5
     * adds 25.
     */
    private fun countSubTotal() {
        subTotal = BigDecimal(0)
        for (itemInvoice in listOfItemInvoice) {
            if (itemInvoice.qty == null || itemInvoice.price == null) {
                continue
            }

            var total = BigDecimal(0)
            if (itemInvoice.discountAmount == null || itemInvoice.discountType == DiscountType.NO_DISCOUNT.toString()) {
                total = itemInvoice.qty!!.multiply(itemInvoice.price!!)
            } else if (itemInvoice.discountType == DiscountType.PERCENTAGE.toString()) {
                val discount =
                    itemInvoice.qty!!
                        .multiply(itemInvoice.price!!)
                        .percentage(
                            itemInvoice.discountAmount!!
                        )
                total = itemInvoice.qty!!.multiply(itemInvoice.price!!).subtract(discount)
            } else if (itemInvoice.discountType == DiscountType.FLAT_AMOUNT.toString()) {
                total = itemInvoice.qty!!.multiply(itemInvoice.price!!).subtract(itemInvoice.discountAmount!!)
            } else {
                total = itemInvoice.qty!!.multiply(itemInvoice.price!!).subtract(itemInvoice.discountAmount!!)
            }

            subTotal = subTotal.add(total)
        }

        // The item list is shown only when it has entries, and the running subtotal goes into the
        // empty-state total view.
        viewbinding?.let {
            it.tvEmptySubTotal.text = currencyManager.convertCurrency(subTotal)
            it.rvItem.isVisible = listOfItemInvoice.isNotEmpty()
        }


    }

    /**
     * Clears both edit positions, so the next item or photo reply is appended instead of replacing
     * an entry.
     */
    fun resetEditPosition() {
        lastedEditPos = -1
        lastedEditPhotoPos = -1
    }

    /**
     * Returns every field to a blank new estimate, numbered from the view model's current counter,
     * issued now and due in three days. It also clears both lists and their adapters. editEstimate
     * relies on this, because it appends to those lists.
     */
    fun loadDefaults() {
        issueDate = Date().time
        dueDate = Date().time + MILLISECONDS_IN_3_DAY
        terms = context?.getString(R.string.days_3) ?: ""
        selectClient = null
        selectedDiscount = null
        discountAmount = BigDecimal(0)
        selectedTax = null

        listOfItemInvoice.clear()
        invoiceItemAdapter.clear()
        subTotal = BigDecimal(0)

        listOfInvoicePhoto.clear()
        invoicePhotoAdapter.clear()

        editingEstimate = null
        selectedTerms = 1
        estimateNumberAsString = Utils.handleEstimateNumber(viewModel.currentEstimateNumber)
        isAutoGen = true
        balanceDue = BigDecimal(0)

        selectedQuickMenu = null
        isDuplicated = false
        shippingFee = BigDecimal(0)
        total = BigDecimal(0)
        tax = BigDecimal(0)
        lastedEditPos = -1
        lastedEditPhotoPos = -1

        viewbinding?.apply {
            tvEstimateNumber.text = Utils.handleEstimateNumber(viewModel.currentEstimateNumber)
            tvDateIssue.text = SDF.format(Date().time)
            lbAddClient.text = getString(R.string.add_client)
            tvEmptySubTotal.text = currencyManager.convertCurrency(BigDecimal.valueOf(0))
            lbTax.text = getText(R.string.tax_)
            tvTax.text = getText(R.string.none)
            tvTotal.text = currencyManager.convertCurrency(BigDecimal.valueOf(0))
            tvBalanceDue.text = currencyManager.convertCurrency(BigDecimal.valueOf(0))
            tvEmptyQty.text = "0 x ${currencyManager.convertCurrency(BigDecimal.valueOf(0))}"
            tvEmptyTotal.text = currencyManager.convertCurrency(BigDecimal.valueOf(0))
            // Clearing the shipping and note fields fires their watchers, which reset shippingFee
            // and note and rerun the totals.
            edtShippingFee.text?.clear()
            tvDiscount.text = getString(R.string.no_discount)
            discountAmountContainer.isGone = true
            rvItem.isGone = true
            edtNote.text?.clear()
            arrow5.setImageResource(R.drawable.ic_setting_arrow)
            btnMarkClosed.text = context?.getString(R.string.mark_invoice)
            // The scroll to the top is posted so that it runs after layout.
            scroller.post {
                viewbinding?.scroller?.scrollTo(0, 0)
            }

        }
    }

    /**
     * Fills the form from a stored estimate. Items and photos are appended to the current lists,
     * so those lists must already be empty, as loadDefaults leaves them, or entries would be
     * doubled.
     */
    fun editEstimate(estimate: Estimate) {
        editingEstimate = estimate
        viewbinding?.apply {
            tvEstimateNumber.text = estimate.estimateNumber ?: ""
            tvDateIssue.text = SDF.format(Date(estimate.dateOfIssue ?: 0))
            issueDate = estimate.dateOfIssue
            dueDate = estimate.dueDate
            lbAddClient.text =
                if (estimate.client?.name.isNullOrEmpty()) getString(R.string.add_client) else estimate.client?.name
            selectClient = estimate.client
            if (estimate.client != null) {
                arrow5.setImageResource(R.drawable.ic_close_gray)
            } else {
                arrow5.setImageResource(R.drawable.ic_setting_arrow)
            }


            // Any stored discount type other than FLAT_AMOUNT gets the percentage labels here. The
            // when block below sets the labels again from the rebuilt Discount.
            if (estimate.discountType == DiscountType.FLAT_AMOUNT.toString()) {
                lbDiscountAmount.text = context?.getString(R.string.discount_amount)
                tvDiscount.text = context?.getString(R.string.flat_amount)
            } else if (estimate.discountType == DiscountType.PERCENTAGE.toString()) {
                lbDiscountAmount.text = context?.getString(R.string.discount_percentage)
                tvDiscount.text = context?.getString(R.string.percentage)
            } else {
                lbDiscountAmount.text = context?.getString(R.string.discount_percentage)
                tvDiscount.text = context?.getString(R.string.percentage)
            }


            // Rebuilds the Discount from its stored string. Unknown strings become NO_DISCOUNT,
            // which makes countDiscount return zero.
            this@AddEstimateFragment.selectedDiscount =
                if (estimate.discountType == DiscountType.FLAT_AMOUNT.toString()) {
                    Discount(
                        this@AddEstimateFragment.getString(R.string.flat_amount),
                        DiscountType.FLAT_AMOUNT
                    )
                } else if (estimate.discountType == DiscountType.PERCENTAGE.toString()) {
                    Discount(
                        this@AddEstimateFragment.getString(R.string.percentage),
                        DiscountType.PERCENTAGE
                    )
                } else {
                    Discount(
                        this@AddEstimateFragment.getString(R.string.no_discount),
                        DiscountType.NO_DISCOUNT
                    )
                }
            // The setText calls below fire the discount watcher, which parses discountAmount again
            // from the formatted text and reruns the totals.
            this@AddEstimateFragment.discountAmount = estimate.discountAmount
            when (this@AddEstimateFragment.selectedDiscount?.discountType) {
                DiscountType.PERCENTAGE -> {
                    lbDiscountAmount.text = context?.getString(R.string.discount_percentage)
                    tvDiscount.text = context?.getString(R.string.percentage)
                    edtDiscountAmount.setText("${estimate.discountAmount?.toPlainString() ?: "null"}%")
                }
                DiscountType.FLAT_AMOUNT -> {
                    lbDiscountAmount.text = context?.getString(R.string.discount_amount)
                    tvDiscount.text = context?.getString(R.string.flat_amount)
                    edtDiscountAmount.setText(currencyManager.convertCurrency(estimate.discountAmount))
                }
                else -> {
                    tvDiscount.text = context?.getString(R.string.none)
                }
            }

            // The amount field is hidden only when the stored type is exactly NO_DISCOUNT.
            discountAmountContainer.isGone = estimate.discountType == DiscountType.NO_DISCOUNT.toString()


            // The adapter gets the stored list, while listOfItemInvoice holds its own entries, so
            // later edits change only listOfItemInvoice until the next setData.
            listOfItemInvoice.addAll(estimate.listOfItems ?: emptyList())
            invoiceItemAdapter.setData(estimate.listOfItems ?: emptyList())


            // Rebuilds the Tax from its stored string, with a name from resources. Unknown strings
            // become NONE. A missing rate becomes zero and a missing inclusive flag becomes false.
            selectedTax =
                if (estimate.taxType == TaxType.NONE.toString()) {
                    Tax(
                        this@AddEstimateFragment.getString(R.string.none),
                        TaxType.NONE,
                        estimate.taxRate ?: BigDecimal.ZERO,
                        estimate.taxIsInclusive ?: false
                    )
                } else if (estimate.taxType == TaxType.ON_TOTAL.toString()) {
                    Tax(
                        this@AddEstimateFragment.getString(R.string.on_the_total),
                        TaxType.ON_TOTAL,
                        estimate.taxRate ?: BigDecimal.ZERO,
                        estimate.taxIsInclusive ?: false
                    )
                } else if (estimate.taxType == TaxType.DEDUCTED.toString()) {
                    Tax(
                        this@AddEstimateFragment.getString(R.string.deducted),
                        TaxType.DEDUCTED,
                        estimate.taxRate ?: BigDecimal.ZERO,
                        estimate.taxIsInclusive ?: false
                    )
                } else if (estimate.taxType == TaxType.PER_ITEM.toString()) {
                    Tax(
                        this@AddEstimateFragment.getString(R.string.per_item),
                        TaxType.PER_ITEM,
                        estimate.taxRate ?: BigDecimal.ZERO,
                        estimate.taxIsInclusive ?: false
                    )
                } else {
                    Tax(
                        this@AddEstimateFragment.getString(R.string.none),
                        TaxType.NONE,
                        estimate.taxRate ?: BigDecimal.ZERO,
                        estimate.taxIsInclusive ?: false
                    )
                }

            tvTax.text = selectedTax?.taxName
            // This also sets note, through the note watcher.
            edtNote.setText(estimate.note)

            listOfInvoicePhoto.addAll(editingEstimate?.listOfPhoto ?: emptyList())
            invoicePhotoAdapter.setData(editingEstimate?.listOfPhoto ?: emptyList())


            // A missing terms value falls back to 1, the three-day code.
            selectedTerms = editingEstimate?.terms ?: 1L
            when (selectedTerms) {
                0L -> {
                    context?.getString(R.string.due_on_receipt)
                }
                1L -> {
                    context?.getString(R.string.days_3)
                }
                2L -> {
                    context?.getString(R.string.days_7)
                }
                3L -> {
                    context?.getString(R.string.days_14)
                }
                4L -> {
                    context?.getString(R.string.month_1)
                }
                else -> {
                    getString(R.string.custom)
                }
            }
            // Both the stored number and its auto-generate flag are restored, so a plain save
            // keeps the same number.
            estimateNumberAsString = editingEstimate?.estimateNumber ?: ""
            tvEstimateNumber.text = editingEstimate?.estimateNumber ?: ""
            isAutoGen = editingEstimate?.isAutoGen ?: false

            btnMarkClosed.text = context?.getString(R.string.mark_invoice)
            pdfPath = editingEstimate?.pdfPath
            shippingFee = editingEstimate?.shippingFee ?: BigDecimal.ZERO
            // The formatted fee passes through the shipping watcher, which sets shippingFee again.
            // countBalanceDue then runs once more, now with the items, discount, tax and fee all
            // in place.
            edtShippingFee.setText(currencyManager.convertCurrency(shippingFee))
            countBalanceDue()

        }

    }

    /**
     * Calls result once every photo is counted. A content-Uri photo is counted only after its
     * async save finishes, and the others are counted at once. If rotateBitmapOrientation2 returns
     * null for a photo, it is counted at once and keeps its path.
     */
    private fun saveEstimatePhoto(result: () -> Unit) {
        if (listOfInvoicePhoto.isEmpty()) {
            "Save empty photo".showLog()
            result.invoke()
        } else {
            // A mutable counter shared by the synchronous branch and the asynchronous save
            // callbacks. result fires when the counter equals the list size. Example: with three
            // photos, one of them a content Uri, the other two bring the count to 2 and the
            // finished save brings it to 3.
            val count = Ref.IntRef()
            listOfInvoicePhoto.forEachIndexed { index, _ ->
                if (listOfInvoicePhoto[index].path?.contains("content") == true
                    && listOfInvoicePhoto[index].path?.isNotEmpty() == true
                ) {
                    // Only paths containing "content" are copied into internal storage.
                    // SavePhotoPathHandler receives the stored path for this index, together with
                    // the shared counter and the final callback.
                    val photoSaved = SavePhotoPathHandler(index, this, count, result)
                    val bitmap = Utils.rotateBitmapOrientation2(
                        requireContext(),
                        Uri.parse(listOfInvoicePhoto[index].path)
                    ) ?: run {
                        // With no bitmap, the original path is handed straight to the handler, so
                        // this photo still counts toward completion.
                        photoSaved(listOfInvoicePhoto[index].path!!)
                        return@forEachIndexed
                    }

                    viewModel.saveToInternalStorage(bitmap, photoSaved)
                } else {
                    // Photos that need no copy are counted at once.
                    count.element++
                    "Save photo: ${count.element}".showLog()
                    if (count.element == listOfInvoicePhoto.size) {
                        result()
                        "Save photo result: $listOfInvoicePhoto".showLog()
                    }
                }
            }
        }
    }

    /**
     * Builds an Estimate from the current fields once the photos are saved, and asks the view
     * model for a PDF. The result returns as CreatePdfSuccess, which then runs the action stored
     * in selectedQuickMenu.
     */
    private fun createTempEstimate() {
        saveEstimatePhoto {
            // For a stored estimate, the id, uid, status and creation time are kept. A new draft
            // gets the current uid, OPEN status, a zero rate when no tax is chosen, and creation
            // time now.
            if (editingEstimate != null) {
                viewModel.createPDF(
                    estimate = Estimate(
                        id = editingEstimate?.id,
                        uid = editingEstimate?.uid,
                        status = editingEstimate?.status,
                        estimateNumber = estimateNumberAsString,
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
                        taxIsInclusive = selectedTax?.isInclusive,
                        taxRate = selectedTax?.rate,
                        total = total,
                        shippingFee = shippingFee,
                        balanceDue = balanceDue,
                        listOfPhoto = listOfInvoicePhoto,
                        note = note,
                        pdfPath = pdfPath,
                        createAt = editingEstimate?.createAt,
                        updateAt = Date().time,
                        closeAt = Date().time
                    ),
                    discountAmountValue = countDiscount()
                )
            } else {
                // discountAmountValue passes the discount in money, while the discountAmount field
                // keeps the raw percent or amount as typed.
                viewModel.createPDF(
                    estimate = Estimate(
                        uid = viewModel.currentUid,
                        status = EstimateStatusType.OPEN.toString(),
                        estimateNumber = estimateNumberAsString,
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
                        taxIsInclusive = selectedTax?.isInclusive,
                        taxRate = selectedTax?.rate ?: BigDecimal.ZERO,
                        total = total,
                        shippingFee = shippingFee,
                        balanceDue = balanceDue,
                        listOfPhoto = listOfInvoicePhoto,
                        note = note,
                        pdfPath = pdfPath,
                        createAt = Date().time,
                        updateAt = Date().time,
                        closeAt = Date().time
                    ),
                    discountAmountValue = countDiscount()
                )
            }
        }

    }

    /**
     * Saves the draft. A status and close time passed in mark it as closed, and without them it is
     * a plain save. A percentage discount over 100 stops the save, shows a toast and posts
     * InvoiceComplete instead.
     */
    private fun onSaveEstimate(status: EstimateStatusType? = null, closedAt: Long? = null) {
        if (selectedDiscount?.discountType == DiscountType.PERCENTAGE) {
            if (discountAmount > BigDecimal(100)) {
                context?.toast(R.string.discount_error)
                RxBus.post(InvoiceComplete)
                return
            }
        }

        // Every path waits for photo storage, so that the saved estimate lists the stored photo
        // paths.
        saveEstimatePhoto {

            // A duplicate leaves out the stored id and is inserted as a new record, keeping the
            // original uid and creation time. The insert happens only if onAddEstimateEvent
            // returns true.
            if (editingEstimate != null && isDuplicated) {
                val estimate = Estimate(
                    uid = editingEstimate?.uid,
                    status = status?.toString() ?: editingEstimate?.status,
                    estimateNumber = estimateNumberAsString,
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
                    taxIsInclusive = selectedTax?.isInclusive,
                    taxRate = selectedTax?.rate,
                    total = total,
                    shippingFee = shippingFee,
                    balanceDue = balanceDue,
                    listOfPhoto = listOfInvoicePhoto,
                    note = note,
                    createAt = editingEstimate?.createAt,
                    updateAt = Date().time,
                    closeAt = closedAt ?: Date().time
                )

                if (viewModel.onAddEstimateEvent()) {
                    viewModel.insertEstimate(estimate)
                }
            } else if (editingEstimate != null) {
                val estimate = Estimate(
                    id = editingEstimate?.id,
                    uid = editingEstimate?.uid,
                    status = status?.toString() ?: editingEstimate?.status,
                    estimateNumber = estimateNumberAsString,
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
                    taxIsInclusive = selectedTax?.isInclusive,
                    taxRate = selectedTax?.rate,
                    total = total,
                    shippingFee = shippingFee,
                    balanceDue = balanceDue,
                    listOfPhoto = listOfInvoicePhoto,
                    note = note,
                    createAt = editingEstimate?.createAt,
                    updateAt = Date().time,
                    closeAt = closedAt ?: Date().time
                )
                // The second argument is true only for a plain save, that is, when no close time
                // was passed in.
                viewModel.updateEstimate(estimate, closedAt == null)
            } else {
                // A new estimate is OPEN unless a status is passed in. closeAt is always set, to
                // now when no close time was given. It is inserted only if onAddEstimateEvent
                // returns true, and a non-empty note also logs ADD_NOTE.
                val estimate = Estimate(
                    uid = viewModel.currentUid,
                    status = status?.toString() ?: EstimateStatusType.OPEN.toString(),
                    estimateNumber = estimateNumberAsString,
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
                    taxIsInclusive = selectedTax?.isInclusive,
                    taxRate = selectedTax?.rate ?: BigDecimal.ZERO,
                    total = total,
                    shippingFee = shippingFee,
                    balanceDue = balanceDue,
                    listOfPhoto = listOfInvoicePhoto,
                    note = note,
                    createAt = Date().time,
                    updateAt = Date().time,
                    closeAt = closedAt ?: Date().time
                )
                if (viewModel.onAddEstimateEvent()) {
                    viewModel.insertEstimate(estimate)
                }
                if (note.isNotEmpty()) {
                    viewModel.logInvoiceActionEvent(InvoiceActionType.ADD_NOTE)
                }

            }
        }

    }


    /**
     * Picking a type keeps the previous rate and inclusive flag and reruns the totals right away.
     * On dismissal, NONE resets the label and clears tax. Any other picked type posts OnTaxChoose
     * so the rate can be set, and its answer returns as OnSaveTaxComplete.
     */
    private fun showTaxBottomSheet() {
        // Local flag, captured by the callback object, recording whether a type was picked during
        // this showing of the sheet.
        var isSelected = false
        BottomSheetFactory.createTaxBottomSheet(requireContext(), object : BottomSheetAction<Tax> {
            override fun onDismiss() {
                viewbinding?.apply {
                    if (selectedTax?.taxType == TaxType.NONE) {
                        tvTax.text = this@AddEstimateFragment.selectedTax?.taxName
                        lbTax.text = this@AddEstimateFragment.getString(R.string.tax)
                        this@AddEstimateFragment.tax = BigDecimal.ZERO
                    } else if (isSelected) {
                        this@AddEstimateFragment.selectedTax?.let {
                            RxBus.post(OnTaxChoose(it))
                        }
                        isSelected = false
                    }
                }
            }

            override fun onItemSelected(item: Tax) {
                selectedTax = Tax(
                    item.taxName,
                    item.taxType,
                    selectedTax?.rate ?: BigDecimal.ZERO,
                    selectedTax?.isInclusive ?: false
                )
                countBalanceDue()
                isSelected = true
            }
        })
    }

    /**
     * Picking a type reruns the totals with the current discountAmount. On dismissal, the label,
     * hint and text follow the type. The setText calls fire the discount watcher again.
     * NO_DISCOUNT hides the amount field.
     */
    private fun showDiscountBottomSheet() {

        BottomSheetFactory.createDiscountBottomSheet(requireContext(), object : BottomSheetAction<Discount> {
            override fun onDismiss() {
                viewbinding?.apply {
                    tvDiscount.text = selectedDiscount?.discountName
                    discountAmountContainer.isVisible =
                        selectedDiscount?.discountType != DiscountType.NO_DISCOUNT
                    when (selectedDiscount?.discountType) {
                        DiscountType.PERCENTAGE -> {
                            lbDiscountAmount.text =
                                this@AddEstimateFragment.getString(R.string.discount_percentage)
                            edtDiscountAmount.hint = "0%"
                            edtDiscountAmount.setText("${discountAmount.toPlainString()}%")
                        }
                        DiscountType.FLAT_AMOUNT -> {
                            lbDiscountAmount.text =
                                this@AddEstimateFragment.getString(R.string.discount_amount)
                            edtDiscountAmount.hint =
                                currencyManager.convertCurrency(BigDecimal.valueOf(0))
                            edtDiscountAmount.setText(currencyManager.convertCurrency(discountAmount))
                        }
                        else -> {
                            tvDiscount.text = this@AddEstimateFragment.getString(R.string.none)
                            discountAmountContainer.isGone = true
                        }
                    }
                }
            }

            override fun onItemSelected(item: Discount) {
                selectedDiscount = item
                countBalanceDue()
            }
        })
    }


    /**
     * The photo screen opens only after the sheet closes, and only if a type was picked. The
     * choice is then cleared, so a later dismissal with no pick does nothing.
     */
    private fun showPhotoBottomSheet() {
        BottomSheetFactory.createPhotoBottomSheet(requireContext(), object : BottomSheetAction<TakePhotoType> {
            override fun onDismiss() {
                selectedTakePhotoType?.let {
                    RxBus.post(OpenInvoicePhoto(it))
                    selectedTakePhotoType = null
                }
            }

            override fun onItemSelected(item: TakePhotoType) {
                selectedTakePhotoType = item
            }
        })
    }

    /**
     * Saves with CLOSED status and the current time as close time. For a stored estimate, this
     * makes updateEstimate receive false as its second argument.
     */
    private fun markInvoice(){
        onSaveEstimate(EstimateStatusType.CLOSED, Date().time)
    }

    /**
     * When showInterstitialAd returns false, markInvoice runs at once. Otherwise it runs from the
     * ad's onClosed callback. The MARK_INVOICE action is logged in both cases.
     */
    private fun handleShowAdsWhenClickMarkInvoice() {
        if (!adsManager.showInterstitialAd(
                requireActivity(),
                AdsCondtionEventType.EST_MARK_INVOICE.name.lowercase(Locale.getDefault()),
                true,
                object : AdsManager.InterstitialAdCallback {
                    override fun onClosed() {
                        markInvoice()
                    }
                }
            )
        ) {
            markInvoice()
        }
        viewModel.logInvoiceActionEvent(InvoiceActionType.MARK_INVOICE)
    }

    /**
     * Follows the same ad-then-act pattern for a plain save, using the same ad condition key as
     * the mark action. The save runs either at once or after the ad closes.
     */
    fun handleShowAdsWhenClickSaveEstimate() {
        if (!adsManager.showInterstitialAd(
                requireActivity(),
                AdsCondtionEventType.EST_MARK_INVOICE.name.lowercase(Locale.getDefault()),
                true,
                object : AdsManager.InterstitialAdCallback {
                    override fun onClosed() {
                        onSaveEstimate()
                    }
                }
            )
        ) {
            onSaveEstimate()
        }
    }
}
