/*
 * Room generates the access code for the client table. Inserts, updates and deletes run on the
 * caller's thread, while the two reads return RxJava Maybe values that run the query on
 * subscription.
 */
package com.solrilin.invoicemaker.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import io.reactivex.rxjava3.core.Maybe

@Dao
interface ClientDao {

    /**
     * Returns the new row's id.
     */
    @Insert
    fun insertClient(client: Client): Long

    @Update
    fun updateClient(client: Client)

    @Delete
    fun deleteClient(client: Client)

    @Query("SELECT * FROM CLIENT_TABLE ORDER BY id DESC")
    fun getAllClient(): Maybe<List<Client>>

    @Query("SELECT * FROM CLIENT_TABLE WHERE id = :id")
    fun getClientById(id: Long): Maybe<Client>

    @Insert
    fun insertClientList(list: List<Client>)

}
