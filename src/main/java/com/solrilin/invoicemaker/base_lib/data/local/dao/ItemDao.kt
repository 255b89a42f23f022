/*
 * Room generates the access code for the item table. Unlike the client and invoice listings,
 * getAllItem applies no ORDER BY, so SQLite decides the row order.
 */
package com.solrilin.invoicemaker.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import io.reactivex.rxjava3.core.Maybe

@Dao
interface ItemDao {

    @Insert
    fun insertItem(item: Item)

    @Update
    fun updateItem(item: Item)

    @Delete
    fun deleteItem(item: Item)

    @Query("SELECT * FROM ITEM_TABLE")
    fun getAllItem(): Maybe<List<Item>>

    @Query("SELECT COUNT(id) FROM ITEM_TABLE")
    fun getItemCount(): Maybe<Int>

    /**
     * Room inserts the whole list inside one transaction.
     */
    @Insert
    fun insertItemList(list: List<Item>)
}
