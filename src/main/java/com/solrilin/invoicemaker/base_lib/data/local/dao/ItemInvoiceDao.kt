/*
 * Room generates the access code for the item-invoice table, limited to insert, delete and an
 * unordered read of all rows. It offers no update method.
 */
package com.solrilin.invoicemaker.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import io.reactivex.rxjava3.core.Maybe

@Dao
interface ItemInvoiceDao {

    @Insert
    fun insertItemInvoice(item: ItemInvoice)

    @Delete
    fun deleteItem(item: ItemInvoice)

    @Query("SELECT * FROM ITEM_INVOICE_TABLE")
    fun getAllItemInvoice(): Maybe<List<ItemInvoice>>

    @Insert
    fun insertItemInvoiceList(list: List<ItemInvoice>)
}
