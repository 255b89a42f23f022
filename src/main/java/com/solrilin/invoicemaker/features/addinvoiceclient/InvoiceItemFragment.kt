/*
 * Lets the user either pick saved items for an invoice from a list or fill in a form for one
 * invoice line, and sends the result over RxBus as SaveItemComplete. TextWatchers copy each edit
 * field into a private field as it changes, and focus listeners switch the numeric fields between
 * a plain number while focused and a formatted currency or percent text otherwise. loadItems asks
 * the view model for all items, and the LoadAllItemSuccess that comes back through LiveData
 * decides whether the list or the form is shown. onSaveInvoiceItem then builds a line from the
 * form when the list was empty or forceAdd is set, and otherwise posts the adapter's selected
 * items.
 */
package com.solrilin.invoicemaker.features.addinvoiceclient

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.managers.RxBus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import com.solrilin.invoicemaker.base_lib.localevent.DiscountType
import com.solrilin.invoicemaker.base_lib.localevent.EmptyItem
import com.solrilin.invoicemaker.base_lib.localevent.InsertItemSuccess
import com.solrilin.invoicemaker.base_lib.localevent.LoadAllItemSuccess
import com.solrilin.invoicemaker.base_lib.localevent.SaveItemComplete
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.base_lib.utils.toast
import com.solrilin.invoicemaker.databinding.FragmentInvoiceItemBinding
import com.solrilin.invoicemaker.features.bottomsheet.BottomDiscountChoiceAdapter
import com.solrilin.invoicemaker.model.Discount
import com.solrilin.invoicemaker.utils.CurrencyManager
import org.koin.android.ext.android.inject
import java.math.BigDecimal
import java.util.Date

/**
 * The layout holds two panes that are never shown together: mainContainer with the item list, and
 * addItemContainer with the entry form.
 */
class InvoiceItemFragment : BaseFragment<FragmentInvoiceItemBinding>(
    FragmentInvoiceItemBinding::class.java
) {
    override val viewModel: InvoiceItemViewModel by inject()
    private val currencyManager: CurrencyManager by inject()
    /**
     * Lazy, so the adapter is built on first use with the injected currency formatter.
     */
    private val itemAdapter: InvoiceItemAdapter by lazy {
        InvoiceItemAdapter(currencyManager = currencyManager)
    }

    /**
     * The form fields below mirror the edit texts through their watchers and are what
     * onSaveInvoiceItem reads; loadDefault and editItemInvoice overwrite them directly.
     */
    private var itemName = ""
    private var price: BigDecimal = BigDecimal.ZERO
    /**
     * Null until loadDefault, a bottom-sheet choice or editItemInvoice sets it; while null, saving
     * falls back to PERCENTAGE and the discount text is left unformatted on blur.
     */
    private var selectedDiscount: Discount? = null
    private var discountAmount: BigDecimal = BigDecimal.ZERO
    private var isTaxable = false
    private var taxRate: BigDecimal = BigDecimal.ZERO
    private var note = ""
    private var isSaveTo = false
    /**
     * Set when the user opens the form by hand or edits a line, so a save builds from the form
     * even though the list has items.
     */
    private var forceAdd = false
    /**
     * Set from the last LoadAllItemSuccess, and only while the view binding exists.
     */
    private var isEmptyItem = false
    /**
     * Not reset by loadDefault; it keeps the value from the last loadItems or editItemInvoice call
     * and gates both the tax rate field and its validation.
     */
    private var isPerItem = false
    private var qty: BigDecimal = BigDecimal.ONE

    override fun setupView(savedInstanceState: Bundle?) {
        val controller = AnimationUtils.loadLayoutAnimation(
            requireContext(),
            R.anim.layout_animation_fall_down
        )
        viewbinding?.run {
            discountContainer.setOnSingleClickListener {
                showBottomSheet()
            }
            // The tax rate field is only shown when the item is taxable and tax is per item;
            // unchecking hides it but keeps taxRate.
            switchTaxable.setOnCheckedChangeListener { _, isChecked ->
                isTaxable = isChecked
                taxRateContainer.visibility =
                    if (isChecked && isPerItem) View.VISIBLE else View.GONE
            }
            switchSaveTo.setOnCheckedChangeListener { _, isChecked ->
                isSaveTo = isChecked
            }
            edtItemName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Shows the required-name hint as soon as the name becomes empty, so clearing
                    // the field programmatically also shows it.
                    tvDesRequire.visibility =
                        if (charSequence.toString().isEmpty()) View.VISIBLE else View.GONE
                    itemName = charSequence.toString()
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })
            edtNote.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    note = charSequence.toString()
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            })
            // On click and on gaining focus, the scroller jumps to the bottom 500 ms later, so the
            // note field is scrolled into view.
            edtNote.setOnSingleClickListener {
                scroller.postDelayed(
                    {
                        scroller.fullScroll(View.FOCUS_DOWN)
                    },
                    500
                )
            }

            edtNote.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) scroller.postDelayed(
                        {
                            scroller.fullScroll(View.FOCUS_DOWN)
                        },
                        500
                    )
                }

            // The hint is the formatter's rendering of zero, so it matches the style of a
            // formatted price.
            edtPrice.hint = currencyManager.convertCurrency(BigDecimal.valueOf(0))
            edtPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The text goes through Utils.handleDisplayText before parsing, because on
                    // blur this field holds currency-formatted text rather than a plain number.
                    val handleText = Utils.handleDisplayText(charSequence.toString())
                    price = if (handleText.isNotEmpty()) BigDecimal(handleText) else BigDecimal.ZERO
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })
            // Focus shows the raw number, such as 12.5, for editing; losing focus replaces it with
            // the formatted currency. Each setText fires the price watcher at once, so price is
            // parsed again from the new text.
            edtPrice.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                try {
                    if (hasFocus) {
                        edtPrice.setText(price.toPlainString())
                    } else {
                        edtPrice.setText(currencyManager.convertCurrency(price))
                    }
                } catch (e: Exception) {
                    // Any exception thrown while replacing the text, including one from the
                    // watcher it triggers, is absorbed here and the field keeps its current text.
                    e.fillInStackTrace()
                }
            }
            edtTaxRate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val handleText = Utils.handleDisplayText(charSequence.toString())
                    taxRate = if (handleText.isNotEmpty()) BigDecimal(handleText) else BigDecimal.ZERO
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            })
            // A rate of 7.5 shows as 7.5 while focused and 7.5% after focus leaves; the watcher
            // parses it again through handleDisplayText each time.
            edtTaxRate.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edtTaxRate.setText(taxRate.toPlainString())
                } else {
                    edtTaxRate.setText(taxRate.toPlainString() + "%")
                }
            }
            rvItem.adapter = itemAdapter
            rvItem.itemAnimator = DefaultItemAnimator()
            // The fall-down layout animation plays when the list lays out its rows.
            rvItem.layoutAnimation = controller
            edtQty.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Empty text means qty 1, not 0. Other text is parsed with no formatting
                    // stripped, and text that is not a plain number also gives qty 1.
                    qty = if ((charSequence?.isNotEmpty() == true)) charSequence.toString().toBigDecimalOrNull() ?: BigDecimal(1) else BigDecimal(1)
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })
            // Opens the empty form over the list. forceAdd must be set after loadDefault, because
            // loadDefault clears it.
            btnAdd.setOnSingleClickListener {
                addItemContainer.visibility = View.VISIBLE
                mainContainer.visibility = View.GONE
                loadDefault()
                forceAdd = true
            }

            edtDiscountAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Parsed through the currency manager on every change, so it also receives the
                    // percent or currency text set on blur or by the bottom sheet.
                    discountAmount = currencyManager.convertStringToNumber(charSequence.toString())
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            })
            // When focus leaves, the text is formatted by discount type: a percentage of 5 becomes
            // 5%, a flat amount is shown as currency, and with no type the typed text stays as it
            // is.
            edtDiscountAmount.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edtDiscountAmount.setText(discountAmount.toPlainString())
                } else {
                    when (selectedDiscount?.discountType) {
                        DiscountType.PERCENTAGE -> {
                            edtDiscountAmount.setText("${discountAmount.toPlainString()}%")
                        }

                        DiscountType.FLAT_AMOUNT -> {
                            edtDiscountAmount.setText(currencyManager.convertCurrency(discountAmount))
                        }

                        else -> {
                        }
                    }
                }
            }
        }

        // Observers are registered last, once every view listener is in place.
        handleLocalEvent()
    }

    /**
     * Resets the form to a blank percentage-discount line and empties the adapter. Fields are
     * reset first so they hold defaults even when the view is gone, which makes the with block
     * return early.
     */
    fun loadDefault() {
        itemName = ""
        price = BigDecimal.ZERO
        selectedDiscount =
            Discount(getString(R.string.percentage), DiscountType.PERCENTAGE)
        discountAmount = BigDecimal.ZERO
        isTaxable = false
        note = ""
        taxRate = BigDecimal.ZERO
        isSaveTo = false
        qty = BigDecimal.ONE
        // Clears the adapter's rows, so the list shows nothing until items are loaded again.
        itemAdapter.clear()
        forceAdd = false

        // Clearing each text fires its watcher. An empty qty becomes 1, and clearing the name
        // turns the required hint on, which is why tvDesRequire is hidden again further down.
        with(viewbinding ?: return) {
            edtItemName.text?.clear()
            edtPrice.text?.clear()
            edtQty.text?.clear()
            tvDiscount.text = selectedDiscount?.discountName
            edtDiscountAmount.text?.clear()
            // Unchecking also runs the switch listener, which sets isTaxable to false and hides
            // the tax rate field.
            switchTaxable.isChecked = false
            edtNote.text?.clear()
            tvDesRequire.visibility = View.GONE
            taxRateContainer.visibility = View.GONE
            switchSaveTo.isChecked = false
            edtTaxRate.text?.clear()
        }
    }

    /**
     * Both LiveData streams go to one handler and are tied to the view lifecycle, so results only
     * reach a live view.
     */
    private fun handleLocalEvent() {
        viewModel.insertItem.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }

        viewModel.loadAllItemsLiveData.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
    }

    private fun handleBehaviorSuccess(it: BaseBehavior) {
        // After an item is saved to the library, the form closes, the list comes back and the
        // scroller returns to the top.
        if (it is InsertItemSuccess) {
            viewbinding?.scroller?.scrollTo(0, 0)
            viewbinding?.apply {
                addItemContainer.visibility = View.GONE
                mainContainer.visibility = View.VISIBLE
            }
        } else if (it is LoadAllItemSuccess) {
            viewbinding?.apply {
                // An empty library opens the form at once and marks isEmptyItem, so the next save
                // builds a line from the form.
                isEmptyItem = it.listOfItem.isEmpty()
                addItemContainer.visibility =
                    if (it.listOfItem.isEmpty()) View.VISIBLE else View.GONE
                mainContainer.visibility =
                    if (it.listOfItem.isNotEmpty()) View.VISIBLE else View.GONE
                if (it.listOfItem.isNotEmpty()) {
                    // The list is reversed before display, so the last item in the loaded order
                    // appears first. Each Item is copied field by field into an ItemInvoice; uid
                    // is not carried over.
                    val itemInvoices = it.listOfItem.reversed().map {
                        ItemInvoice(
                            id = it.id,
                            name = it.name,
                            qty = it.qty,
                            price = it.price,
                            discountType = it.discountType,
                            discountAmount = it.discountAmount,
                            taxable = it.taxable,
                            rate = it.rate,
                            note = it.note,
                            createAt = it.createAt,
                            updateAt = it.updateAt
                        )
                    }
                    // Only a non-empty result replaces the adapter data; an empty one leaves the
                    // rows as they were.
                    itemAdapter.setData(itemInvoices)
                }
                // Posted on every load result, carrying whether the library is empty.
                RxBus.post(EmptyItem(isEmptyItem))
            }
        }
    }

    /**
     * Offers the two discount types in a bottom sheet. Picking one sets selectedDiscount and
     * closes the sheet, and the dismiss listener then relabels the discount fields.
     */
    private fun showBottomSheet() {
        val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        dialog.setContentView(R.layout.bottom_sheet_add_discount)
        val listDiscount = listOf(
            Discount(getString(R.string.percentage), DiscountType.PERCENTAGE),
            Discount(getString(R.string.flat_amount), DiscountType.FLAT_AMOUNT)
        )
        // The choice callback only stores the pick and closes the dialog; all view updates happen
        // in the dismiss listener.
        val discountAdapter =
            BottomDiscountChoiceAdapter(listDiscount) {
                selectedDiscount = it
                dialog.dismiss()
            }
        dialog.findViewById<RecyclerView>(R.id.rvChoice)?.apply {
            adapter = discountAdapter
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
        }
        dialog.show()
        // Also runs when the sheet is closed without a choice, and then reapplies the previous
        // selection. Setting the text fires the discount watcher, so a flat amount of 10 is shown
        // as currency and parsed back into discountAmount.
        dialog.setOnDismissListener {
            viewbinding?.apply {
                tvDiscount.text = selectedDiscount?.discountName
                when (selectedDiscount?.discountType) {
                    DiscountType.PERCENTAGE -> {
                        lbDiscountAmount.text = getString(R.string.discount_percentage)
                        edtDiscountAmount.hint = "0%"
                        edtDiscountAmount.setText("${discountAmount.toPlainString()}%")
                    }

                    DiscountType.FLAT_AMOUNT -> {
                        lbDiscountAmount.text = getString(R.string.discount_amount)
                        edtDiscountAmount.hint = currencyManager.convertCurrency(BigDecimal.valueOf(0))
                        edtDiscountAmount.setText(currencyManager.convertCurrency(discountAmount))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Cancelling only resets the form; which pane is visible stays the same.
     */
    fun onCancel() {
        loadDefault()
    }

    /**
     * The form path runs when the library is empty or the form was opened through btnAdd or
     * editItemInvoice; otherwise the adapter's selected rows are posted unchanged.
     */
    fun onSaveInvoiceItem() {
        if (isEmptyItem || forceAdd) {
            // ----- Validate Discount Amount -----
            if (selectedDiscount?.discountType == DiscountType.PERCENTAGE && discountAmount > BigDecimal(
                    100
                )
            ) {
                // A percentage discount above 100, such as 120, shows a toast and nothing is saved
                // or posted; exactly 100 passes.
                context?.toast(R.string.discount_error)
                return
            }
            // ----- Validate Tax Rate -----
            if (isTaxable && isPerItem && taxRate > BigDecimal(100)) {
                context?.toast(R.string.tax_rate_error)
                return
            }
            if (itemName.isNotEmpty()) {
                // With save-to checked, the line is also stored as a library Item with quantity 1
                // and the action is logged. The resulting InsertItemSuccess switches the view back
                // to the list.
                if (isSaveTo) {
                    val item = Item(
                        uid = viewModel.getCurrentUid(),
                        name = itemName,
                        qty = BigDecimal.ONE,
                        price = price,
                        discountType = selectedDiscount?.discountType?.toString()
                            ?: DiscountType.PERCENTAGE.toString(),
                        discountAmount = discountAmount,
                        taxable = isTaxable,
                        rate = taxRate,
                        note = note,
                        createAt = Date().time,
                        updateAt = Date().time
                    )
                    viewModel.logInvoiceActionEvent(InvoiceActionType.ADD_ITEM)
                    viewModel.insertItem(item)
                }
                // This invoice line is posted whether or not it was also saved to the library, and
                // it carries the quantity typed in the form.
                val itemInvoice = ItemInvoice(
                    name = itemName,
                    qty = qty,
                    price = price,
                    discountType = selectedDiscount?.discountType?.toString()
                        ?: DiscountType.PERCENTAGE.toString(),
                    discountAmount = discountAmount,
                    taxable = isTaxable,
                    rate = taxRate,
                    note = note,
                    createAt = Date().time,
                    updateAt = Date().time
                )
                RxBus.post(SaveItemComplete(listOf(itemInvoice)))
            } else {
                // An empty name posts nothing and only shows the required hint.
                viewbinding?.tvDesRequire?.visibility = View.VISIBLE
            }
        } else {
            // In list mode the selection goes out as it is, with no validation.
            RxBus.post(SaveItemComplete(itemAdapter.getSelectedItems()))
        }
    }

    /**
     * Results arrive later through loadAllItemsLiveData. isPerItem is stored at once, so it takes
     * effect before the result comes in.
     */
    fun loadItems(isPerItem: Boolean) {
        viewModel.loadAllItems()
        this.isPerItem = isPerItem
    }

    /**
     * Edit item in InvoiceItemFragment
     * @param itemInvoice: ItemInvoice - ItemInvoice object
     * @param isPerItem: Boolean - isPerItem
     */
    fun editItemInvoice(itemInvoice: ItemInvoice, isPerItem: Boolean) {
        // forceAdd makes the next save build from the form. isSaveTo is cleared, so an edited line
        // is not stored in the library again.
        this@InvoiceItemFragment.isPerItem = isPerItem
        viewbinding?.run {
            addItemContainer.visibility = View.VISIBLE
            mainContainer.visibility = View.GONE
        }
        forceAdd = true
        this@InvoiceItemFragment.itemName = itemInvoice.name ?: ""
        this@InvoiceItemFragment.price = itemInvoice.price ?: BigDecimal.ZERO
        val discountName =
            when (itemInvoice.discountType.toString()) {
                DiscountType.PERCENTAGE.toString() -> {
                    getString(R.string.percentage)
                }

                DiscountType.FLAT_AMOUNT.toString() -> {
                    getString(R.string.flat_amount)
                }

                else -> getString(R.string.percentage)
            }
        // itemInvoice.discountType must be the name of a DiscountType constant, because valueOf
        // needs an exact name match.
        selectedDiscount =
            Discount(
                discountName,
                DiscountType.valueOf(itemInvoice.discountType ?: "")
            )
        discountAmount = itemInvoice.discountAmount ?: BigDecimal.ZERO
        isTaxable = itemInvoice.taxable ?: false
        note = itemInvoice.note ?: ""
        taxRate = itemInvoice.rate ?: BigDecimal.ZERO
        isSaveTo = false
        qty = itemInvoice.qty ?: BigDecimal.ONE
        // The fields are set above, before this early return when there is no view. Each setText
        // below fires its watcher, which parses the field again from the text shown, such as a
        // formatted price or a rate with a percent sign.
        with(viewbinding ?: return) {
            edtItemName.setText(itemInvoice.name)
            edtPrice.setText(currencyManager.convertCurrency(itemInvoice.price))
            edtQty.setText(itemInvoice.qty?.toPlainString())

            val discountType = itemInvoice.discountType

            when {
                discountType == DiscountType.FLAT_AMOUNT.toString() -> {
                    lbDiscountAmount.text =
                        context?.getString(R.string.discount_amount)
                    tvDiscount.text =
                        context?.getString(R.string.flat_amount)
                    edtDiscountAmount.setText(
                        currencyManager.convertCurrency(
                            itemInvoice.discountAmount
                        )
                    )
                }

                discountType == DiscountType.PERCENTAGE.toString() -> {
                    lbDiscountAmount.text =
                        context?.getString(R.string.discount_percentage)
                    tvDiscount.text =
                        context?.getString(R.string.percentage)
                    edtDiscountAmount.setText(itemInvoice.discountAmount?.toPlainString() + "%")
                }

                else -> {
                    lbDiscountAmount.text =
                        context?.getString(R.string.discount_percentage)
                }
            }
            switchTaxable.isChecked = itemInvoice.taxable ?: false
            edtNote.setText(itemInvoice.note)
            tvDesRequire.visibility = View.GONE
            switchSaveTo.isChecked = false
            // The tax rate field follows the same rule as the switch listener, checked here
            // against the item's stored taxable flag.
            taxRateContainer.visibility =
                if (isPerItem && itemInvoice.taxable == true) View.VISIBLE else View.GONE
            edtTaxRate.setText(itemInvoice.rate?.toPlainString() + "%")
        }
    }
}
