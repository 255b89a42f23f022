/*
 * Turns a list of invoices into rows of an income report and shows them in a RecyclerView. setData
 * groups the invoices by the string YF.format gives for dateOfIssue, then within each group by
 * MF.format, and builds one DateType.MONTH row per inner group and one DateType.YEAR row per outer
 * group. Each outer row sums the counts and paid totals of its month rows. ItemHolder styles each
 * row by its DateType and hides or shows the client column according to a shared flag.
 */
package com.solrilin.invoicemaker.features.reportstatus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.MF
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.YF
import com.solrilin.invoicemaker.base_lib.MONTH_MAP
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import com.solrilin.invoicemaker.databinding.ItemReportIncomeBinding
import com.solrilin.invoicemaker.model.DateType
import com.solrilin.invoicemaker.model.IncomeReport
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.math.BigDecimal
import java.util.Locale

class ReportIncomeAdapter(
    private val context: Context,
    private val currencyManager: CurrencyManager? = null
) :
    RecyclerView.Adapter<ReportIncomeAdapter.ItemHolder>() {
    /**
     * Flattened rows in display order, with each YEAR row followed by its MONTH rows. This list is
     * replaced wholesale by setData.
     */
    private val reportIncome: MutableList<IncomeReport> = mutableListOf()

    inner class ItemHolder(private val binding: ItemReportIncomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Recycled holders keep the styling of their previous row, so YEAR and MONTH rows each set
        // both background and typeface. Any other DateType keeps whatever styling the view had
        // before.
        fun bind(item: IncomeReport) {
            binding.apply {
                when (item.dateType) {
                    DateType.YEAR -> {
                        rowContainer.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        tvNumbCol.setTypeface(null, Typeface.BOLD)
                        tvFirstCol.setTypeface(null, Typeface.BOLD)
                        tvSecondCol.setTypeface(null, Typeface.BOLD)
                    }

                    DateType.MONTH -> {
                        rowContainer.setBackgroundColor(Color.TRANSPARENT)
                        tvNumbCol.setTypeface(null, Typeface.NORMAL)
                        tvFirstCol.setTypeface(null, Typeface.NORMAL)
                        tvSecondCol.setTypeface(null, Typeface.NORMAL)
                    }

                    else -> {}
                }

                tvNumbCol.text = item.date
                tvFirstCol.text = item.clientCount.toString()
                // The Double total is turned into a BigDecimal through its string form. If
                // currencyManager is null, the text is set to null.
                tvSecondCol.text = currencyManager?.convertCurrency(BigDecimal(item.total.toString()))
                tvFirstCol.isVisible = isVisibleClientColumn
            }
        }
    }

    /**
     * This is read only when a row is bound, so a change made by showClientColumn appears on rows
     * bound afterwards.
     */
    private var isVisibleClientColumn: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            ItemReportIncomeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return reportIncome.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(reportIncome[position])
    }

    /**
     * The whole list is rebuilt, so every visible row is rebound after the notify call.
     */
    fun setData(list: List<Invoice>) {
        reportIncome.clear()
        reportIncome.addAll(convertInvoicesToIncomeReports(list))
        notifyDataSetChanged()
    }

    /**
     * Months are ordered by MONTH_MAP on the lowercased key; a key missing from the map sorts as
     * null, which comes first.
     */
    private fun convertInvoicesToIncomeReports(invoices: List<Invoice>): List<IncomeReport> {
        val incomeReports = mutableListOf<IncomeReport>()
        // Group invoices by year
        val invoicesByYear = invoices.groupBy { YF.format(it.dateOfIssue) }
        // Sort the grouped invoices by month within each year
        val invoicesByYearAndMonth =
            invoicesByYear.mapValues { entry -> entry.value.groupBy { MF.format(it.dateOfIssue) } }
                .mapValues { entry ->
                    entry.value.toList().sortedBy { MONTH_MAP[it.first.lowercase(Locale.getDefault())] }
                }
        // Outer keys are sorted ascending as strings, and each outer row is added after its
        // months. With keys A < B, each holding months m1 and m2, the list is m1A, m2A, A, m1B,
        // m2B, B before the reverse.
        invoicesByYearAndMonth.toList().sortedBy { it.first }.forEach { yearGroup ->
                val yearReport = IncomeReport(yearGroup.first, DateType.YEAR)
                yearGroup.second.forEach { monthGroup ->
                    val monthReport = IncomeReport(monthGroup.first, DateType.MONTH)
                    // This counts invoices that have any client, not distinct clients.
                    monthReport.clientCount = monthGroup.second.count { it.client != null }
                    // Only invoices whose status matches PAID's name, ignoring case, add to the
                    // total. A null total counts as 0.0.
                    monthReport.total = monthGroup.second.filter { it.status.equals(InvoiceStatusType.PAID.name, true) }
                        .sumOf { it.total?.toDouble() ?: 0.0 }
                    yearReport.clientCount += monthReport.clientCount
                    yearReport.total += monthReport.total
                    incomeReports.add(monthReport)
                }
                incomeReports.add(yearReport)
            }
        // After reversing, the example reads B, m2B, m1B, A, m2A, m1A: newest group first, each
        // header above its months, months in descending order.
        incomeReports.reverse()
        return incomeReports.toList()
    }

    fun showClientColumn(isShown: Boolean) {
        isVisibleClientColumn = isShown
    }
}
