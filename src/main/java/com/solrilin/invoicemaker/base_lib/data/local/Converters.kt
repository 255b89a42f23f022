/*
 * Converts values Room cannot store directly into single text columns and back. String lists and
 * lists of Item, InvoicePhoto and ItemInvoice become JSON arrays through Gson, a Client becomes a
 * JSON object, and a BigDecimal becomes its decimal string. Room picks each converter by its
 * parameter and return type, so every write converter needs a read converter of the matching type.
 * Each call builds a fresh Gson.
 */
package com.solrilin.invoicemaker.base_lib.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import java.math.BigDecimal

class Converters {

    @TypeConverter
    fun restoreList(listOfString: String): List<String>? {
        // Gson yields a list that may hold nulls despite the List<String> return type, and null for
        // the "null" that saveList writes for a null list.
        return Gson().fromJson(listOfString, object : TypeToken<List<String?>?>() {}.type)
    }

    @TypeConverter
    fun saveList(listOfString: List<String>?): String {
        return Gson().toJson(listOfString)
    }

    /**
     * toString can give exponent form such as 1E+3, which toBigDecimal parses back to the same
     * value and scale.
     */
    @TypeConverter
    fun fromBigDecimal(value: BigDecimal) : String {
        return value.toString()
    }

    @TypeConverter
    fun toBigDecimal(value: String) : BigDecimal {
        return BigDecimal(value)
    }

    @TypeConverter
    fun itemListToJson(value: List<Item>?) = Gson().toJson(value)

    @TypeConverter
    fun clientToJson(value: Client?) = Gson().toJson(value)

    @TypeConverter
    fun invoicePhotoToJson(value: List<InvoicePhoto>?) = Gson().toJson(value)

    /**
     * Reads the JSON array into an Item array first, because a plain class token cannot carry a
     * list's element type, then wraps the array as a List.
     */
    @TypeConverter
    fun jsonToItemList(value: String) = Gson().fromJson(value, Array<Item>::class.java).toList()

    @TypeConverter
    fun jsonToClient(value: String) = Gson().fromJson(value, Client::class.java)

    @TypeConverter
    fun jsonToInvoicePhoto(value: String) = Gson().fromJson(value, Array<InvoicePhoto>::class.java).toList()

    @TypeConverter
    fun itemInvoiceListToJson(value: List<ItemInvoice>?) = Gson().toJson(value)

    @TypeConverter
    fun jsonToItemInvoiceList(value: String) = Gson().fromJson(value, Array<ItemInvoice>::class.java).toList()
}
