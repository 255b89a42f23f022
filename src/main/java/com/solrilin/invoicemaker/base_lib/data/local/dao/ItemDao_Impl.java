/*
 * Stores, changes, deletes and reads Item rows of ITEM_TABLE through the RoomDatabase passed to
 * the constructor. The constructor builds three statement adapters once. Each write method wraps a
 * single adapter call in its own transaction, which commits only if that call returns without
 * throwing. Writes and reads use the same twelve-column order, with BigDecimal fields passed
 * through the shared Converters as text and the Boolean taxable flag kept as 1 or 0. The two reads
 * return RxJava Maybe values whose query runs only when a subscriber arrives, on the thread that
 * subscribes.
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
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item;

import io.reactivex.rxjava3.core.Maybe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access object for ITEM_TABLE.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDao_Impl implements ItemDao {
  // The database that every adapter and query runs against; each write method opens and closes its
  // transaction on it directly.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<Item> __deletionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<Item> __updateAdapterOfItem;

  // One Converters instance is shared by all binders and the read loop, so every BigDecimal column
  // is written and parsed the same way.
  private final Converters __converters = new Converters();

  public ItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 12 follow this column list, and bind below must fill them in
        // the same order. OR ABORT makes a constraint clash, such as a repeated id, throw and undo
        // the statement.
        return "INSERT OR ABORT INTO `ITEM_TABLE` (`id`,`uid`,`name`,`price`,`discountType`,`discountAmount`,`taxable`,`rate`,`qty`,`note`,`createAt`,`updateAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        // A null id is bound as SQL NULL rather than skipped, so all twelve placeholders are
        // always filled.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Price is written as whatever text the converter returns; when it returns null, the
        // column gets NULL.
        final String _tmp = __converters.fromBigDecimal(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getDiscountType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDiscountType());
        }
        final String _tmp_1 = __converters.fromBigDecimal(value.getDiscountAmount());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Taxable is kept as an integer: true becomes 1, false becomes 0, and null stays NULL, so
        // all three states survive a round trip.
        final Integer _tmp_2;
        if (value.getTaxable() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getTaxable() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final String _tmp_3 = __converters.fromBigDecimal(value.getRate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __converters.fromBigDecimal(value.getQty());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getNote() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNote());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpdateAt());
        }
      }
    };
    this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone. An Item whose id is null binds NULL here, and id = NULL is
        // never true in SQL, so nothing is deleted.
        return "DELETE FROM `ITEM_TABLE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // There are twelve SET values plus a thirteenth for the WHERE clause. The row is found by
        // the Item's current id, so the id written in SET always equals the one matched.
        return "UPDATE OR ABORT `ITEM_TABLE` SET `id` = ?,`uid` = ?,`name` = ?,`price` = ?,`discountType` = ?,`discountAmount` = ?,`taxable` = ?,`rate` = ?,`qty` = ?,`note` = ?,`createAt` = ?,`updateAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp = __converters.fromBigDecimal(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getDiscountType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDiscountType());
        }
        final String _tmp_1 = __converters.fromBigDecimal(value.getDiscountAmount());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getTaxable() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getTaxable() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final String _tmp_3 = __converters.fromBigDecimal(value.getRate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __converters.fromBigDecimal(value.getQty());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getNote() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNote());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpdateAt());
        }
        // Position 13 repeats the id for WHERE; with a null id no row matches, and the update
        // changes nothing without raising an error.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
  }

  @Override
  public void insertItem(final Item item) {
    // Room throws here if this blocking call is made inside a suspending transaction, before any
    // database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItem.insert(item);
      // Success is marked only after insert returns. If insert throws, this line is skipped and
      // endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItemList(final List<Item> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted inside this one transaction. If the third of five items clashes
      // under OR ABORT, the first two are rolled back as well and none is stored.
      __insertionAdapterOfItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final Item item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count that handle returns is dropped, so deleting an Item with no matching
      // row is silent.
      __deletionAdapterOfItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final Item item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, nothing signals that zero rows were changed.
      __updateAdapterOfItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<Item>> getAllItem() {
    final String _sql = "SELECT * FROM ITEM_TABLE";
    // The statement is acquired when getAllItem is called, not per subscription; every
    // subscription to the returned Maybe reruns this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Item>>() {
      @Override
      public List<Item> call() throws Exception {
        // Runs on the subscribing thread. SELECT * does not fix the column order, so indexes are
        // looked up by name below, and a missing column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
          final int _cursorIndexOfTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxable");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          // The list is sized from the row count. An empty table yields an empty list, which the
          // Maybe still emits as a value rather than completing empty.
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Item _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // id and uid are read with getInt into Integer, while createAt and updateAt use
              // getLong.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final BigDecimal _tmpPrice;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrice);
            }
            // A NULL price reaches the converter as null, so whatever the converter returns for
            // null becomes the Item's price.
            _tmpPrice = __converters.toBigDecimal(_tmp);
            final String _tmpDiscountType;
            if (_cursor.isNull(_cursorIndexOfDiscountType)) {
              _tmpDiscountType = null;
            } else {
              _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType);
            }
            final BigDecimal _tmpDiscountAmount;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDiscountAmount);
            }
            _tmpDiscountAmount = __converters.toBigDecimal(_tmp_1);
            final Boolean _tmpTaxable;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTaxable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTaxable);
            }
            // Any nonzero stored value reads back as true: a stored 2 gives true, 0 gives false
            // and NULL gives null.
            _tmpTaxable = _tmp_2 == null ? null : _tmp_2 != 0;
            final BigDecimal _tmpRate;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRate);
            }
            _tmpRate = __converters.toBigDecimal(_tmp_3);
            final BigDecimal _tmpQty;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfQty)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfQty);
            }
            _tmpQty = __converters.toBigDecimal(_tmp_4);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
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
            _item = new Item(_tmpId,_tmpUid,_tmpName,_tmpPrice,_tmpDiscountType,_tmpDiscountAmount,_tmpTaxable,_tmpRate,_tmpQty,_tmpNote,_tmpCreateAt,_tmpUpdateAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a converter exception partway through a row still frees the
          // cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this Callable is garbage collected, so it
        // stays held while the Maybe is reachable.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Integer> getItemCount() {
    // COUNT(id) counts only rows whose id is not NULL. It always yields exactly one row, which is
    // 0 for an empty table.
    final String _sql = "SELECT COUNT(id) FROM ITEM_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always returns one non-null row, so the null branches are not taken. If they
          // were, fromCallable would receive null and the Maybe would complete without a value.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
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

  // No converter types are reported for the database to supply; Converters is created directly in
  // a field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
