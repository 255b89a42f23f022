/*
 * Lets the user either type an invoice number or take one generated from a stored counter, and on
 * save publishes the choice over RxBus. A caller first fills the screen with loadInvoiceNumber or
 * loadDefault. The switch listener then swaps the field between the formatted counter and free
 * editing, and the text watcher keeps userInputNumber equal to whatever the field holds.
 * onSaveInvoiceNumber reads that mirrored text and the auto flag, and posts nothing when the text
 * is empty.
 */
package com.solrilin.invoicemaker.features.invoicenumber

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import co.solvaza.library.extension.showKeyboard
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.localevent.OnSaveInvoiceNumber
import com.solrilin.invoicemaker.base_lib.management.StatusEventType
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentInvoiceNumberBinding
import org.koin.android.ext.android.inject
import kotlin.LazyThreadSafetyMode

class InvoiceNumberFragment :
    BaseFragment<FragmentInvoiceNumberBinding>(FragmentInvoiceNumberBinding::class.java) {

    override val viewModel: InvoiceNumberViewModel by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Counter formatted into the field in auto mode; it stays 0 until loadInvoiceNumber supplies
     * one.
     */
    private var currentNumber = 0
    private var isAutoGen = false
    private var userInputNumber = ""

    override fun setupView(savedInstanceState: Bundle?) {
        useBinding {
            // Turning auto on overwrites the field with the formatted counter, which the text
            // watcher then copies into userInputNumber. Turning it off keeps the current text and
            // puts the cursor after its last character.
            switchAutoGen.setOnCheckedChangeListener { _, isAuto ->
                edtInvoiceNumber.isEnabled = !isAuto
                ivClearText.isEnabled = !isAuto
                isAutoGen = isAuto
                if (isAuto) {
                    edtInvoiceNumber.setText(Utils.handleInvoiceNumber(currentNumber))
                } else {
                    edtInvoiceNumber.requestFocus()
                    edtInvoiceNumber.showKeyboard()
                    edtInvoiceNumber.setSelection(edtInvoiceNumber.text.toString().length)
                }
            }

            ivClearText.setOnSingleClickListener {
                edtInvoiceNumber.text?.clear()
            }

            edtInvoiceNumber.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs for programmatic setText as well as typing, so userInputNumber always
                    // matches the field and is the value that gets saved.
                    userInputNumber = s.toString()
                    tvNote.text =
                        getString(if (userInputNumber.isEmpty()) R.string.empty_number else R.string.invoice_number_gen_note)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    fun loadInvoiceNumber(invoiceNumberAsString: String, currentNumber: Int, isAutoGen: Boolean) {
        useBinding {
            this@InvoiceNumberFragment.isAutoGen = isAutoGen
            // Auto mode shows the counter formatted by Utils.handleInvoiceNumber; manual mode
            // shows the stored string unchanged.
            if (isAutoGen) {
                edtInvoiceNumber.setText(Utils.handleInvoiceNumber(currentNumber))
            } else {
                edtInvoiceNumber.setText(invoiceNumberAsString)
            }
            // Stored before the switch, so a listener fired by turning auto mode on formats the
            // new currentNumber.
            this@InvoiceNumberFragment.currentNumber = currentNumber
            switchAutoGen.isChecked = isAutoGen
            ivClearText.isEnabled = !isAutoGen
        }
    }

    fun loadDefault() {
        useBinding {
            edtInvoiceNumber.isEnabled = false
            edtInvoiceNumber.text?.clear()
            ivClearText.isEnabled = false
            // If the switch was off, this change fires its listener, which writes the formatted
            // counter into the just-cleared field. The read below then picks up that text rather
            // than an empty string.
            switchAutoGen.isChecked = true

            userInputNumber = edtInvoiceNumber.text.toString()
            tvNote.text = getString(R.string.invoice_number_gen_note)
        }
    }

    fun onSaveInvoiceNumber() {
        // An empty number is not posted; the note switches to the empty-number message instead.
        if (userInputNumber.isEmpty()) {
            useBinding {
                tvNote.text = getString(R.string.empty_number)
            }
        } else {
            useBinding {
                viewModel.logInvoiceNumberEvent(
                    if (switchAutoGen.isChecked) {
                        StatusEventType.ON
                    } else {
                        StatusEventType.OFF
                    }
                )
            }
            // The event carries the field text and the auto flag as last set by the switch
            // listener or loadInvoiceNumber.
            RxBus.post(OnSaveInvoiceNumber(userInputNumber, isAutoGen))
        }
    }
}
