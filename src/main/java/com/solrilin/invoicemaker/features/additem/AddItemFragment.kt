/*
 * A form fragment for creating or editing one invoice line item. Text watchers and the taxable
 * switch copy each widget's input into private fields. Focus listeners switch the price and
 * discount boxes between a raw plain number for typing and formatted currency or percent text for
 * display. onSaveItem checks those fields and builds an Item, which the view model updates when
 * editingItem is set and inserts otherwise. The results, observed in handleLocalEvent, reset the
 * form through loadDefault and post SaveItemEvent on RxBus. editItem fills the form from a stored
 * Item, and handleShowAdsWhenClickAddItem decides whether an interstitial ad runs before the save.
 */
package com.solrilin.invoicemaker.features.additem

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.RxBus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.localevent.DiscountType
import com.solrilin.invoicemaker.base_lib.localevent.InsertItemSuccess
import com.solrilin.invoicemaker.base_lib.localevent.SaveItemEvent
import com.solrilin.invoicemaker.base_lib.localevent.UpdateItemSuccess
import com.solrilin.invoicemaker.base_lib.management.AdsCondtionEventType
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.StatusEventType
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.base_lib.utils.toast
import com.solrilin.invoicemaker.databinding.FragmentAddItemBinding
import com.solrilin.invoicemaker.features.bottomsheet.BottomDiscountChoiceAdapter
import com.solrilin.invoicemaker.model.Discount
import com.solrilin.invoicemaker.utils.CurrencyManager
import org.koin.android.ext.android.inject
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

class AddItemFragment :
    BaseFragment<FragmentAddItemBinding>(FragmentAddItemBinding::class.java) {
    override val viewModel: AddItemViewModel by inject()
    private val adsManager: AdsManager by inject()
    private val currencyManager: CurrencyManager by inject()

    /**
     * These fields mirror the widgets through their listeners, and onSaveItem reads only these
     * fields, never the views. A value put into a view therefore counts only after its listener
     * has copied it here.
     */
    private var itemName = ""
    private var price = BigDecimal.ZERO
    /**
     * This stays null until loadDefault, editItem or a bottom-sheet choice sets it. While it is
     * null, the saved discountType is the string "null", and the 100 percent check in onSaveItem
     * is skipped.
     */
    private var selectedDiscount: Discount? = null
    private var discountAmount = BigDecimal.ZERO
    private var isTaxable = true
    private var note = ""

    /**
     * A non-null value makes onSaveItem update this item instead of inserting a new one. It also
     * supplies the name that the action-type logging compares against.
     */
    private var editingItem: Item? = null
    /**
     * While this is false, the next save skips the interstitial. It becomes true after that first
     * save or through setAdShowing.
     */
    private var isAdShowing = false

    /**
     * A caller uses this to send every later save through the interstitial path.
     */
    fun setAdShowing() {
        isAdShowing = true
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            discountContainer.setOnSingleClickListener {
                showBottomSheet()
            }
            switchTaxable.setOnCheckedChangeListener { _, isChecked ->
                isTaxable = isChecked
            }
            edtItemName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // The required-name hint follows the text as it is typed. An empty name shows
                    // the hint, and any character hides it.
                    if (text.toString().isEmpty()) {
                        tvDesRequire.visibility = View.VISIBLE
                    } else {
                        tvDesRequire.visibility = View.GONE
                    }
                    // This runs for programmatic changes too, such as setText in editItem and
                    // clear in loadDefault, so those calls also update itemName.
                    itemName = text.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            edtNote.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    note = text.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            edtNote.setOnSingleClickListener {
                scroller.postDelayed({ scroller.fullScroll(View.FOCUS_DOWN) }, 500)
            }
            edtNote.setOnFocusChangeListener { _, hasFocus ->

                if (hasFocus) {
                    scroller.postDelayed({ scroller.fullScroll(View.FOCUS_DOWN) }, 500)
                }
            }
            edtPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val formatValue = Utils.handleDisplayText(text.toString())

                    // An empty cleaned string counts as zero, so a cleared price box gives a price
                    // of 0.
                    price = if (formatValue.isNotEmpty()) {
                        BigDecimal(formatValue)
                    } else {
                        BigDecimal.ZERO
                    }

                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // On focus the box shows the plain number, for example 12.5, for editing. On losing
            // focus it shows the currency-formatted text. Each setText fires the price watcher
            // again, so price is parsed anew from the text set here.
            edtPrice.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    edtPrice.setText(price.toPlainString())
                } else {
                    edtPrice.setText(currencyManager.convertCurrency(price))
                }
            }

            edtDiscountAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val formatValue = Utils.handleDisplayText(text.toString())

                    discountAmount = if (formatValue.isNotEmpty()) {
                        // Text that BigDecimal cannot parse also falls back to zero instead of
                        // throwing.
                        try {
                            BigDecimal(formatValue)
                        } catch (e: Exception) {
                            BigDecimal.ZERO
                        }
                    } else {
                        BigDecimal.ZERO
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            edtDiscountAmount.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    edtDiscountAmount.setText(discountAmount.toPlainString())
                } else {
                    // On losing focus, a percentage is shown with a trailing sign, so 15 becomes
                    // "15%", and a flat amount is shown in currency format. When selectedDiscount
                    // is null or NO_DISCOUNT, the typed text stays as it is.
                    if (selectedDiscount?.discountType == DiscountType.PERCENTAGE) {
                        edtDiscountAmount.setText(discountAmount.toPlainString() + "%")
                    } else if (selectedDiscount?.discountType == DiscountType.FLAT_AMOUNT) {
                        edtDiscountAmount.setText(currencyManager.convertCurrency(discountAmount))
                    }
                }
            }


            edtPrice.hint = currencyManager.convertCurrency(0.toBigDecimal())

        }

        // The observers are registered after the views are wired, tied to viewLifecycleOwner so
        // they stop with the view.
        handleLocalEvent()
    }

    /**
     * Resets the form for a new item, with a percentage discount, taxable off and no item being
     * edited. Clearing each box fires its watcher, which sets the matching field to empty or zero.
     */
    fun loadDefault() {
        itemName = ""
        price = BigDecimal.ZERO
        selectedDiscount = Discount(getString(R.string.percentage), DiscountType.PERCENTAGE)
        discountAmount = BigDecimal.ZERO
        isTaxable = false
        note = ""
        editingItem = null

        viewbinding?.apply {
            edtItemName.text?.clear()
            edtPrice.text?.clear()
            tvDiscount.text = selectedDiscount?.discountName
            edtDiscountAmount.text?.clear()
            switchTaxable.isChecked = false
            edtNote.text?.clear()
            // This must come after the name box is cleared, because clearing fires the name
            // watcher, which makes the required hint visible.
            tvDesRequire.visibility = View.GONE
            lbDiscountAmount.text = getString(R.string.discount_percentage)
        }
    }

    private fun handleLocalEvent() {

        viewModel.insertItem.observe(viewLifecycleOwner) {
            // Only inserts log the item-count event. Updates go straight to the shared success
            // handling.
            viewModel.logItemCountEvent()
            handleBehaviorSuccess(it)
        }

        viewModel.updateItem.observe(viewLifecycleOwner) {
            handleBehaviorSuccess(it)
        }
    }

    private fun handleBehaviorSuccess(
        behavior: BaseBehavior,
    ) {
        // Other behavior types are ignored, so the form keeps its input.
        if (behavior is UpdateItemSuccess || behavior is InsertItemSuccess) {
            loadDefault()
            RxBus.post(SaveItemEvent)
        }
    }

    /**
     * Shows a sheet with exactly two choices, percentage and flat amount. Picking one stores it in
     * selectedDiscount and dismisses the sheet. The dismiss listener then refreshes the label,
     * hint and displayed amount for that type.
     */
    private fun showBottomSheet() {
        val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        dialog.setContentView(R.layout.bottom_sheet_add_discount)
        val discounts = listOf(
            Discount(getString(R.string.percentage), DiscountType.PERCENTAGE),
            Discount(getString(R.string.flat_amount), DiscountType.FLAT_AMOUNT)
        )
        val adapter = BottomDiscountChoiceAdapter(discounts) {
            selectedDiscount = it
            dialog.dismiss()
        }
        val rvDiscount = dialog.findViewById<RecyclerView>(R.id.rvChoice)
        val itemAnimator = DefaultItemAnimator()
        rvDiscount?.apply {
            this.adapter = adapter
            this.itemAnimator = itemAnimator
            addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )
            setHasFixedSize(true)
        }
        dialog.show()
        // This listener runs on every dismissal, including one made without a pick, and then it
        // reapplies the current selection. When selectedDiscount is null or NO_DISCOUNT, nothing
        // changes.
        dialog.setOnDismissListener {
            viewbinding?.apply {
                tvDiscount.text = selectedDiscount?.discountName
                when (selectedDiscount?.discountType) {
                    DiscountType.FLAT_AMOUNT -> {
                        lbDiscountAmount.text = getString(R.string.discount_amount)
                        edtDiscountAmount.hint = currencyManager.convertCurrency(0.toBigDecimal())
                        // The setText calls here and in the percentage branch fire the discount
                        // watcher. discountAmount is then re-derived from the formatted text.
                        edtDiscountAmount.setText(currencyManager.convertCurrency(discountAmount))
                    }
                    DiscountType.PERCENTAGE -> {
                        lbDiscountAmount.text = getString(R.string.discount_percentage)
                        edtDiscountAmount.hint = "0%"
                        edtDiscountAmount.setText(discountAmount.toPlainString() + "%")
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * Loads an existing Item for editing. Its discountType string is matched against the enum
     * names, and an unknown value maps to NO_DISCOUNT with an empty display name.
     */
    fun editItem(item: Item) {
        editingItem = item

        val discountName = when (item.discountType) {
            DiscountType.FLAT_AMOUNT.toString() -> getString(R.string.flat_amount)
            DiscountType.PERCENTAGE.toString() -> getString(R.string.percentage)
            else -> {
                ""
            }
        }

        val discountType = when (item.discountType) {
            DiscountType.FLAT_AMOUNT.toString() -> DiscountType.FLAT_AMOUNT
            DiscountType.PERCENTAGE.toString() -> DiscountType.PERCENTAGE
            else -> DiscountType.NO_DISCOUNT
        }

        selectedDiscount = Discount(discountName, discountType)


        viewbinding?.apply {
            // The setText calls fire the watchers, so itemName, price, discountAmount and note are
            // filled from the item through them, not assigned directly.
            edtItemName.setText(item.name)
            edtPrice.setText(currencyManager.convertCurrency(item.price))

            when (item.discountType) {
                DiscountType.FLAT_AMOUNT.toString() -> {
                    lbDiscountAmount.text = context?.getString(R.string.discount_amount)
                    tvDiscount.text = context?.getString(R.string.flat_amount)
                    edtDiscountAmount.setText(currencyManager.convertCurrency(item.discountAmount))
                }
                DiscountType.PERCENTAGE.toString() -> {
                    lbDiscountAmount.text = context?.getString(R.string.discount_percentage)
                    tvDiscount.text = context?.getString(R.string.percentage)
                    edtDiscountAmount.setText(item.discountAmount?.toPlainString() + "%")
                }
                else -> {
                    // For no discount, only the label is set. tvDiscount and the amount box keep
                    // whatever they showed before.
                    lbDiscountAmount.text = context?.getString(R.string.discount_percentage)
                }
            }
            // A null taxable value shows as off, and the switch listener copies the state into
            // isTaxable.
            switchTaxable.isChecked = item.taxable ?: false
            edtNote.setText(item.note)
        }


    }

    /**
     * Validates the form and saves it. A percentage discount above 100 is rejected with a toast:
     * 100.5 compares greater than 100, so it returns, while exactly 100 compares as 0 and passes.
     * A flat amount has no upper bound here.
     */
    fun onSaveItem() {
        if (selectedDiscount?.discountType == DiscountType.PERCENTAGE) {
            discountAmount.compareTo(BigDecimal(100)).let {
                if (it > 0) {
                    context?.toast(R.string.discount_error)
                    return
                }
            }
        }

        // NAME is logged when the name is non-empty and differs from the edited item's name. For a
        // new item editingItem is null, so any non-empty name counts.
        val invoiceActionType: InvoiceActionType = if (itemName.isNotEmpty() && itemName != editingItem?.name) {
            InvoiceActionType.NAME
        } else {
            InvoiceActionType.OTHER
        }

        // This success event is logged before the empty-name check, so it is sent whether or not
        // an Item is then saved.
        viewModel.logItemActionEvent(invoiceActionType, StatusEventType.SUCCESSFUL)

        editingItem?.let {
            if (itemName.isNotEmpty()) {
                // The update keeps the original id, qty, rate and createAt, takes the rest from
                // the form and stamps a new updateAt.
                viewModel.updateItem(
                    Item(
                        id = it.id,
                        name = itemName,
                        qty = it.qty,
                        price = price,
                        discountType = "${selectedDiscount?.discountType}",
                        discountAmount = discountAmount,
                        taxable = isTaxable,
                        rate = it.rate,
                        note = note,
                        createAt = it.createAt,
                        updateAt = Date().time
                    )
                )
            } else {
                // An empty name sends nothing and only shows the required hint. The form is not
                // reset.
                viewbinding?.tvDesRequire?.visibility = View.VISIBLE
            }
        } ?: run {
            if (itemName.isNotEmpty()) {
                // A new item starts with qty 1 and rate 0, and createAt and updateAt both take the
                // current time.
                viewModel.insertItem(
                    Item(
                        name = itemName,
                        price = price,
                        discountType = "${selectedDiscount?.discountType}",
                        discountAmount = discountAmount,
                        taxable = isTaxable,
                        rate = BigDecimal.ZERO,
                        qty = BigDecimal.ONE,
                        note = note,
                        createAt = Date().time,
                        updateAt = Date().time
                    )
                )
            } else {
                viewbinding?.tvDesRequire?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Logs a FAIL event with the same NAME or OTHER rule as onSaveItem. The form fields are left
     * untouched.
     */
    fun onCancel() {
        val invoiceActionType: InvoiceActionType = if (itemName.isNotEmpty() && itemName != editingItem?.name) {
            InvoiceActionType.NAME
        } else {
            InvoiceActionType.OTHER
        }
        viewModel.logItemActionEvent(invoiceActionType, StatusEventType.FAIL)
    }


    fun handleShowAdsWhenClickAddItem() {
        // The first save goes through without an interstitial; later saves try to show one first.
        if (!isAdShowing) {
            onSaveItem()
            isAdShowing = true
        } else {
            // When showInterstitialAd returns true, the save waits until onClosed. When it returns
            // false, the save runs immediately below, so each path saves once.
            val isAdsShowing = adsManager.showInterstitialAd(
                requireActivity(),
                AdsCondtionEventType.ITEM_SAVE.name.lowercase(Locale.getDefault()),
                true, object : AdsManager.InterstitialAdCallback {
                    override fun onClosed() {
                        onSaveItem()
                    }
                }
            )
            if (!isAdsShowing) {
                onSaveItem()
            }
        }
    }

}
