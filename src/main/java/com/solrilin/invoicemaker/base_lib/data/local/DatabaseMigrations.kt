/*
 * Holds the schema version and the steps Room runs to bring an older database file up to it. The
 * step from version 1 to 2 rebuilds the estimates table from scratch and adds a column to the user
 * table. InvoiceDatabase passes MIGRATIONS to Room, and drops every table when no migration path
 * exists.
 */
package com.solrilin.invoicemaker.base_lib.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    /**
     * InvoiceDatabase reads this as its schema version. Raising it without adding a matching
     * Migration here makes Room wipe the stored data.
     */
    const val DB_VERSION = 2

    // Must be initialized before MIGRATIONS, which references it
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Dropping first means any rows already in an estimates table are lost, and the CREATE
            // below cannot fail on an existing table.
            database.execSQL("DROP TABLE IF EXISTS ESTIMATE_TABLE")

            database.execSQL("CREATE TABLE ESTIMATE_TABLE " +
                    "(id INTEGER, " +
                    "balanceDue TEXT, " +
                    "client TEXT, " +
                    "closeAt INTEGER, " +
                    "createAt INTEGER, " +
                    "dateOfIssue INTEGER, " +
                    "discountAmount TEXT," +
                    "discountType TEXT, " +
                    "dueDate INTEGER, " +
                    "estimateNumber TEXT," +
                    "isAutoGen INTEGER," +
                    "listOfItems TEXT, " +
                    "listOfPhoto TEXT, " +
                    "note TEXT, " +
                    "pdfPath TEXT, " +
                    "shippingFee TEXT, " +
                    "status TEXT, "+
                    "subtotal TEXT," +
                    "taxAmount TEXT, " +
                    "taxIsInclusive INTEGER," +
                    "taxRate TEXT, " +
                    "taxType TEXT, " +
                    "terms INTEGER, " +
                    "total TEXT," +
                    "uid INTEGER, " +
                    "updateAt INTEGER," +
                    "PRIMARY KEY(id))")

            database.execSQL("ALTER TABLE USER_TABLE ADD COLUMN autoEstimateNumber INTEGER")
        }

    }

    val MIGRATIONS: Array<Migration> = arrayOf(
        MIGRATION_1_2
    )
}
