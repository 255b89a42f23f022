/*
 * Room generates the access code for the invoice table, in the same shape as the estimate DAO.
 * Writes run on the calling thread, reads return a Maybe, and the full listing sorts by id from
 * highest down.
 */
package com.solrilin.invoicemaker.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import io.reactivex.rxjava3.core.Maybe

@Dao
interface InvoiceDao {

    @Insert
    fun insertInvoice(invoice: Invoice)

    @Update
    fun updateInvoice(invoice: Invoice)

    @Delete
    fun deleteInvoice(invoice: Invoice)

    @Query("SELECT * FROM INVOICE_TABLE ORDER BY id DESC")
    fun getAllInvoice(): Maybe<List<Invoice>>

    @Query("SELECT * FROM INVOICE_TABLE WHERE createAt BETWEEN :startMonth AND :endMonth")
    fun filterInvoice(
        startMonth: Long,
        endMonth: Long
    ): Maybe<List<Invoice>>

    /**
     * Counts rows with a non-null id, since SQL COUNT skips nulls.
     */
    @Query("SELECT COUNT(id) FROM INVOICE_TABLE")
    fun getInvoiceCount(): Maybe<Int>

    @Insert
    fun insertInvoiceList(list: List<Invoice>)

}
