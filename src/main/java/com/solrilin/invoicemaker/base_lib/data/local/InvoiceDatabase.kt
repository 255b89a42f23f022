/*
 * Declares the app's Room database over seven entity tables, with its schema version and the
 * converters used for non-primitive columns, and hands out one shared instance. Room generates the
 * DAO getters. Callers get the database through getInstance, which builds it once with the
 * migrations from DatabaseMigrations and returns the same object after that.
 */
package com.solrilin.invoicemaker.base_lib.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemInvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.SupportLanguageDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.UserDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice
import com.solrilin.invoicemaker.base_lib.data.local.entry.SupportLanguage
import com.solrilin.invoicemaker.base_lib.data.local.entry.User

@Database(
    entities = [User::class, Client::class, Invoice::class, Item::class, ItemInvoice::class, SupportLanguage::class, Estimate::class],
    version = DatabaseMigrations.DB_VERSION,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class InvoiceDatabase : RoomDatabase() {

    abstract val userDao: UserDao
    abstract val clientDao: ClientDao
    abstract val invoiceDao: InvoiceDao
    abstract val itemDao: ItemDao
    abstract val itemInvoiceDao: ItemInvoiceDao
    abstract val supportLanguageDao: SupportLanguageDao
    abstract val estimateDao: EstimateDao

    companion object {
        private const val DB_NAME = "invoice_database"

        /**
         * Volatile makes an instance written by one thread visible to other threads that take the
         * unlocked fast path in getInstance.
         */
        @Volatile
        private var INSTANCE: InvoiceDatabase? = null

        fun getInstance(context: Context): InvoiceDatabase {
            INSTANCE?.let {
                return it
            }

            // A second null check inside the lock lets threads arriving together share one
            // database.
            synchronized(this) {
                INSTANCE?.let {
                    return it
                }
                // Uses the application context so the long-lived instance does not hold an
                // Activity. If the stored version has no migration path,
                // fallbackToDestructiveMigration drops and recreates every table instead of
                // failing to open.
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    InvoiceDatabase::class.java,
                    DB_NAME
                ).addMigrations(*DatabaseMigrations.MIGRATIONS)
                    .fallbackToDestructiveMigration().build()
                // Cannot be null here, as it was assigned just above while the lock is held.
                return INSTANCE!!
            }
        }
    }
}
