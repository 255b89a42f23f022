/*
 * Stores and loads Invoice rows in INVOICE_TABLE through a Room database. Writes go through three
 * statement adapters built once in the constructor: an insert and an update that bind all 26
 * columns, and a delete keyed on id. Each public write method runs its adapter inside its own
 * transaction. Reads return a Maybe that runs its SQL only when subscribed, then rebuilds each
 * Invoice from a cursor, column by column. A single Converters instance is shared by writes and
 * reads; it turns the client, the item list, the photo list and the money values into strings on
 * the way in, and back into objects on the way out.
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
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice;
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto;
import com.solrilin.invoicemaker.base_lib.data.local.entry.ItemInvoice;

import io.reactivex.rxjava3.core.Maybe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access object for INVOICE_TABLE.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl implements InvoiceDao {
  // Database that every adapter and query in this class runs against; it supplies the transaction
  // calls used by the write methods and the connection used by DBUtil.query in the reads.
  private final RoomDatabase __db;

  // Binds a whole Invoice into the 26-placeholder INSERT; both insertInvoice and insertInvoiceList
  // go through it.
  private final EntityInsertionAdapter<Invoice> __insertionAdapterOfInvoice;

  // Deletes by primary key: only the id of the passed Invoice is bound, and every other field is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<Invoice> __deletionAdapterOfInvoice;

  // Rewrites every column of the row whose id matches the passed Invoice.
  private final EntityDeletionOrUpdateAdapter<Invoice> __updateAdapterOfInvoice;

  // One converter instance shared by the insert and update bindings and by both list queries. What
  // it returns for an object, including for null, decides whether a column is bound as text or as
  // NULL.
  private final Converters __converters = new Converters();

  // Builds the three write adapters once against the given database. The public write methods only
  // hand them an Invoice, so a column change has to be made in the SQL text and the bind code here
  // together.
  public InvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoice = new EntityInsertionAdapter<Invoice>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order in this list is the contract for bind below: column n takes index
        // n, from id at 1 to paidAt at 26. OR ABORT makes a constraint violation fail the
        // statement with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `INVOICE_TABLE` (`id`,`uid`,`status`,`invoiceNumber`,`isAutoGen`,`dateOfIssue`,`terms`,`dueDate`,`client`,`listOfItems`,`subtotal`,`discountType`,`discountAmount`,`taxType`,`taxAmount`,`taxRate`,`taxIsInclusive`,`total`,`shippingFee`,`balanceDue`,`listOfPhoto`,`note`,`pdfPath`,`createAt`,`updateAt`,`paidAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Invoice value) {
        // Each nullable wrapper field is checked before binding, because unboxing a null Integer
        // or Long for bindLong would throw. A null field is bound with bindNull at the same index
        // instead.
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
        if (value.getInvoiceNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoiceNumber());
        }
        // Booleans are stored as integers: true binds 1, false binds 0 and null binds NULL, so the
        // column keeps three states. The read side turns any non-zero value back into true.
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
        // Client, item list and photo list are each stored as the single string the converter
        // returns. This adapter does no formatting of its own; it binds that string, or NULL when
        // the converter returns null.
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
        // Money values are bound with bindString as the converter's string form, so no double
        // conversion happens on this side. The same handling is repeated for discountAmount,
        // taxAmount, taxRate, total, shippingFee and balanceDue.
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
        // createAt, updateAt and paidAt are bound as raw long values. filterInvoice later compares
        // createAt numerically, so whatever unit is written here is the unit its range bounds must
        // use.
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
        if (value.getPaidAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getPaidAt());
        }
      }
    };
    this.__deletionAdapterOfInvoice = new EntityDeletionOrUpdateAdapter<Invoice>(__db) {
      @Override
      public String createQuery() {
        // Only rows whose id equals the bound value are removed; when no row matches, nothing is
        // deleted and no error is raised.
        return "DELETE FROM `INVOICE_TABLE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Invoice value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an Invoice that
        // has no id removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfInvoice = new EntityDeletionOrUpdateAdapter<Invoice>(__db) {
      @Override
      public String createQuery() {
        // Twenty-seven placeholders: indices 1 to 26 set the columns in the same order as the
        // insert, and index 27 is the id in the WHERE clause. Because id is also in the SET list,
        // the row's key is rewritten with the same value it is matched on.
        return "UPDATE OR ABORT `INVOICE_TABLE` SET `id` = ?,`uid` = ?,`status` = ?,`invoiceNumber` = ?,`isAutoGen` = ?,`dateOfIssue` = ?,`terms` = ?,`dueDate` = ?,`client` = ?,`listOfItems` = ?,`subtotal` = ?,`discountType` = ?,`discountAmount` = ?,`taxType` = ?,`taxAmount` = ?,`taxRate` = ?,`taxIsInclusive` = ?,`total` = ?,`shippingFee` = ?,`balanceDue` = ?,`listOfPhoto` = ?,`note` = ?,`pdfPath` = ?,`createAt` = ?,`updateAt` = ?,`paidAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Invoice value) {
        // Indices 1 to 26 repeat the insert binding exactly, so the two blocks must change
        // together whenever a column is added, removed or reordered.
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
        if (value.getInvoiceNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoiceNumber());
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
        if (value.getPaidAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getPaidAt());
        }
        // The id is bound a second time for the WHERE clause. With a null id nothing matches and
        // the update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getId());
        }
      }
    };
  }

  // Inserts one Invoice inside its own transaction. If the INSERT aborts, the exception leaves the
  // try before setTransactionSuccessful, and endTransaction in the finally block rolls the work
  // back.
  @Override
  public void insertInvoice(final Invoice invoice) {
    // Room's check that this blocking call is not made inside a suspending transaction. It runs
    // before beginTransaction so it sees the caller's state, not the transaction opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoice.insert(invoice);
      // Marking success must come after the write and inside the try, because endTransaction
      // commits only when this flag was set.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every row is written or, on the first
  // failing row, none of them are kept. An empty list opens and commits a transaction that writes
  // nothing.
  @Override
  public void insertInvoiceList(final List<Invoice> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoice.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row matching the Invoice's id inside a transaction. The row count from handle is
  // discarded, so callers cannot tell whether a row existed.
  @Override
  public void deleteInvoice(final Invoice invoice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInvoice.handle(invoice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has this Invoice's id with all of the Invoice's current field
  // values. An Invoice whose id matches no row changes nothing and raises no error.
  @Override
  public void updateInvoice(final Invoice invoice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInvoice.handle(invoice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every invoice, highest id first. The statement is acquired when this method is called,
  // but the query runs only when the Maybe is subscribed, and again on each new subscription, on
  // the subscribing thread unless a scheduler is applied.
  @Override
  public Maybe<List<Invoice>> getAllInvoice() {
    final String _sql = "SELECT * FROM INVOICE_TABLE ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable emits the returned list as its single value. The list here is never null, so an
    // empty table yields an empty list rather than an empty Maybe.
    return Maybe.fromCallable(new Callable<List<Invoice>>() {
      @Override
      public List<Invoice> call() throws Exception {
        // A cursor is opened on each call and closed in the finally block below, whether the
        // mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop, rather than assumed
          // from SELECT *. A missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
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
          final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
          // Capacity is preset to the row count so the list does not grow while rows are added.
          final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
          // Each pass reads one row into local wrappers, checking isNull first, so a NULL column
          // becomes null rather than whatever the cursor getter returns for NULL.
          while(_cursor.moveToNext()) {
            final Invoice _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // id and uid are read with getInt into Integer, while the date columns below are
              // read with getLong into Long.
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
            final String _tmpInvoiceNumber;
            if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
              _tmpInvoiceNumber = null;
            } else {
              _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
            }
            final Boolean _tmpIsAutoGen;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAutoGen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAutoGen);
            }
            // Reverses the insert mapping: NULL gives null, 0 gives false and any other integer
            // gives true. For example, a stored 1 and a stored 2 both read back as true.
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
            // The stored string, or null for a NULL column, is handed to the converter, and
            // whatever the converter returns for it is what the Invoice receives.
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
            // Money columns are read as strings and turned back into BigDecimal by toBigDecimal,
            // mirroring fromBigDecimal on the write side.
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
            final Long _tmpPaidAt;
            if (_cursor.isNull(_cursorIndexOfPaidAt)) {
              _tmpPaidAt = null;
            } else {
              _tmpPaidAt = _cursor.getLong(_cursorIndexOfPaidAt);
            }
            // Arguments follow the table's column order, id through paidAt, and must match the
            // Invoice constructor's parameter order. Neighbours of the same type, such as
            // dateOfIssue, terms and dueDate, would be swapped with no error if the order were
            // wrong.
            _item = new Invoice(_tmpId,_tmpUid,_tmpStatus,_tmpInvoiceNumber,_tmpIsAutoGen,_tmpDateOfIssue,_tmpTerms,_tmpDueDate,_tmpClient,_tmpListOfItems,_tmpSubtotal,_tmpDiscountType,_tmpDiscountAmount,_tmpTaxType,_tmpTaxAmount,_tmpTaxRate,_tmpTaxIsInclusive,_tmpTotal,_tmpShippingFee,_tmpBalanceDue,_tmpListOfPhoto,_tmpNote,_tmpPdfPath,_tmpCreateAt,_tmpUpdateAt,_tmpPaidAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in the finally block releases the cursor even if a converter or getter throws
          // mid-row. In that case the partly built list is dropped and the Maybe signals the
          // error.
          _cursor.close();
        }
      }

      // The acquired statement is released only when this Callable is garbage-collected, not after
      // each call, because every subscription to the returned Maybe reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns invoices whose createAt lies in the inclusive range from startMonth to endMonth. The
  // arguments are compared directly with the stored createAt numbers, so they must use the same
  // unit. The query has no ORDER BY, so it does not define the row order.
  @Override
  public Maybe<List<Invoice>> filterInvoice(final long startMonth, final long endMonth) {
    final String _sql = "SELECT * FROM INVOICE_TABLE WHERE createAt BETWEEN ? AND ?";
    // Both arguments are bound here, when the method is called, and every later subscription
    // reuses these values. BETWEEN includes both ends: with startMonth 100 and endMonth 200, rows
    // with createAt 100, 150 and 200 match, but 201 does not. A row with NULL createAt never
    // matches, and if startMonth is greater than endMonth no row matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMonth);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMonth);
    return Maybe.fromCallable(new Callable<List<Invoice>>() {
      @Override
      public List<Invoice> call() throws Exception {
        // Same per-call cursor and row mapping as getAllInvoice; the two loops must be kept
        // identical whenever columns change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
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
          final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
          final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Invoice _item;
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
            final String _tmpInvoiceNumber;
            if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
              _tmpInvoiceNumber = null;
            } else {
              _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
            }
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
            final Long _tmpPaidAt;
            if (_cursor.isNull(_cursorIndexOfPaidAt)) {
              _tmpPaidAt = null;
            } else {
              _tmpPaidAt = _cursor.getLong(_cursorIndexOfPaidAt);
            }
            _item = new Invoice(_tmpId,_tmpUid,_tmpStatus,_tmpInvoiceNumber,_tmpIsAutoGen,_tmpDateOfIssue,_tmpTerms,_tmpDueDate,_tmpClient,_tmpListOfItems,_tmpSubtotal,_tmpDiscountType,_tmpDiscountAmount,_tmpTaxType,_tmpTaxAmount,_tmpTaxRate,_tmpTaxIsInclusive,_tmpTotal,_tmpShippingFee,_tmpBalanceDue,_tmpListOfPhoto,_tmpNote,_tmpPdfPath,_tmpCreateAt,_tmpUpdateAt,_tmpPaidAt);
            _result.add(_item);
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

  // Counts rows whose id is not NULL. A COUNT query without GROUP BY returns exactly one non-NULL
  // row, so an empty table yields 0 rather than an empty Maybe.
  @Override
  public Maybe<Integer> getInvoiceCount() {
    final String _sql = "SELECT COUNT(id) FROM INVOICE_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst moves to the single result row, and column 0 is the count because the
          // query selects nothing else.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // A null result makes fromCallable complete the Maybe without emitting a value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when this Callable is collected, as the other queries do, so
      // repeated subscriptions can reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converters for the database to supply; the Converters used here comes from this
  // class's own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
