/*
 * Shows a dialog for picking a client and a start and end month for a report. The client field
 * suggests the localized All entry plus every named client, and it records whatever text the user
 * types. The month fields open a year-and-month picker and store the chosen time back into the
 * dialog's fields. On Filter, the typed text and the range go to one of the two callbacks, and
 * then the dialog closes.
 */
package com.solrilin.invoicemaker.features.reportstatus

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter

import co.solvaza.library.views.base.CommonBaseDialogFragment

import com.solrilin.invoicemaker.MYF
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.localevent.Time
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.DialogReportFilterBinding

import java.util.Locale

class ReportFilterDialog(
    private val clients: List<Client>,
    private var startMonth: Long,
    private var endMonth: Long,
    private val onClientSelected: ((Client, Long, Long) -> Unit)? = null,
    private val onAllClientSelected: ((startMonth: Long, endMonth: Long) -> Unit)? = null
) : CommonBaseDialogFragment<DialogReportFilterBinding>(
    DialogReportFilterBinding::class.java
) {

    private var isFullScreen = false
    /**
     * Holds the suggestion list. Clients with a null name are dropped by mapNotNull, so they never
     * appear as suggestions.
     */
    private var clientNames = mutableListOf<String>()
    /**
     * Holds the raw text of the field rather than a Client. It is only matched against client
     * names when Filter is pressed.
     */
    private var selectedClient: String? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            clientNames.add(getString(R.string.All))
            clientNames.addAll(clients.mapNotNull { it.name })
            tvStartMonth.setText(MYF.format(startMonth))
            tvEndMonth.setText(MYF.format(this@ReportFilterDialog.endMonth))

            val clientAdapter = ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                clientNames
            )

            tvAutoComplete.setAdapter(clientAdapter)
            tvAutoComplete.hint =
                getString(R.string.client).lowercase(Locale.getDefault())
                    .replaceFirstChar { it.uppercase(Locale.getDefault()) }
        }

        setupViewListener()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background means only the layout's own background is drawn behind
        // the dialog's content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, or the DialogStyle theme would not
        // be applied.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun isFullScreen(): Boolean {
        return this.isFullScreen
    }

    private fun setupViewListener() {
        viewbinding?.apply {
            ivClose.setOnSingleClickListener {
                this@ReportFilterDialog.dismiss()
            }

            tvAutoComplete.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The hint is cleared while the field has text. It comes back as the literal
                    // word Client, not the localized, capitalised string set in setupView.
                    tvAutoComplete.hint = if (s.toString().isEmpty()) "Client" else null
                    selectedClient = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            tvStartMonth.setOnClickListener {
                Utils.showCalendarYearAndMonth(
                    this@ReportFilterDialog.requireContext(),
                    Time.MONTH_BEGIN,
                    startMonth
                ) { time ->
                    this@ReportFilterDialog.viewbinding?.apply {
                        tvStartMonth.setText(MYF.format(time))
                        // Storing the picked time means later pickers and the Filter callbacks use
                        // it rather than the value passed to the constructor.
                        startMonth = time
                    }
                }
            }

            tvEndMonth.setOnClickListener {
                // Unlike the start picker, the end picker is also given the current start month.
                Utils.showCalendarYearAndMonth(
                    this@ReportFilterDialog.requireContext(),
                    Time.MONTH_END,
                    endMonth,
                    startMonth
                ) { time ->
                    this@ReportFilterDialog.viewbinding?.apply {
                        tvEndMonth.setText(MYF.format(time))
                        endMonth = time
                    }
                }
            }

            btnFilter.setOnClickListener {
                // Nothing typed, or the localized "All" entry added to the list, means every client.
                if (selectedClient.isNullOrEmpty() || selectedClient == getString(R.string.All)) {
                    onAllClientSelected?.invoke(startMonth, endMonth)
                } else {
                    if (selectedClient != null) {
                        // Takes the first client whose name equals the typed text exactly. If no
                        // name matches, neither callback runs, but the dialog is still dismissed
                        // below.
                        clients.find {
                            it.name == selectedClient
                        }?.let {
                            onClientSelected?.invoke(it, startMonth, endMonth)
                        }
                    }
                }

                dismiss()
            }
        }
    }
}
