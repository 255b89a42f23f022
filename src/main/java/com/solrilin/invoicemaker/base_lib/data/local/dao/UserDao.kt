/*
 * Room generates the access code for the user table. getUser returns every row in a Maybe, while
 * getUserByUid returns one User directly.
 */
package com.solrilin.invoicemaker.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import io.reactivex.rxjava3.core.Maybe

@Dao
interface UserDao {

    @Insert
    fun insertUser(user: User)

    @Update
    fun updateUser(user: User)

    @Delete
    fun deleteUser(user: User)

    /**
     * Blocks the caller, so it has to run off the main thread.
     */
    @Query("SELECT * FROM USER_TABLE WHERE uid = :uid")
    fun getUserByUid(uid: String): User

    @Query("SELECT * FROM USER_TABLE")
    fun getUser(): Maybe<List<User>>

}
