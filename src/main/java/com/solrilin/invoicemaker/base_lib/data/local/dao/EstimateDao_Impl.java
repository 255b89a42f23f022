/*
 * Stores and loads Estimate rows in ESTIMATE_TABLE through a Room database, turning each
 * Estimate's 26 fields into SQL parameters and back into a new Estimate. The constructor builds
 * three statement adapters: insert-or-replace, delete-by-id and update-by-id. Each of the four
 * write methods wraps one adapter call in its own transaction. The three read methods bind their
 * SQL when called and return a Maybe whose Callable runs the query only on subscription, mapping
 * each cursor row field by field. Writes and reads share one Converters instance, which turns the
 * client, the item list, the photo list and every BigDecimal amount into strings and back.
 */
package com.solrilin.invoicemaker.base_lib.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solrilin.invoicemaker.base_lib.data.local.Converters;
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client;
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate;
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto;
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice;

import io.reactivex.rxjava3.core.Maybe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements EstimateDao on one RoomDatabase; its only state is the database handle, the three
 * adapters and the converter instance, all fixed at construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EstimateDao_Impl implements EstimateDao {
  // Database handle that every adapter and query runs on; the write methods open and close their
  // transactions on it.
  private final RoomDatabase __db;

  // Insert adapter; because its SQL is INSERT OR REPLACE, inserting an Estimate whose key already
  // exists replaces that row instead of failing.
  private final EntityInsertionAdapter<Estimate> __insertionAdapterOfEstimate;

  // Delete adapter; it matches rows on id alone, so every other field of the Estimate passed in is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<Estimate> __deletionAdapterOfEstimate;

  // Update adapter; it rewrites all 26 columns of the row whose id equals the Estimate's id.
  private final EntityDeletionOrUpdateAdapter<Estimate> __updateAdapterOfEstimate;

  // One converter instance shared by binding and reading; each to-string method used on write must
  // produce text its read-side partner can parse, or stored estimates come back wrong.
  private final Converters __converters = new Converters();

  // Only builds the adapters; no SQL runs until a write method hands an Estimate to one of them.
  public EstimateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEstimate = new EntityInsertionAdapter<Estimate>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes parameter positions 1 to 26 used in bind below, so adding or
        // moving a column needs the same change in this bind and in the update bind.
        return "INSERT OR REPLACE INTO `ESTIMATE_TABLE` (`id`,`uid`,`status`,`estimateNumber`,`isAutoGen`,`dateOfIssue`,`terms`,`dueDate`,`client`,`listOfItems`,`subtotal`,`discountType`,`discountAmount`,`taxType`,`taxAmount`,`taxRate`,`taxIsInclusive`,`total`,`shippingFee`,`balanceDue`,`listOfPhoto`,`note`,`pdfPath`,`createAt`,`updateAt`,`closeAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Estimate value) {
        // Each nullable getter is bound either as SQL NULL or as a typed value at the index of its
        // column in the list above; null never reaches a typed bind call.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getEstimateNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEstimateNumber());
        }
        // The Boolean becomes 1 or 0, and null stays null, so the column keeps three states;
        // reading maps any non-zero value back to true.
        final Integer _tmp;
        if (value.isAutoGen() == null) {
          _tmp = null;
        } else {
          _tmp = value.isAutoGen() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getDateOfIssue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateOfIssue());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTerms());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDueDate());
        }
        // The client object is stored as the converter's string; if the converter returns null,
        // the column gets SQL NULL.
        final String _tmp_1 = __converters.clientToJson(value.getClient());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // The item list is stored as one string in a single column, so the items are not separate
        // rows and SQL cannot query them individually.
        final String _tmp_2 = __converters.itemInvoiceListToJson(value.getListOfItems());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // Each amount is stored as the text that fromBigDecimal returns and is later rebuilt by
        // toBigDecimal, so those two methods must agree on the format.
        final String _tmp_3 = __converters.fromBigDecimal(value.getSubtotal());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getDiscountType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDiscountType());
        }
        final String _tmp_4 = __converters.fromBigDecimal(value.getDiscountAmount());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getTaxType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTaxType());
        }
        final String _tmp_5 = __converters.fromBigDecimal(value.getTaxAmount());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final String _tmp_6 = __converters.fromBigDecimal(value.getTaxRate());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_6);
        }
        // Same three-state encoding as isAutoGen: true becomes 1, false becomes 0, and null
        // becomes NULL.
        final Integer _tmp_7;
        if (value.getTaxIsInclusive() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getTaxIsInclusive() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_7);
        }
        final String _tmp_8 = __converters.fromBigDecimal(value.getTotal());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        final String _tmp_9 = __converters.fromBigDecimal(value.getShippingFee());
        if (_tmp_9 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_9);
        }
        final String _tmp_10 = __converters.fromBigDecimal(value.getBalanceDue());
        if (_tmp_10 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_10);
        }
        // The photo list is likewise stored as one converter-produced string.
        final String _tmp_11 = __converters.invoicePhotoToJson(value.getListOfPhoto());
        if (_tmp_11 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_11);
        }
        if (value.getNote() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNote());
        }
        if (value.getPdfPath() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPdfPath());
        }
        // The three timestamps are stored as plain longs; a null one stays NULL rather than
        // becoming 0.
        if (value.getCreateAt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getUpdateAt());
        }
        if (value.getCloseAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getCloseAt());
        }
      }
    };
    // Built once and reused by deleteEstimate for every call.
    this.__deletionAdapterOfEstimate = new EntityDeletionOrUpdateAdapter<Estimate>(__db) {
      @Override
      public String createQuery() {
        // If the id is null, the WHERE clause compares to NULL, which SQL never treats as true, so
        // no row is deleted.
        return "DELETE FROM `ESTIMATE_TABLE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Estimate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Built once and reused by updateEstimate for every call.
    this.__updateAdapterOfEstimate = new EntityDeletionOrUpdateAdapter<Estimate>(__db) {
      @Override
      public String createQuery() {
        // On a constraint violation, OR ABORT undoes this statement's changes and raises the
        // error; updateEstimate then never marks its transaction successful. SET id = ? writes
        // back the same id the WHERE clause matched.
        return "UPDATE OR ABORT `ESTIMATE_TABLE` SET `id` = ?,`uid` = ?,`status` = ?,`estimateNumber` = ?,`isAutoGen` = ?,`dateOfIssue` = ?,`terms` = ?,`dueDate` = ?,`client` = ?,`listOfItems` = ?,`subtotal` = ?,`discountType` = ?,`discountAmount` = ?,`taxType` = ?,`taxAmount` = ?,`taxRate` = ?,`taxIsInclusive` = ?,`total` = ?,`shippingFee` = ?,`balanceDue` = ?,`listOfPhoto` = ?,`note` = ?,`pdfPath` = ?,`createAt` = ?,`updateAt` = ?,`closeAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Estimate value) {
        // Indices 1 to 26 are bound exactly as in the insert adapter; only index 27 is extra.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getEstimateNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEstimateNumber());
        }
        final Integer _tmp;
        if (value.isAutoGen() == null) {
          _tmp = null;
        } else {
          _tmp = value.isAutoGen() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getDateOfIssue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDateOfIssue());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTerms());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDueDate());
        }
        final String _tmp_1 = __converters.clientToJson(value.getClient());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __converters.itemInvoiceListToJson(value.getListOfItems());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __converters.fromBigDecimal(value.getSubtotal());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getDiscountType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDiscountType());
        }
        final String _tmp_4 = __converters.fromBigDecimal(value.getDiscountAmount());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getTaxType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTaxType());
        }
        final String _tmp_5 = __converters.fromBigDecimal(value.getTaxAmount());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final String _tmp_6 = __converters.fromBigDecimal(value.getTaxRate());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getTaxIsInclusive() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getTaxIsInclusive() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_7);
        }
        final String _tmp_8 = __converters.fromBigDecimal(value.getTotal());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        final String _tmp_9 = __converters.fromBigDecimal(value.getShippingFee());
        if (_tmp_9 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_9);
        }
        final String _tmp_10 = __converters.fromBigDecimal(value.getBalanceDue());
        if (_tmp_10 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_10);
        }
        final String _tmp_11 = __converters.invoicePhotoToJson(value.getListOfPhoto());
        if (_tmp_11 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_11);
        }
        if (value.getNote() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNote());
        }
        if (value.getPdfPath() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPdfPath());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getUpdateAt());
        }
        if (value.getCloseAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getCloseAt());
        }
        // Index 27 feeds the WHERE clause with the same id as index 1; with a null id no row
        // matches, so the update changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getId());
        }
      }
    };
  }

  // Inserts the whole list in one transaction, so it lands all or nothing. If the third of five
  // inserts throws, endTransaction runs without the success mark and the first two are rolled back
  // too.
  @Override
  public void insertEstimateList(final List<Estimate> list) {
    // Room's check that fails fast if this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEstimate.insert(list);
      // Reached only if every insert finished without throwing; this mark is what lets
      // endTransaction commit.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed; it commits when marked successful and
      // otherwise rolls back.
      __db.endTransaction();
    }
  }

  // Single-row form of insertEstimateList, with the same replace-on-conflict behaviour and its own
  // transaction.
  @Override
  public void insertEstimate(final Estimate estimate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEstimate.insert(estimate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the estimate's id, inside its own transaction; if no row
  // matches, nothing is deleted and no error is raised.
  @Override
  public void deleteEstimate(final Estimate estimate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEstimate.handle(estimate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the estimate's id; a missing row or a null id leaves
  // the table unchanged.
  @Override
  public void updateEstimate(final Estimate estimate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEstimate.handle(estimate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row. The SQL is prepared now, but the query runs only when the Maybe is
  // subscribed, and again on each later subscription. An empty table yields an empty list as a
  // success value, not an empty Maybe.
  @Override
  public Maybe<List<Estimate>> getAllEstimate() {
    final String _sql = "SELECT * FROM ESTIMATE_TABLE";
    // Takes a statement with no bind arguments from Room's pool; it is returned to the pool in
    // finalize, not after each query, so repeated subscriptions can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Estimate>>() {
      @Override
      public List<Estimate> call() throws Exception {
        // Runs on whichever thread subscribes, because Maybe.fromCallable does not switch threads.
        // Room rejects queries on the main thread unless they were explicitly allowed, so
        // subscribe on a background scheduler.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
          // throws if a name is missing from the result, for example after a column is renamed.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEstimateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateNumber");
          final int _cursorIndexOfIsAutoGen = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoGen");
          final int _cursorIndexOfDateOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfIssue");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
          final int _cursorIndexOfListOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfItems");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
          final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfTaxIsInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "taxIsInclusive");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingFee");
          final int _cursorIndexOfBalanceDue = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceDue");
          final int _cursorIndexOfListOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfPhoto");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfCloseAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closeAt");
          // Sized to the row count so the list does not grow while rows are added.
          final List<Estimate> _result = new ArrayList<Estimate>(_cursor.getCount());
          // The cursor starts before the first row, so zero rows skip the loop and leave the list
          // empty.
          while(_cursor.moveToNext()) {
            final Estimate _item;
            // id and uid are read as int, so they round-trip only while the stored values stay
            // within int range.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpEstimateNumber;
            if (_cursor.isNull(_cursorIndexOfEstimateNumber)) {
              _tmpEstimateNumber = null;
            } else {
              _tmpEstimateNumber = _cursor.getString(_cursorIndexOfEstimateNumber);
            }
            // Decodes the three-state flag: NULL gives null, 0 gives false, and any other integer,
            // such as 1 or 2, gives true.
            final Boolean _tmpIsAutoGen;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAutoGen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAutoGen);
            }
            _tmpIsAutoGen = _tmp == null ? null : _tmp != 0;
            final Long _tmpDateOfIssue;
            if (_cursor.isNull(_cursorIndexOfDateOfIssue)) {
              _tmpDateOfIssue = null;
            } else {
              _tmpDateOfIssue = _cursor.getLong(_cursorIndexOfDateOfIssue);
            }
            final Long _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getLong(_cursorIndexOfTerms);
            }
            final Long _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
            }
            // The client string is passed to the converter even when the column is NULL, so the
            // converter decides what a missing client becomes.
            final Client _tmpClient;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfClient)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfClient);
            }
            _tmpClient = __converters.jsonToClient(_tmp_1);
            final List<ItemInvoice> _tmpListOfItems;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfListOfItems)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfListOfItems);
            }
            // Rebuilds the item list from its stored string; the converter's result becomes the
            // field as is.
            _tmpListOfItems = __converters.jsonToItemInvoiceList(_tmp_2);
            final BigDecimal _tmpSubtotal;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSubtotal)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubtotal);
            }
            // Rebuilds the amount from text through the converter; a NULL column passes null to
            // toBigDecimal.
            _tmpSubtotal = __converters.toBigDecimal(_tmp_3);
            final String _tmpDiscountType;
            if (_cursor.isNull(_cursorIndexOfDiscountType)) {
              _tmpDiscountType = null;
            } else {
              _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType);
            }
            final BigDecimal _tmpDiscountAmount;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDiscountAmount);
            }
            _tmpDiscountAmount = __converters.toBigDecimal(_tmp_4);
            final String _tmpTaxType;
            if (_cursor.isNull(_cursorIndexOfTaxType)) {
              _tmpTaxType = null;
            } else {
              _tmpTaxType = _cursor.getString(_cursorIndexOfTaxType);
            }
            final BigDecimal _tmpTaxAmount;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTaxAmount)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTaxAmount);
            }
            _tmpTaxAmount = __converters.toBigDecimal(_tmp_5);
            final BigDecimal _tmpTaxRate;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTaxRate);
            }
            _tmpTaxRate = __converters.toBigDecimal(_tmp_6);
            final Boolean _tmpTaxIsInclusive;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTaxIsInclusive)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfTaxIsInclusive);
            }
            // Same decoding as isAutoGen: NULL gives null, 0 gives false, and any other value
            // gives true.
            _tmpTaxIsInclusive = _tmp_7 == null ? null : _tmp_7 != 0;
            final BigDecimal _tmpTotal;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTotal);
            }
            _tmpTotal = __converters.toBigDecimal(_tmp_8);
            final BigDecimal _tmpShippingFee;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfShippingFee)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfShippingFee);
            }
            _tmpShippingFee = __converters.toBigDecimal(_tmp_9);
            final BigDecimal _tmpBalanceDue;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfBalanceDue)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfBalanceDue);
            }
            _tmpBalanceDue = __converters.toBigDecimal(_tmp_10);
            final List<InvoicePhoto> _tmpListOfPhoto;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfListOfPhoto)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfListOfPhoto);
            }
            // Rebuilds the photo list from its stored string in the same way as the item list.
            _tmpListOfPhoto = __converters.jsonToInvoicePhoto(_tmp_11);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final Long _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
            }
            final Long _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            }
            final Long _tmpCloseAt;
            if (_cursor.isNull(_cursorIndexOfCloseAt)) {
              _tmpCloseAt = null;
            } else {
              _tmpCloseAt = _cursor.getLong(_cursorIndexOfCloseAt);
            }
            // Arguments are positional in column order. Several neighbours share a type, such as
            // dateOfIssue, terms and dueDate as Long, so a reordered Estimate constructor would
            // swap fields without a compile error.
            _item = new Estimate(_tmpId,_tmpUid,_tmpStatus,_tmpEstimateNumber,_tmpIsAutoGen,_tmpDateOfIssue,_tmpTerms,_tmpDueDate,_tmpClient,_tmpListOfItems,_tmpSubtotal,_tmpDiscountType,_tmpDiscountAmount,_tmpTaxType,_tmpTaxAmount,_tmpTaxRate,_tmpTaxIsInclusive,_tmpTotal,_tmpShippingFee,_tmpBalanceDue,_tmpListOfPhoto,_tmpNote,_tmpPdfPath,_tmpCreateAt,_tmpUpdateAt,_tmpCloseAt);
            _result.add(_item);
          }
          // The list is never null, so the Maybe always emits it as a success value.
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a converter throws partway
          // through a row.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this Callable is garbage-collected, so the
      // statement stays valid for as many subscriptions as the Maybe gets.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts all rows; COUNT(*) returns exactly one row, so a table with 3 estimates yields 3 and an
  // empty table yields 0 as a success value.
  @Override
  public Maybe<Integer> getEstimateCount() {
    final String _sql = "SELECT COUNT(*) FROM ESTIMATE_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst fails only when there is no row. A null result makes Maybe.fromCallable
          // complete without a value instead of emitting one.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Read as int, so the count is exact only up to the int limit.
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns rows whose dateOfIssue lies in the inclusive range from startDate to endDate. With 100
  // and 200, rows dated 100, 150 and 200 match and 201 does not. Rows with a NULL dateOfIssue
  // never match, and startDate greater than endDate yields an empty list.
  @Override
  public Maybe<List<Estimate>> filter(final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM ESTIMATE_TABLE WHERE dateOfIssue BETWEEN (?) AND (?)";
    // Reserves two bind slots, one for each placeholder in the BETWEEN clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are bound now, at call time, so every subscription to the returned Maybe uses
    // this same range.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return Maybe.fromCallable(new Callable<List<Estimate>>() {
      @Override
      public List<Estimate> call() throws Exception {
        // From here the row mapping is the same as in getAllEstimate, so a column change has to be
        // made in both places.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEstimateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateNumber");
          final int _cursorIndexOfIsAutoGen = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoGen");
          final int _cursorIndexOfDateOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfIssue");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
          final int _cursorIndexOfListOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfItems");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
          final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfTaxIsInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "taxIsInclusive");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingFee");
          final int _cursorIndexOfBalanceDue = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceDue");
          final int _cursorIndexOfListOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfPhoto");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfCloseAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closeAt");
          // Sized to the number of matching rows, not the whole table.
          final List<Estimate> _result = new ArrayList<Estimate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Estimate _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpEstimateNumber;
            if (_cursor.isNull(_cursorIndexOfEstimateNumber)) {
              _tmpEstimateNumber = null;
            } else {
              _tmpEstimateNumber = _cursor.getString(_cursorIndexOfEstimateNumber);
            }
            final Boolean _tmpIsAutoGen;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAutoGen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAutoGen);
            }
            // NULL gives null, 0 gives false, and any other integer gives true, matching how bind
            // stores the flag.
            _tmpIsAutoGen = _tmp == null ? null : _tmp != 0;
            final Long _tmpDateOfIssue;
            if (_cursor.isNull(_cursorIndexOfDateOfIssue)) {
              _tmpDateOfIssue = null;
            } else {
              _tmpDateOfIssue = _cursor.getLong(_cursorIndexOfDateOfIssue);
            }
            final Long _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getLong(_cursorIndexOfTerms);
            }
            final Long _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
            }
            final Client _tmpClient;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfClient)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfClient);
            }
            // The client is rebuilt by the same converter call used in getAllEstimate, so both
            // reads return equal objects for the same row.
            _tmpClient = __converters.jsonToClient(_tmp_1);
            final List<ItemInvoice> _tmpListOfItems;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfListOfItems)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfListOfItems);
            }
            _tmpListOfItems = __converters.jsonToItemInvoiceList(_tmp_2);
            final BigDecimal _tmpSubtotal;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSubtotal)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubtotal);
            }
            _tmpSubtotal = __converters.toBigDecimal(_tmp_3);
            final String _tmpDiscountType;
            if (_cursor.isNull(_cursorIndexOfDiscountType)) {
              _tmpDiscountType = null;
            } else {
              _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType);
            }
            final BigDecimal _tmpDiscountAmount;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDiscountAmount);
            }
            _tmpDiscountAmount = __converters.toBigDecimal(_tmp_4);
            final String _tmpTaxType;
            if (_cursor.isNull(_cursorIndexOfTaxType)) {
              _tmpTaxType = null;
            } else {
              _tmpTaxType = _cursor.getString(_cursorIndexOfTaxType);
            }
            final BigDecimal _tmpTaxAmount;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTaxAmount)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTaxAmount);
            }
            _tmpTaxAmount = __converters.toBigDecimal(_tmp_5);
            final BigDecimal _tmpTaxRate;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTaxRate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTaxRate);
            }
            _tmpTaxRate = __converters.toBigDecimal(_tmp_6);
            final Boolean _tmpTaxIsInclusive;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTaxIsInclusive)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfTaxIsInclusive);
            }
            _tmpTaxIsInclusive = _tmp_7 == null ? null : _tmp_7 != 0;
            final BigDecimal _tmpTotal;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTotal);
            }
            _tmpTotal = __converters.toBigDecimal(_tmp_8);
            final BigDecimal _tmpShippingFee;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfShippingFee)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfShippingFee);
            }
            _tmpShippingFee = __converters.toBigDecimal(_tmp_9);
            final BigDecimal _tmpBalanceDue;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfBalanceDue)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfBalanceDue);
            }
            _tmpBalanceDue = __converters.toBigDecimal(_tmp_10);
            final List<InvoicePhoto> _tmpListOfPhoto;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfListOfPhoto)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfListOfPhoto);
            }
            _tmpListOfPhoto = __converters.jsonToInvoicePhoto(_tmp_11);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final Long _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
            }
            final Long _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            }
            final Long _tmpCloseAt;
            if (_cursor.isNull(_cursorIndexOfCloseAt)) {
              _tmpCloseAt = null;
            } else {
              _tmpCloseAt = _cursor.getLong(_cursorIndexOfCloseAt);
            }
            // Same positional constructor call as in getAllEstimate; keep the two in step with the
            // Estimate constructor.
            _item = new Estimate(_tmpId,_tmpUid,_tmpStatus,_tmpEstimateNumber,_tmpIsAutoGen,_tmpDateOfIssue,_tmpTerms,_tmpDueDate,_tmpClient,_tmpListOfItems,_tmpSubtotal,_tmpDiscountType,_tmpDiscountAmount,_tmpTaxType,_tmpTaxAmount,_tmpTaxRate,_tmpTaxIsInclusive,_tmpTotal,_tmpShippingFee,_tmpBalanceDue,_tmpListOfPhoto,_tmpNote,_tmpPdfPath,_tmpCreateAt,_tmpUpdateAt,_tmpCloseAt);
            _result.add(_item);
          }
          // A range with no matches returns an empty list as a success value, not an empty Maybe.
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      // Releases this query's pooled statement, including its bound range, once the Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: the only converter in use is the Converters instance this class creates
  // itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
