package com.solrilin.invoicemaker.features.estimatenumber

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import co.solvaza.library.extension.showKeyboard
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.localevent.OnSaveEstimateNumber
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentInvoiceNumberBinding
import org.koin.android.ext.android.inject

class EstimateNumberFragment :
    BaseFragment<FragmentInvoiceNumberBinding>(FragmentInvoiceNumberBinding::class.java) {

    /**
     * Counter from loadEstimateNumber, formatted by Utils.handleEstimateNumber whenever auto mode
     * is on; it stays 0 until loaded.
     */
    private var currentNumber = 0
    /**
     * Mirrors the field's text through the text watcher; an empty value blocks saving.
     */
    private var userInputNumber = ""
    private var isAutoGen = false

    override val viewModel: EstimateNumberViewModel by inject()

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            // Turning the switch on replaces any typed text with the formatted counter; turning it
            // off keeps the text and puts the cursor at its end.
            switchAutoGen.setOnCheckedChangeListener { _, isChecked ->
                edtInvoiceNumber.isEnabled = !isChecked
                ivClearText.isEnabled = !isChecked
                isAutoGen = isChecked
                if (isChecked) {
                    edtInvoiceNumber.setText(Utils.handleEstimateNumber(currentNumber))
                } else {
                    edtInvoiceNumber.apply {
                        requestFocus()
                        showKeyboard()
                        setSelection(text.toString().length)
                    }
                }
            }
            ivClearText.setOnSingleClickListener {
                edtInvoiceNumber.text?.clear()
            }
            edtInvoiceNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    // Nothing
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    userInputNumber = p0.toString()
                    tvNote.text =
                        getString(if (userInputNumber.isEmpty()) R.string.empty_estimate_number else R.string.estimate_number_gen_note)
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Nothing
                }

            })
        }
    }

    fun loadEstimateNumber(
        estimateNumberAsString: String,
        currentNumber: Int,
        isAutoGen: Boolean,
    ) {
        viewbinding?.apply {
            this@EstimateNumberFragment.isAutoGen = isAutoGen
            this@EstimateNumberFragment.currentNumber = currentNumber
            // The field is set before the switch; if the switch changes state, its listener writes
            // the same formatted counter again, so auto mode ends with identical text.
            if (isAutoGen)
                edtInvoiceNumber.setText(Utils.handleEstimateNumber(currentNumber))
            else
                edtInvoiceNumber.setText(estimateNumberAsString)
            switchAutoGen.isChecked = isAutoGen
            ivClearText.isEnabled = !isAutoGen
        }
    }

    fun loadDefault() {
        viewbinding?.apply {
            // This repeats what the switch listener does, so the field is locked even when the
            // switch was already on and the listener does not fire.
            edtInvoiceNumber.isEnabled = false
            edtInvoiceNumber.text?.clear()
            ivClearText.isEnabled = false
            switchAutoGen.isChecked = true
            // Read back from the field, which the switch listener may have just filled.
            userInputNumber = edtInvoiceNumber.text.toString()
            tvNote.text = getString(R.string.estimate_number_gen_note)
        }
    }

    fun onSaveEstimateNumber() {
        // Empty input shows the empty-number note instead of posting; otherwise the text and the
        // auto flag go out together in one event.
        if (userInputNumber.isEmpty()) {
            viewbinding?.apply {
                tvNote.text = getString(R.string.empty_estimate_number)
            }
        } else {
            RxBus.post(OnSaveEstimateNumber(userInputNumber, isAutoGen))
        }
    }
}
