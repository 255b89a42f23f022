/*
 * Room generates the access code for the estimates table, with a date-range filter and a row
 * count. Update and Delete match rows by primary key.
 */
package com.solrilin.invoicemaker.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import io.reactivex.rxjava3.core.Maybe

@Dao
interface EstimateDao {

    @Insert
    fun insertEstimate(estimate: Estimate)

    @Update
    fun updateEstimate(estimate: Estimate)

    @Delete
    fun deleteEstimate(estimate: Estimate)

    @Query("SELECT * FROM ESTIMATE_TABLE ORDER BY id DESC")
    fun getAllEstimate(): Maybe<List<Estimate>>

    /**
     * BETWEEN includes both ends: with 1000 and 2000, rows whose createAt is 1000 or 2000 are
     * returned.
     */
    @Query("SELECT * FROM ESTIMATE_TABLE WHERE createAt BETWEEN :startMonth AND :endMonth")
    fun filter(
        startMonth: Long,
        endMonth: Long
    ): Maybe<List<Estimate>>

    @Query("SELECT COUNT(id) FROM ESTIMATE_TABLE")
    fun getEstimateCount(): Maybe<Int>

    @Insert
    fun insertEstimateList(list: List<Estimate>)
}
