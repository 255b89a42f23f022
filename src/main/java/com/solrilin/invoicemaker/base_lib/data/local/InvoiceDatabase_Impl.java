/*
 * Defines the SQLite storage behind the invoice app's Room database: seven tables for languages,
 * clients, estimates, invoices, catalogue items, users and invoice line items. When the database
 * opens, the callback built in createOpenHelper creates the tables on a fresh file, drops them on
 * a destructive migration, and checks each existing table against the expected column list. The
 * stored identity hash in room_master_table has to match the hash passed to RoomOpenHelper for the
 * open to go ahead. After opening, the invalidation tracker watches the same seven tables, and
 * each DAO getter lazily builds one implementation bound to this database. clearAllTables empties
 * all tables in a single transaction and then compacts the file.
 */
package com.solrilin.invoicemaker.base_lib.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao;
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao_Impl;
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao;
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao_Impl;
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao;
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao_Impl;
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemDao;
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemDao_Impl;
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemInvoiceDao;
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemInvoiceDao_Impl;
import com.solrilin.invoicemaker.base_lib.data.local.dao.SupportLanguageDao;
import com.solrilin.invoicemaker.base_lib.data.local.dao.SupportLanguageDao_Impl;
import com.solrilin.invoicemaker.base_lib.data.local.dao.UserDao;
import com.solrilin.invoicemaker.base_lib.data.local.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. Its table list, its validation maps and its invalidation tracker name
 * the same seven tables, so adding or renaming a table means editing createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDatabase_Impl extends InvoiceDatabase {
  // DAO instances are cached in volatile fields so that the double-checked locking in the getters
  // below publishes a fully built object to other threads. Each field starts null and is assigned
  // at most once, under the lock on this database.
  private volatile SupportLanguageDao _supportLanguageDao;

  private volatile ClientDao _clientDao;

  private volatile EstimateDao _estimateDao;

  private volatile InvoiceDao _invoiceDao;

  private volatile ItemDao _itemDao;

  private volatile UserDao _userDao;

  // Like the other DAO fields, this is written only inside getItemInvoiceDao's synchronized block
  // and read without a lock on the fast path.
  private volatile ItemInvoiceDao _itemInvoiceDao;

  // Builds the open helper that Room uses for every connection: a RoomOpenHelper carrying the
  // schema delegate below, wrapped in a SupportSQLiteOpenHelper configuration. Nothing touches the
  // file here; the delegate callbacks run only once the helper is first asked for a readable or
  // writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created for schema version 2. RoomOpenHelper compares this number with the
    // version stored in the file and, on a mismatch, runs migrations from the database
    // configuration, or falls back to dropAllTables plus createAllTables when destructive
    // migration is allowed. This class supplies no automatic migrations of its own.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses an INTEGER PRIMARY KEY AUTOINCREMENT id, so SQLite assigns increasing
        // ids tracked in sqlite_sequence when a row is inserted with a null id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SUPPORT_LANG_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `langCode` TEXT, `langName` TEXT, `countryName` TEXT, `countryCode` TEXT, `supportBy` TEXT)");
        // Address lists and invoice-number lists for a client are held in single TEXT columns
        // rather than in child tables, so their structure lives entirely in the column's text.
        // createAt and updateAt are INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CLIENT_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER, `name` TEXT, `email` TEXT, `phone` TEXT, `mobilePhone` TEXT, `fax` TEXT, `contact` TEXT, `listOfAddress` TEXT, `listOfInvoiceNumber` TEXT, `createAt` INTEGER, `updateAt` INTEGER)");
        // The estimate table mirrors the invoice table column for column, except that it has
        // estimateNumber and closeAt where the invoice has invoiceNumber and paidAt. Money-like
        // fields (subtotal, amounts, total, balanceDue) are TEXT, while flags such as isAutoGen
        // and taxIsInclusive and all dates are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ESTIMATE_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER, `status` TEXT, `estimateNumber` TEXT, `isAutoGen` INTEGER, `dateOfIssue` INTEGER, `terms` INTEGER, `dueDate` INTEGER, `client` TEXT, `listOfItems` TEXT, `subtotal` TEXT, `discountType` TEXT, `discountAmount` TEXT, `taxType` TEXT, `taxAmount` TEXT, `taxRate` TEXT, `taxIsInclusive` INTEGER, `total` TEXT, `shippingFee` TEXT, `balanceDue` TEXT, `listOfPhoto` TEXT, `note` TEXT, `pdfPath` TEXT, `createAt` INTEGER, `updateAt` INTEGER, `closeAt` INTEGER)");
        // The invoice table's 26 columns must stay identical, in name and type, to the 26 entries
        // built for INVOICE_TABLE in onValidateSchema, or every later open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INVOICE_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER, `status` TEXT, `invoiceNumber` TEXT, `isAutoGen` INTEGER, `dateOfIssue` INTEGER, `terms` INTEGER, `dueDate` INTEGER, `client` TEXT, `listOfItems` TEXT, `subtotal` TEXT, `discountType` TEXT, `discountAmount` TEXT, `taxType` TEXT, `taxAmount` TEXT, `taxRate` TEXT, `taxIsInclusive` INTEGER, `total` TEXT, `shippingFee` TEXT, `balanceDue` TEXT, `listOfPhoto` TEXT, `note` TEXT, `pdfPath` TEXT, `createAt` INTEGER, `updateAt` INTEGER, `paidAt` INTEGER)");
        // The catalogue item table carries a uid column. The line-item table created two
        // statements later has the same fields without uid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ITEM_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER, `name` TEXT, `price` TEXT, `discountType` TEXT, `discountAmount` TEXT, `taxable` INTEGER, `rate` TEXT, `qty` TEXT, `note` TEXT, `createAt` INTEGER, `updateAt` INTEGER)");
        // Unlike the other tables, USER_TABLE stores uid as TEXT. The validation map for this
        // table expects TEXT as well, so the two must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USER_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `autoInvoiceNumber` INTEGER, `autoEstimateNumber` INTEGER, `userType` TEXT, `buzName` TEXT, `buzLogoPath` TEXT, `avatarPath` TEXT, `phone` TEXT, `email` TEXT, `url` TEXT, `listOfAddress` TEXT, `token` TEXT, `createAt` INTEGER, `updateAt` INTEGER)");
        // This table has 11 columns and no uid, which makes it the only table whose rows carry no
        // owner column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ITEM_INVOICE_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `price` TEXT, `discountType` TEXT, `discountAmount` TEXT, `taxable` INTEGER, `rate` TEXT, `qty` TEXT, `note` TEXT, `createAt` INTEGER, `updateAt` INTEGER)");
        // Room's bookkeeping table is created in the same pass as the entity tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is what RoomOpenHelper reads back on later opens and
        // compares with the first hash argument given to it. The two literals must stay equal, or
        // an existing database is treated as having an unknown schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6dc9aa2001a1a6dcef559a0655a4f58d')");
      }

      // Called by RoomOpenHelper during a destructive migration, before createAllTables rebuilds
      // the schema, so all user data in these seven tables is lost. No table declares foreign
      // keys, so the drop order carries no constraint.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SUPPORT_LANG_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `CLIENT_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `ESTIMATE_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `INVOICE_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `ITEM_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `USER_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `ITEM_INVOICE_TABLE`");
        // mCallbacks is null when no callbacks were registered with the builder, hence the guard.
        // The indexed loop notifies each callback in registration order once the drops are done.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so registered callbacks see the complete
      // empty schema, for example to seed rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any creation, migration and validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must hold the open connection before the invalidation tracker is initialised
        // and before callbacks run, because both may query through this database object.
        mDatabase = _db;
        // Sets up the tracker's change-tracking on this connection so that writes to the seven
        // tracked tables can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes Room's full-text-search sync triggers, if any
      // exist, so migrations can alter tables without stale triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table in turn by building the expected TableInfo from hard-coded column
      // definitions, reading the actual layout from the file and comparing the two. It stops at
      // the first mismatch and returns a failed result naming that table with both layouts, which
      // makes the open fail with that message. Tables later in the sequence are then not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the table's column count, 6 here. It is only a sizing
        // hint and does not limit what is checked.
        final HashMap<String, TableInfo.Column> _columnsSUPPORTLANGTABLE = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQL type, notNull, primary-key position, default value and
        // origin. id has position 1, meaning it is the first and only primary-key column, while
        // every other column uses 0, meaning it is not part of the key.
        _columnsSUPPORTLANGTABLE.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSUPPORTLANGTABLE.put("langCode", new TableInfo.Column("langCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSUPPORTLANGTABLE.put("langName", new TableInfo.Column("langName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSUPPORTLANGTABLE.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSUPPORTLANGTABLE.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSUPPORTLANGTABLE.put("supportBy", new TableInfo.Column("supportBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected sets of foreign keys and indices are empty. A migration that leaves an
        // index or foreign key on this table therefore makes equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSUPPORTLANGTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSUPPORTLANGTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSUPPORTLANGTABLE = new TableInfo("SUPPORT_LANG_TABLE", _columnsSUPPORTLANGTABLE, _foreignKeysSUPPORTLANGTABLE, _indicesSUPPORTLANGTABLE);
        final TableInfo _existingSUPPORTLANGTABLE = TableInfo.read(_db, "SUPPORT_LANG_TABLE");
        // equals compares table name, the column map, foreign keys and indices. A column whose
        // type differs from the declaration fails the check, for example INTEGER against TEXT.
        if (! _infoSUPPORTLANGTABLE.equals(_existingSUPPORTLANGTABLE)) {
          // The failure message pairs the table with its entity class and prints both layouts, so
          // a mismatch such as a missing column shows directly in the exception text.
          return new RoomOpenHelper.ValidationResult(false, "SUPPORT_LANG_TABLE(com.solrilin.invoicemaker.base_lib.data.local.entry.SupportLanguage).\n"
                  + " Expected:\n" + _infoSUPPORTLANGTABLE + "\n"
                  + " Found:\n" + _existingSUPPORTLANGTABLE);
        }
        // CLIENT_TABLE is expected to have exactly 12 columns, the same twelve created in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCLIENTTABLE = new HashMap<String, TableInfo.Column>(12);
        _columnsCLIENTTABLE.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("uid", new TableInfo.Column("uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("listOfAddress", new TableInfo.Column("listOfAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("listOfInvoiceNumber", new TableInfo.Column("listOfInvoiceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("createAt", new TableInfo.Column("createAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTTABLE.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLIENTTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLIENTTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLIENTTABLE = new TableInfo("CLIENT_TABLE", _columnsCLIENTTABLE, _foreignKeysCLIENTTABLE, _indicesCLIENTTABLE);
        final TableInfo _existingCLIENTTABLE = TableInfo.read(_db, "CLIENT_TABLE");
        if (! _infoCLIENTTABLE.equals(_existingCLIENTTABLE)) {
          return new RoomOpenHelper.ValidationResult(false, "CLIENT_TABLE(com.solrilin.invoicemaker.base_lib.data.local.entry.Client).\n"
                  + " Expected:\n" + _infoCLIENTTABLE + "\n"
                  + " Found:\n" + _existingCLIENTTABLE);
        }
        // ESTIMATE_TABLE expects 26 columns. It differs from INVOICE_TABLE only in estimateNumber
        // and closeAt, so a field added to one of the two does not appear in the other unless both
        // definitions change.
        final HashMap<String, TableInfo.Column> _columnsESTIMATETABLE = new HashMap<String, TableInfo.Column>(26);
        _columnsESTIMATETABLE.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("uid", new TableInfo.Column("uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("estimateNumber", new TableInfo.Column("estimateNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("isAutoGen", new TableInfo.Column("isAutoGen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("dateOfIssue", new TableInfo.Column("dateOfIssue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("terms", new TableInfo.Column("terms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("client", new TableInfo.Column("client", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("listOfItems", new TableInfo.Column("listOfItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("subtotal", new TableInfo.Column("subtotal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("discountType", new TableInfo.Column("discountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("discountAmount", new TableInfo.Column("discountAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("taxType", new TableInfo.Column("taxType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("taxAmount", new TableInfo.Column("taxAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("taxRate", new TableInfo.Column("taxRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("taxIsInclusive", new TableInfo.Column("taxIsInclusive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("shippingFee", new TableInfo.Column("shippingFee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("balanceDue", new TableInfo.Column("balanceDue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("listOfPhoto", new TableInfo.Column("listOfPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("pdfPath", new TableInfo.Column("pdfPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("createAt", new TableInfo.Column("createAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsESTIMATETABLE.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // closeAt is the last estimate column and has no counterpart in INVOICE_TABLE, which ends
        // with paidAt instead.
        _columnsESTIMATETABLE.put("closeAt", new TableInfo.Column("closeAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysESTIMATETABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesESTIMATETABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoESTIMATETABLE = new TableInfo("ESTIMATE_TABLE", _columnsESTIMATETABLE, _foreignKeysESTIMATETABLE, _indicesESTIMATETABLE);
        final TableInfo _existingESTIMATETABLE = TableInfo.read(_db, "ESTIMATE_TABLE");
        if (! _infoESTIMATETABLE.equals(_existingESTIMATETABLE)) {
          return new RoomOpenHelper.ValidationResult(false, "ESTIMATE_TABLE(com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate).\n"
                  + " Expected:\n" + _infoESTIMATETABLE + "\n"
                  + " Found:\n" + _existingESTIMATETABLE);
        }
        // INVOICE_TABLE also expects 26 columns, and its map must list the same names and types as
        // the CREATE statement for the table.
        final HashMap<String, TableInfo.Column> _columnsINVOICETABLE = new HashMap<String, TableInfo.Column>(26);
        _columnsINVOICETABLE.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("uid", new TableInfo.Column("uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("invoiceNumber", new TableInfo.Column("invoiceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("isAutoGen", new TableInfo.Column("isAutoGen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("dateOfIssue", new TableInfo.Column("dateOfIssue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("terms", new TableInfo.Column("terms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("client", new TableInfo.Column("client", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("listOfItems", new TableInfo.Column("listOfItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("subtotal", new TableInfo.Column("subtotal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("discountType", new TableInfo.Column("discountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("discountAmount", new TableInfo.Column("discountAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("taxType", new TableInfo.Column("taxType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("taxAmount", new TableInfo.Column("taxAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("taxRate", new TableInfo.Column("taxRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("taxIsInclusive", new TableInfo.Column("taxIsInclusive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("shippingFee", new TableInfo.Column("shippingFee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("balanceDue", new TableInfo.Column("balanceDue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("listOfPhoto", new TableInfo.Column("listOfPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("pdfPath", new TableInfo.Column("pdfPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("createAt", new TableInfo.Column("createAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINVOICETABLE.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // paidAt is the invoice-only timestamp column, stored as INTEGER like the other date
        // fields.
        _columnsINVOICETABLE.put("paidAt", new TableInfo.Column("paidAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINVOICETABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINVOICETABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoINVOICETABLE = new TableInfo("INVOICE_TABLE", _columnsINVOICETABLE, _foreignKeysINVOICETABLE, _indicesINVOICETABLE);
        final TableInfo _existingINVOICETABLE = TableInfo.read(_db, "INVOICE_TABLE");
        if (! _infoINVOICETABLE.equals(_existingINVOICETABLE)) {
          return new RoomOpenHelper.ValidationResult(false, "INVOICE_TABLE(com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice).\n"
                  + " Expected:\n" + _infoINVOICETABLE + "\n"
                  + " Found:\n" + _existingINVOICETABLE);
        }
        // ITEM_TABLE expects 12 columns including uid, one more than the line-item table checked
        // last.
        final HashMap<String, TableInfo.Column> _columnsITEMTABLE = new HashMap<String, TableInfo.Column>(12);
        _columnsITEMTABLE.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("uid", new TableInfo.Column("uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("discountType", new TableInfo.Column("discountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("discountAmount", new TableInfo.Column("discountAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("taxable", new TableInfo.Column("taxable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("rate", new TableInfo.Column("rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("qty", new TableInfo.Column("qty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("createAt", new TableInfo.Column("createAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMTABLE.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysITEMTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesITEMTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoITEMTABLE = new TableInfo("ITEM_TABLE", _columnsITEMTABLE, _foreignKeysITEMTABLE, _indicesITEMTABLE);
        final TableInfo _existingITEMTABLE = TableInfo.read(_db, "ITEM_TABLE");
        if (! _infoITEMTABLE.equals(_existingITEMTABLE)) {
          return new RoomOpenHelper.ValidationResult(false, "ITEM_TABLE(com.solrilin.invoicemaker.base_lib.data.local.entry.Item).\n"
                  + " Expected:\n" + _infoITEMTABLE + "\n"
                  + " Found:\n" + _existingITEMTABLE);
        }
        // USER_TABLE expects 15 columns. This is the one place where uid is expected as TEXT,
        // matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUSERTABLE = new HashMap<String, TableInfo.Column>(15);
        _columnsUSERTABLE.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("autoInvoiceNumber", new TableInfo.Column("autoInvoiceNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("autoEstimateNumber", new TableInfo.Column("autoEstimateNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("buzName", new TableInfo.Column("buzName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("buzLogoPath", new TableInfo.Column("buzLogoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("avatarPath", new TableInfo.Column("avatarPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("listOfAddress", new TableInfo.Column("listOfAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The token column is validated like any other TEXT column, with no constraint beyond its
        // type.
        _columnsUSERTABLE.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("createAt", new TableInfo.Column("createAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERTABLE.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSERTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSERTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUSERTABLE = new TableInfo("USER_TABLE", _columnsUSERTABLE, _foreignKeysUSERTABLE, _indicesUSERTABLE);
        final TableInfo _existingUSERTABLE = TableInfo.read(_db, "USER_TABLE");
        if (! _infoUSERTABLE.equals(_existingUSERTABLE)) {
          return new RoomOpenHelper.ValidationResult(false, "USER_TABLE(com.solrilin.invoicemaker.base_lib.data.local.entry.User).\n"
                  + " Expected:\n" + _infoUSERTABLE + "\n"
                  + " Found:\n" + _existingUSERTABLE);
        }
        // ITEM_INVOICE_TABLE expects 11 columns and no uid. Adding an owner column here would need
        // the CREATE statement, this map and a migration changed together.
        final HashMap<String, TableInfo.Column> _columnsITEMINVOICETABLE = new HashMap<String, TableInfo.Column>(11);
        _columnsITEMINVOICETABLE.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMINVOICETABLE.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMINVOICETABLE.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMINVOICETABLE.put("discountType", new TableInfo.Column("discountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMINVOICETABLE.put("discountAmount", new TableInfo.Column("discountAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMINVOICETABLE.put("taxable", new TableInfo.Column("taxable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMINVOICETABLE.put("rate", new TableInfo.Column("rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMINVOICETABLE.put("qty", new TableInfo.Column("qty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMINVOICETABLE.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMINVOICETABLE.put("createAt", new TableInfo.Column("createAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITEMINVOICETABLE.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysITEMINVOICETABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesITEMINVOICETABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoITEMINVOICETABLE = new TableInfo("ITEM_INVOICE_TABLE", _columnsITEMINVOICETABLE, _foreignKeysITEMINVOICETABLE, _indicesITEMINVOICETABLE);
        final TableInfo _existingITEMINVOICETABLE = TableInfo.read(_db, "ITEM_INVOICE_TABLE");
        if (! _infoITEMINVOICETABLE.equals(_existingITEMINVOICETABLE)) {
          return new RoomOpenHelper.ValidationResult(false, "ITEM_INVOICE_TABLE(com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice).\n"
                  + " Expected:\n" + _infoITEMINVOICETABLE + "\n"
                  + " Found:\n" + _existingITEMINVOICETABLE);
        }
        // Reached only when all seven tables matched, so the open proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations. Validation happens in onValidateSchema, which
      // RoomOpenHelper calls separately.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6dc9aa2001a1a6dcef559a0655a4f58d", "a2828cd54d1aa197db0d86bde4ebcaa3");
    // The file name comes from the Room configuration, so the same delegate serves both a named
    // on-disk database and a nameless one, which SQLite opens in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the configuration decides how connections are actually created.
    // This method only passes it the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists all seven tables as tracked, so observers of queries on any of them are told about
  // writes. Both maps are empty because no full-text-search shadow tables or views are declared.
  // The names must match the created tables exactly.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "SUPPORT_LANG_TABLE","CLIENT_TABLE","ESTIMATE_TABLE","INVOICE_TABLE","ITEM_TABLE","USER_TABLE","ITEM_INVOICE_TABLE");
  }

  // Empties every table without dropping it, so the schema and the stored identity hash survive.
  // Because DELETE does not reset sqlite_sequence, AUTOINCREMENT ids continue from their previous
  // highest values after clearing.
  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries, since
    // clearing and vacuuming can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through the database, rather than on the raw connection, lets
      // Room's invalidation tracking see the writes when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SUPPORT_LANG_TABLE`");
      _db.execSQL("DELETE FROM `CLIENT_TABLE`");
      _db.execSQL("DELETE FROM `ESTIMATE_TABLE`");
      _db.execSQL("DELETE FROM `INVOICE_TABLE`");
      _db.execSQL("DELETE FROM `ITEM_TABLE`");
      _db.execSQL("DELETE FROM `USER_TABLE`");
      _db.execSQL("DELETE FROM `ITEM_INVOICE_TABLE`");
      // Only reached if every DELETE succeeded. If any statement throws, the transaction ends
      // unmarked and all seven deletes roll back together.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded, so a failure never leaves it
      // open.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before compaction. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When clearAllTables is called within a caller's
      // outer transaction, that transaction is still open here, so compaction is skipped and only
      // the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation reports needing. Room
  // checks these against the converters registered on the builder when the database is set up.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SupportLanguageDao.class, SupportLanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientDao.class, ClientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EstimateDao.class, EstimateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceDao.class, InvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, ItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemInvoiceDao.class, ItemInvoiceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty because this database declares no automatic-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist. Arrays.asList() with no arguments yields an empty fixed-size
  // list, so version changes rely on migrations configured elsewhere or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns the single SupportLanguageDao for this database, creating it on first use. The
  // volatile read is the fast path once the field is set. The synchronized block makes concurrent
  // first callers agree on one instance, because the second null check inside the lock stops a
  // second construction.
  @Override
  public SupportLanguageDao getSupportLanguageDao() {
    if (_supportLanguageDao != null) {
      return _supportLanguageDao;
    } else {
      // Locking on this database object means all seven DAO getters share one monitor. Their
      // first-time constructions are therefore serialised with one another, not only with
      // themselves.
      synchronized(this) {
        if(_supportLanguageDao == null) {
          _supportLanguageDao = new SupportLanguageDao_Impl(this);
        }
        return _supportLanguageDao;
      }
    }
  }

  // Follows the same lazy, lock-guarded path as getSupportLanguageDao, yielding one ClientDao_Impl
  // per database instance.
  @Override
  public ClientDao getClientDao() {
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  // Follows the same lazy, lock-guarded path, yielding one EstimateDao_Impl bound to this
  // database.
  @Override
  public EstimateDao getEstimateDao() {
    if (_estimateDao != null) {
      return _estimateDao;
    } else {
      synchronized(this) {
        if(_estimateDao == null) {
          _estimateDao = new EstimateDao_Impl(this);
        }
        return _estimateDao;
      }
    }
  }

  // Follows the same lazy, lock-guarded path, yielding one InvoiceDao_Impl. Repeated calls return
  // the identical object.
  @Override
  public InvoiceDao getInvoiceDao() {
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }

  // Follows the same lazy, lock-guarded path, yielding one ItemDao_Impl.
  @Override
  public ItemDao getItemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  // Follows the same lazy, lock-guarded path, yielding one UserDao_Impl.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Follows the same lazy, lock-guarded path, yielding one ItemInvoiceDao_Impl. Each DAO receives
  // this database, so all of them share its open helper and invalidation tracker.
  @Override
  public ItemInvoiceDao getItemInvoiceDao() {
    if (_itemInvoiceDao != null) {
      return _itemInvoiceDao;
    } else {
      synchronized(this) {
        if(_itemInvoiceDao == null) {
          _itemInvoiceDao = new ItemInvoiceDao_Impl(this);
        }
        return _itemInvoiceDao;
      }
    }
  }
}
