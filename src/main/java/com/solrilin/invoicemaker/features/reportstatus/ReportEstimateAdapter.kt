/*
 * Turns a list of Estimate records into a flat list of report rows and shows them in a
 * RecyclerView. setData groups the records into year and month buckets, counts open and closed
 * estimates in each bucket, and replaces the shown rows. ItemHolder then styles each row by its
 * DateType. A year row holds the totals of the month rows beneath it and is drawn bold on a white
 * background, while month rows are plain on a transparent one.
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
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.localevent.EstimateStatusType
import com.solrilin.invoicemaker.databinding.ItemReportIncomeBinding
import com.solrilin.invoicemaker.model.DateType
import com.solrilin.invoicemaker.model.EstimateReport

class ReportEstimateAdapter(private val context: Context) :
    RecyclerView.Adapter<ReportEstimateAdapter.ItemHolder>() {
    /**
     * Rows in display order. setData rebuilds this list wholesale, and onBindViewHolder reads it
     * by adapter position.
     */
    private val estimateReport: MutableList<EstimateReport> = mutableListOf()
    inner class ItemHolder(private val binding: ItemReportIncomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EstimateReport) {
            // Each of the two branches sets the background and all three typefaces, so a recycled
            // holder does not keep the styling of a row of the other type.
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
                }
                DateType.MONTH -> {
                    binding.rowContainer.setBackgroundColor(Color.TRANSPARENT)
                    binding.tvNumbCol.setTypeface(null, Typeface.NORMAL)
                    binding.tvFirstCol.setTypeface(null, Typeface.NORMAL)
                    binding.tvSecondCol.setTypeface(null, Typeface.NORMAL)
                }
                else -> {

                }
            }
            binding.tvNumbCol.text = item.date
            binding.tvFirstCol.text = item.openCount.toString()
            binding.tvSecondCol.text = item.closedCount.toString()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding =
            ItemReportIncomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(estimateReport[position])
    }

    override fun getItemCount(): Int {
        return estimateReport.size
    }

    /**
     * The list is cleared before adding, so each call replaces the rows rather than appending; an
     * empty input leaves the adapter with no rows. notifyDataSetChanged then redraws every row.
     */
    fun setData(list: List<Estimate>) {
        estimateReport.clear()
        estimateReport.addAll(convertEstimatesToEstimateReports(list))
        notifyDataSetChanged()
    }

    private fun convertEstimatesToEstimateReports(list: List<Estimate>): List<EstimateReport> {
        val yearReports = mutableListOf<EstimateReport>()
        // Phân nhóm theo năm
        val groupedByYear = list.groupBy { YF.format(it.dateOfIssue) }
        // Each year group is split again by MF keys, and the month entries are ordered by the
        // MONTH_MAP value of the lowercased key. Keys missing from MONTH_MAP give null, and
        // sortedBy places those first.
        val groupedByMonth =
            groupedByYear.mapValues { (_, yearGroup) -> yearGroup.groupBy { MF.format(it.dateOfIssue) } }
                .mapValues { (_, monthGroup) -> monthGroup.toList().sortedBy { MONTH_MAP[it.first.toLowerCase()] } }

        // Years are processed in ascending key order, and each year row is added after its own
        // months, so the reverse at the end puts every year row above its months.
        groupedByMonth.toList().sortedBy { (key, _) ->
            key
        }.forEach { (key, value) ->
            var yearReport = EstimateReport(key, DateType.YEAR)

            value.forEach {
                val monthReport = EstimateReport(it.first, DateType.MONTH)
                // Status is compared with the enum names ignoring case. Estimates with any other
                // status count toward neither column.
                monthReport.openCount = it.second.filter { f ->
                    f.status.equals(EstimateStatusType.OPEN.name, true)
                }.size
                monthReport.closedCount = it.second.filter { f ->
                    f.status.equals(EstimateStatusType.CLOSED.name, true)
                }.size
                yearReport.openCount += monthReport.openCount
                yearReport.closedCount += monthReport.closedCount
                yearReports.add(monthReport)
            }
            yearReports.add(yearReport)
        }
        // Example: year keys Y1 < Y2, with months A < B in Y1 and C in Y2, build [A, B, Y1, C,
        // Y2]. Reversing gives [Y2, C, Y1, B, A], so the latest year comes first and its months
        // run in descending order.
        yearReports.reverse()
        return yearReports.toList()
    }
}
