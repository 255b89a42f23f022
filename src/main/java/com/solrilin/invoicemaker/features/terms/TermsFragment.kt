/*
 * Lets the user choose invoice payment terms from six radio buttons or a calendar-picked custom
 * date, and posts the choice on RxBus. The buttons are checked and unchecked by hand, and
 * currentSelected records which one is active. loadTerms turns a stored code back into a checked
 * button: 0 to 4 are fixed terms, and any other value is taken as a custom date in milliseconds.
 * onSaveTerms works in the other direction. It derives selectedType from currentSelected's id,
 * then builds the display text and the same code, and posts OnSaveTerms.
 */
package com.solrilin.invoicemaker.features.terms

import android.os.Bundle
import android.widget.RadioButton
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.OnSaveTerms
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.SDF
import com.solrilin.invoicemaker.TermsType
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentTermsBinding
import org.koin.android.ext.android.inject
import java.util.Date

class TermsFragment : BaseFragment<FragmentTermsBinding>(FragmentTermsBinding::class.java) {

    override val viewModel by inject<TermsViewModel>()

    /**
     * Set only by loadTerms and cleared by loadDefaults; passed to the calendar as its reported
     * date, so it may be null there.
     */
    private var dueDate: Long? = null

    var selectedType: TermsType? = null

    var currentSelected: RadioButton? = null

    /**
     * Epoch milliseconds of the custom date; it becomes the terms code itself when CUSTOM is
     * saved.
     */
    var customDateAsLong = 0L

    override fun setupView(savedInstanceState: Bundle?) {
        // Runs before the listeners are attached so the custom label and customDateAsLong start as
        // today.
        initCustomDuration()
        viewbinding?.let { view ->
            view.tvCustomDate.setOnSingleClickListener {
                Utils.showCalendar(
                    requireContext(),
                    reportedDate = this.dueDate,
                ) { date ->
                    viewbinding?.tvCustomDate?.text = SDF.format(date)
                    customDateAsLong = date
                    // Because nothing here unchecks buttons automatically, every button is cleared
                    // before radioCustom is checked.
                    uncheckAll()
                    selectedType = TermsType.CUSTOM
                    currentSelected = view.radioCustom
                    view.radioCustom.isChecked = true
                }
            }
            listOf(
                viewbinding?.radioDueOnReceipt,
                viewbinding?.radio3Days,
                viewbinding?.radio7Days,
                viewbinding?.radio14Days,
                viewbinding?.radio1Month,
                viewbinding?.radioCustom
            ).forEach { radioButton ->
                radioButton?.setOnClickListener {
                    // Only the previously tracked button is unchecked. selectedType is not touched
                    // here, since onSaveTerms re-derives it from currentSelected's id. Clicking
                    // radioCustom keeps whatever customDateAsLong already holds.
                    currentSelected?.isChecked = false
                    currentSelected = radioButton
                    radioButton.isChecked = true
                }
            }
        }
    }

    /**
     * The other buttons are not unchecked, and selectedType is cleared. Saving afterwards still
     * yields THREE_DAYS with code 1, because onSaveTerms reads currentSelected.
     */
    fun loadDefaults() {
        if (viewbinding != null) {
            currentSelected = viewbinding?.radio3Days
            viewbinding?.radio3Days?.isChecked = true
            selectedType = null
            dueDate = null
        }
    }

    internal fun uncheckAll() {
        viewbinding?.let { binding ->
            binding.radioDueOnReceipt.isChecked = false
            binding.radio3Days.isChecked = false
            binding.radio7Days.isChecked = false
            binding.radio14Days.isChecked = false
            binding.radio1Month.isChecked = false
            binding.radioCustom.isChecked = false
        }
    }

    /**
     * Any value outside 0 to 4, such as 5 or -1, falls to the else branch and is formatted and
     * stored as a custom date.
     */
    fun loadTerms(terms: Long, currentDueDate: Long) {
        // DUE ON RECEIPT = 0, 3 DAYS = 1, 7 DAYS = 2, 14 DAYS = 3, 1 MONTH = 4, CUSTOM = Long
        uncheckAll()
        dueDate = currentDueDate
        viewbinding?.let { view ->
            when (terms) {
                0L -> {
                    selectedType = TermsType.ON_RECEIPT
                    currentSelected = view.radioDueOnReceipt
                    view.radioDueOnReceipt.isChecked = true
                }
                1L -> {
                    selectedType = TermsType.THREE_DAYS
                    currentSelected = view.radio3Days
                    view.radio3Days.isChecked = true
                }
                2L -> {
                    selectedType = TermsType.SEVEN_DAYS
                    currentSelected = view.radio7Days
                    view.radio7Days.isChecked = true
                }
                3L -> {
                    selectedType = TermsType.FOURTEEN_DAYS
                    currentSelected = view.radio14Days
                    view.radio14Days.isChecked = true
                }
                4L -> {
                    selectedType = TermsType.ONE_MONTH
                    currentSelected = view.radio1Month
                    view.radio1Month.isChecked = true
                }
                else -> {
                    selectedType = TermsType.CUSTOM
                    currentSelected = view.radioCustom
                    view.radioCustom.isChecked = true
                    view.tvCustomDate.text = SDF.format(terms)
                    customDateAsLong = terms
                }
            }
        }
    }

    fun onSaveTerms() {
        var displayedTerm: String? = null
        // If currentSelected is null or its id matches none of these, selectedType keeps its
        // previous value.
        when (currentSelected?.id) {
            R.id.radioDueOnReceipt -> {
                selectedType = TermsType.ON_RECEIPT
            }
            R.id.radio3Days -> {
                selectedType = TermsType.THREE_DAYS
            }
            R.id.radio7Days -> {
                selectedType = TermsType.SEVEN_DAYS
            }
            R.id.radio14Days -> {
                selectedType = TermsType.FOURTEEN_DAYS
            }
            R.id.radio1Month -> {
                selectedType = TermsType.ONE_MONTH
            }
            R.id.radioCustom -> {
                selectedType = TermsType.CUSTOM
            }
        }
        when (selectedType) {
            TermsType.ON_RECEIPT -> {
                displayedTerm = context?.getString(R.string.due_on_receipt)
            }
            TermsType.THREE_DAYS -> {
                displayedTerm = context?.getString(R.string.days_3)
            }
            TermsType.SEVEN_DAYS -> {
                displayedTerm = context?.getString(R.string.days_7)
            }
            TermsType.FOURTEEN_DAYS -> {
                displayedTerm = context?.getString(R.string.days_14)
            }
            TermsType.ONE_MONTH -> {
                displayedTerm = context?.getString(R.string.month_1)
            }
            TermsType.CUSTOM -> {
                // The label text is SDF's format of customDateAsLong, whether it was set by the
                // picker, by loadTerms or by initCustomDuration.
                displayedTerm = viewbinding?.tvCustomDate?.text.toString()
            }
            else -> {
                // Reached only when selectedType is null; the check below then skips posting, so
                // this text and the code 1L are never sent.
                displayedTerm = ""
            }
        }

        val termsCode: Long = when (selectedType) {
            TermsType.ON_RECEIPT -> 0L
            TermsType.THREE_DAYS -> 1L
            TermsType.SEVEN_DAYS -> 2L
            TermsType.FOURTEEN_DAYS -> 3L
            TermsType.ONE_MONTH -> 4L
            TermsType.CUSTOM -> customDateAsLong
            else -> 1L
        }

        // displayedTerm is null when the fragment has no context, and then nothing is posted.
        if (selectedType != null && displayedTerm != null) {
            // selectedType is a mutable property, so the check above cannot smart-cast it, and the
            // non-null assertion relies on that check.
            RxBus.post(OnSaveTerms(selectedType!!, displayedTerm, termsCode))
        }
    }

    private fun initCustomDuration() {
        // Shows today's date until a custom date is picked or loaded; customDateAsLong holds the
        // same date until then.
        val date = Date().time
        viewbinding?.tvCustomDate?.text = SDF.format(date)
        customDateAsLong = date
    }
}
