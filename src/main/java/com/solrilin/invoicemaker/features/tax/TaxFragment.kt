/*
 * Edits the rate and inclusive flag of one tax. loadTax fills the fields from a Tax and shows the
 * rate and inclusive rows only for the tax types that use them. loadDefault resets everything.
 * onSaveTax posts a copy of the selected tax with the edited values on RxBus as OnSaveTaxComplete.
 * The edited values live in fields that the listeners set up in setupView keep current, and
 * nothing is posted until loadTax has set selectTax.
 */
package com.solrilin.invoicemaker.features.tax

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.OnSaveTaxComplete
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.localevent.TaxType
import com.solrilin.invoicemaker.databinding.FragmentTaxBinding
import com.solrilin.invoicemaker.model.Tax
import org.koin.android.ext.android.inject
import java.math.BigDecimal
import kotlin.LazyThreadSafetyMode

class TaxFragment : BaseFragment<FragmentTaxBinding>(FragmentTaxBinding::class.java) {
    private val taxViewModel by inject<TaxViewModel>(mode = LazyThreadSafetyMode.NONE)
    private var rate: BigDecimal = BigDecimal.ZERO
    private var isInclusive = false
    private var selectTax: Tax? = null

    override val viewModel get() = taxViewModel
    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {

            switchInclusive.setOnCheckedChangeListener { buttonView, isChecked ->
                isInclusive = isChecked
            }

            edtRateAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Blank or unparsable text such as "-" or "1.2.3" becomes zero, while "7.5"
                    // gives 7.5.
                    rate = if (s?.isNotEmpty() == true) s.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO else BigDecimal.ZERO
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }
    }

    fun loadDefault() {
        // Clearing selectTax means onSaveTax posts nothing until loadTax runs again; clearing the
        // text also fires the watcher, which sets rate to zero.
        rate = BigDecimal.ZERO
        isInclusive = false
        selectTax = null
        viewbinding?.apply {
            switchInclusive.isChecked = isInclusive
            edtRateAmount.text?.clear()
        }
    }

    fun loadTax(tax: Tax) {
        viewbinding?.apply {
            rate = tax.rate
            isInclusive = tax.isInclusive
            switchInclusive.isChecked = isInclusive
            tvTax.text = tax.taxName
            // BigDecimal equality compares scale too, so 0.00 counts as different from ZERO and is
            // written into the field. setText fires the watcher, which parses the same plain
            // string back into rate.
            if (rate != BigDecimal.ZERO) {
                edtRateAmount.setText(rate.toPlainString())
            }
            // ON_TOTAL shows both rows, DEDUCTED shows only the rate row and PER_ITEM shows only
            // the inclusive row.
            rateContainer.visibility =
                if (tax.taxType == TaxType.ON_TOTAL || tax.taxType == TaxType.DEDUCTED) View.VISIBLE else View.GONE
            inclusiveContainer.visibility =
                if (tax.taxType == TaxType.ON_TOTAL || tax.taxType == TaxType.PER_ITEM) View.VISIBLE else View.GONE
            // This is set only when the binding exists, so loadTax with no view leaves nothing for
            // onSaveTax to post.
            selectTax = tax
        }
    }

    fun onSaveTax() {
        selectTax?.let {
            // The copy keeps every other field of the loaded tax and replaces only rate and
            // isInclusive.
            RxBus.post(OnSaveTaxComplete(it.copy(rate = rate, isInclusive = isInclusive)))
        }
    }
}
