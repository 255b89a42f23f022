/*
 * Stores and reads User rows in USER_TABLE through Room. The constructor builds three adapters: an
 * INSERT, a DELETE keyed by id, and an UPDATE keyed by id. insertUser, deleteUser and updateUser
 * each run one of them inside its own transaction. listOfAddress is a List<String> in the entity
 * but a string column in the table. The shared Converters instance turns it into a string with
 * saveList on every write and rebuilds it with restoreList on every read. getUserByUid queries at
 * once on the caller's thread and returns the first match or null, while getUser defers a
 * full-table read into an RxJava Maybe that runs on subscription.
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
import com.solrilin.invoicemaker.base_lib.data.local.entry.User;

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access object for USER_TABLE.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database all statements run on; each write method opens and closes a transaction on it.
  private final RoomDatabase __db;

  // Holds the 15-column INSERT; insertUser uses it.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Holds the delete statement, which matches on id only.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Holds the full-row update that is keyed by id.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Shared by the insert and update binders (saveList) and by both reads (restoreList), so the
  // stored address format depends on this one converter.
  private final Converters __converters = new Converters();

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders in the listed column order. OR ABORT turns a constraint conflict
        // into an exception that rolls back insertUser's transaction.
        return "INSERT OR ABORT INTO `USER_TABLE` (`id`,`uid`,`autoInvoiceNumber`,`autoEstimateNumber`,`userType`,`buzName`,`buzLogoPath`,`avatarPath`,`phone`,`email`,`url`,`listOfAddress`,`token`,`createAt`,`updateAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getAutoInvoiceNumber() == null) {
          stmt.bindNull(3);
        } else {
          // autoInvoiceNumber is an Integer, unboxed and widened to long.
          stmt.bindLong(3, value.getAutoInvoiceNumber());
        }
        if (value.getAutoEstimateNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAutoEstimateNumber());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserType());
        }
        if (value.getBuzName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBuzName());
        }
        if (value.getBuzLogoPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuzLogoPath());
        }
        if (value.getAvatarPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatarPath());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        // The list is converted once per bind. If the converter returns null, the column gets
        // NULL.
        final String _tmp = __converters.saveList(value.getListOfAddress());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (value.getToken() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getToken());
        }
        // createAt and updateAt are Long values bound as-is, with null mapped to NULL.
        if (value.getCreateAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUpdateAt());
        }
      }
    };
    // Binds only the id, so no other field of the User passed in affects which row is deleted.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `USER_TABLE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // With a null id the WHERE becomes `id` = NULL, which matches no row, so nothing is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites all fifteen columns from the object, including id, for the row whose id equals the
    // object's id.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id are bound from the same getId value, so a matched row keeps its id.
        return "UPDATE OR ABORT `USER_TABLE` SET `id` = ?,`uid` = ?,`autoInvoiceNumber` = ?,`autoEstimateNumber` = ?,`userType` = ?,`buzName` = ?,`buzLogoPath` = ?,`avatarPath` = ?,`phone` = ?,`email` = ?,`url` = ?,`listOfAddress` = ?,`token` = ?,`createAt` = ?,`updateAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getAutoInvoiceNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAutoInvoiceNumber());
        }
        if (value.getAutoEstimateNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAutoEstimateNumber());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserType());
        }
        if (value.getBuzName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBuzName());
        }
        if (value.getBuzLogoPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuzLogoPath());
        }
        if (value.getAvatarPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatarPath());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        // Converted the same way as on insert, so an updated row stores addresses in the same
        // format.
        final String _tmp = __converters.saveList(value.getListOfAddress());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (value.getToken() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getToken());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUpdateAt());
        }
        // Placeholder 16 is the WHERE id. A null id matches no row, so the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getId());
        }
      }
    };
  }

  @Override
  public void insertUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts one row; the transaction makes the conversion, bind and execute either all succeed
      // or leave nothing behind.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is dropped, so deleting a user that is not
      // stored finishes without error.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every column is overwritten. A field left null in the object erases the stored value, for
      // example a null phone sets phone to NULL.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User getUserByUid(final String uid) {
    final String _sql = "SELECT * FROM USER_TABLE WHERE uid = ?";
    // A pooled one-argument query; the finally block below always releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    // Checked before the query so a blocking read is refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAutoInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "autoInvoiceNumber");
      final int _cursorIndexOfAutoEstimateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "autoEstimateNumber");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfBuzName = CursorUtil.getColumnIndexOrThrow(_cursor, "buzName");
      final int _cursorIndexOfBuzLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "buzLogoPath");
      final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfListOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfAddress");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final User _result;
      // Only the first row is mapped, so if several rows share a uid the others are ignored. With
      // no match the result is null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Integer _tmpAutoInvoiceNumber;
        if (_cursor.isNull(_cursorIndexOfAutoInvoiceNumber)) {
          _tmpAutoInvoiceNumber = null;
        } else {
          _tmpAutoInvoiceNumber = _cursor.getInt(_cursorIndexOfAutoInvoiceNumber);
        }
        final Integer _tmpAutoEstimateNumber;
        if (_cursor.isNull(_cursorIndexOfAutoEstimateNumber)) {
          _tmpAutoEstimateNumber = null;
        } else {
          _tmpAutoEstimateNumber = _cursor.getInt(_cursorIndexOfAutoEstimateNumber);
        }
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        final String _tmpBuzName;
        if (_cursor.isNull(_cursorIndexOfBuzName)) {
          _tmpBuzName = null;
        } else {
          _tmpBuzName = _cursor.getString(_cursorIndexOfBuzName);
        }
        final String _tmpBuzLogoPath;
        if (_cursor.isNull(_cursorIndexOfBuzLogoPath)) {
          _tmpBuzLogoPath = null;
        } else {
          _tmpBuzLogoPath = _cursor.getString(_cursorIndexOfBuzLogoPath);
        }
        final String _tmpAvatarPath;
        if (_cursor.isNull(_cursorIndexOfAvatarPath)) {
          _tmpAvatarPath = null;
        } else {
          _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // The raw column text goes through restoreList even when the column is NULL, so the list
        // that comes back is whatever the converter makes of null.
        final List<String> _tmpListOfAddress;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfListOfAddress)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfListOfAddress);
        }
        _tmpListOfAddress = __converters.restoreList(_tmp);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final Long _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          // Timestamps are read with getLong into Long objects, so NULL stays distinct from 0.
          _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        final Long _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        // The argument order must match the User constructor; it mirrors the column order used by
        // the INSERT.
        _result = new User(_tmpId,_tmpUid,_tmpAutoInvoiceNumber,_tmpAutoEstimateNumber,_tmpUserType,_tmpBuzName,_tmpBuzLogoPath,_tmpAvatarPath,_tmpPhone,_tmpEmail,_tmpUrl,_tmpListOfAddress,_tmpToken,_tmpCreateAt,_tmpUpdateAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes and the statement returns to the pool whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<User>> getUser() {
    final String _sql = "SELECT * FROM USER_TABLE";
    // Acquired with zero arguments and captured by the Callable, which re-runs it on every
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because call always returns a list, the Maybe emits a list, possibly empty, and never
    // completes without a value.
    return Maybe.fromCallable(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAutoInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "autoInvoiceNumber");
          final int _cursorIndexOfAutoEstimateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "autoEstimateNumber");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfBuzName = CursorUtil.getColumnIndexOrThrow(_cursor, "buzName");
          final int _cursorIndexOfBuzLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "buzLogoPath");
          final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfListOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfAddress");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          // Presized from the row count; an empty table yields an empty list.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final Integer _tmpAutoInvoiceNumber;
            if (_cursor.isNull(_cursorIndexOfAutoInvoiceNumber)) {
              _tmpAutoInvoiceNumber = null;
            } else {
              _tmpAutoInvoiceNumber = _cursor.getInt(_cursorIndexOfAutoInvoiceNumber);
            }
            final Integer _tmpAutoEstimateNumber;
            if (_cursor.isNull(_cursorIndexOfAutoEstimateNumber)) {
              _tmpAutoEstimateNumber = null;
            } else {
              _tmpAutoEstimateNumber = _cursor.getInt(_cursorIndexOfAutoEstimateNumber);
            }
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final String _tmpBuzName;
            if (_cursor.isNull(_cursorIndexOfBuzName)) {
              _tmpBuzName = null;
            } else {
              _tmpBuzName = _cursor.getString(_cursorIndexOfBuzName);
            }
            final String _tmpBuzLogoPath;
            if (_cursor.isNull(_cursorIndexOfBuzLogoPath)) {
              _tmpBuzLogoPath = null;
            } else {
              _tmpBuzLogoPath = _cursor.getString(_cursorIndexOfBuzLogoPath);
            }
            final String _tmpAvatarPath;
            if (_cursor.isNull(_cursorIndexOfAvatarPath)) {
              _tmpAvatarPath = null;
            } else {
              _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final List<String> _tmpListOfAddress;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListOfAddress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListOfAddress);
            }
            // The address list is rebuilt per row through the same converter used for writes.
            _tmpListOfAddress = __converters.restoreList(_tmp);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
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
            // Each row becomes a fresh User, so the returned list shares no objects between rows.
            _item = new User(_tmpId,_tmpUid,_tmpAutoInvoiceNumber,_tmpAutoEstimateNumber,_tmpUserType,_tmpBuzName,_tmpBuzLogoPath,_tmpAvatarPath,_tmpPhone,_tmpEmail,_tmpUrl,_tmpListOfAddress,_tmpToken,_tmpCreateAt,_tmpUpdateAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here; the statement must stay valid for later subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool once this Callable is garbage-collected and can no
        // longer be subscribed.
        _statement.release();
      }
    });
  }

  // Reports an empty list, so no converter classes are declared here, even though Converters is
  // used above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
