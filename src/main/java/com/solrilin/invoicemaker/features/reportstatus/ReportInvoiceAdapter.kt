/*
 * Turns a flat list of invoices into rows of paid, unpaid and overdue counts per month and per
 * year, and shows them in a RecyclerView. setData replaces the held rows with the output of
 * convertRawDataToReport and then redraws the whole list. bind styles each row by its DateType:
 * year rows are bold on white, and month rows are normal on a transparent background. The
 * constructor's context is used only to look up the white colour.
 */
package com.solrilin.invoicemaker.features.reportstatus

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.MF
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.YF
import com.solrilin.invoicemaker.base_lib.MONTH_MAP
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.databinding.ItemReportInvoiceBinding
import com.solrilin.invoicemaker.model.DateType
import com.solrilin.invoicemaker.model.InvoiceReport

class ReportInvoiceAdapter(private val context: Context) : RecyclerView.Adapter<ReportInvoiceAdapter.ItemHolder>() {

    /**
     * Rows in display order, newest year first, each year followed by its months; setData replaces
     * the whole list.
     */
    private val reportInvoices = mutableListOf<InvoiceReport>()

    inner class ItemHolder(private val binding: ItemReportInvoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InvoiceReport) {
            // Holders are recycled, so each branch resets all four typefaces and the background; a
            // DateType other than YEAR or MONTH keeps whatever styling the reused view last had.
            when (item.dateType) {
                DateType.YEAR -> {
                    binding.rowContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    binding.tvNumbCol.setTypeface(null, Typeface.BOLD)
                    binding.tvFirstCol.setTypeface(null, Typeface.BOLD)
                    binding.tvSecondCol.setTypeface(null, Typeface.BOLD)
                    binding.tvThirdCol.setTypeface(null, Typeface.BOLD)
                }
                DateType.MONTH -> {
                    binding.rowContainer.setBackgroundColor(Color.TRANSPARENT)
                    binding.tvNumbCol.setTypeface(null, Typeface.NORMAL)
                    binding.tvFirstCol.setTypeface(null, Typeface.NORMAL)
                    binding.tvSecondCol.setTypeface(null, Typeface.NORMAL)
                    binding.tvThirdCol.setTypeface(null, Typeface.NORMAL)
                }
                else -> {}
            }
            binding.tvNumbCol.text = item.date
            binding.tvFirstCol.text = item.paidCount.toString()
            binding.tvSecondCol.text = item.unPaidCount.toString()
            binding.tvThirdCol.text = item.overdueCount.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            ItemReportInvoiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(reportInvoices[position])
    }

    override fun getItemCount(): Int = reportInvoices.size

    fun setData(list: List<Invoice>) {
        reportInvoices.clear()
        reportInvoices.addAll(convertRawDataToReport(list))
        // The whole list is rebuilt, so every row is redrawn rather than diffed.
        notifyDataSetChanged()
    }

    /**
     * Groups invoices by formatted year, then within each year by formatted month, and orders the
     * months by their MONTH_MAP value looked up with the lowercased name; a name missing from
     * MONTH_MAP compares as null, which compareValues sorts first.
     */
    private fun convertRawDataToReport(list: List<Invoice>): Collection<InvoiceReport> {
        // Map group by year
        val mapYear = list.groupBy { YF.format(it.dateOfIssue) }
        // Map group by month
        val mapMonthYear = mapYear.mapValues { list -> list.value.groupBy { MF.format(it.dateOfIssue) }.toList().sortedWith(Comparator { p0, p1 -> compareValues(MONTH_MAP[p0.first.toLowerCase()], MONTH_MAP[p1.first.toLowerCase()]) })}
        // Years are ordered by their formatted string, ascending.
        val sortedReports = mapMonthYear.toList().sortedBy { it.first }
        val invoiceReports = mutableListOf<InvoiceReport>()
        sortedReports.forEach { (yKey, mList) ->
            val yearReport = InvoiceReport(yKey, DateType.YEAR)
            // Each invoice adds one to its month row and to the year row; a status other than the
            // three exact strings is counted nowhere.
            mList.forEach {
                val monthReport = InvoiceReport(it.first, DateType.MONTH).apply {
                    it.second.forEach { invoice ->
                        when(invoice.status) {
                            "PAID" -> {
                                paidCount += 1
                                yearReport.paidCount += 1
                            }
                            "UNPAID" -> {
                                unPaidCount += 1
                                yearReport.unPaidCount += 1
                            }
                            "OVERDUE" -> {
                                overdueCount += 1
                                yearReport.overdueCount += 1
                            }
                        }
                    }
                }
                invoiceReports.add(monthReport)
            }
            // The year row goes after its months, so after the reversal below it sits above them.
            invoiceReports.add(yearReport)
        }
        // Example: years Y1 < Y2, where Y1 has months 1 and 2 and Y2 has month 3, build as 1, 2,
        // Y1, 3, Y2 and become Y2, 3, Y1, 2, 1.
        invoiceReports.reverse()
        return invoiceReports
    }

}
