/*
 * Maps rows of SUPPORT_LANG_TABLE to SupportLanguage objects and back through a Room database. The
 * constructor builds one insertion adapter that binds the six entity fields to the INSERT's six
 * placeholders, and insertAllLang runs it inside a transaction. Each read binds its arguments to a
 * pooled RoomSQLiteQuery. getLangById then runs it at once, while the list reads wrap the work in
 * a Callable inside an RxJava Single or Maybe, so the query runs on every subscription rather than
 * at call time. Every read looks up column indexes by name, then walks the cursor copying each
 * column, with a null check, into the SupportLanguage constructor.
 */
package com.solrilin.invoicemaker.base_lib.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solrilin.invoicemaker.base_lib.data.local.Converters;
import com.solrilin.invoicemaker.base_lib.data.local.entry.SupportLanguage;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access object for SUPPORT_LANG_TABLE.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SupportLanguageDao_Impl implements SupportLanguageDao {
  // The database every statement here runs on, and whose transaction calls frame insertAllLang.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAllLang call; it pairs the INSERT SQL
  // with the bind logic below.
  private final EntityInsertionAdapter<SupportLanguage> __insertionAdapterOfSupportLanguage;

  private final Converters __converters = new Converters();

  public SupportLanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to __db, so the statement it compiles belongs to this database.
    this.__insertionAdapterOfSupportLanguage = new EntityInsertionAdapter<SupportLanguage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a table constraint fail the statement with an
        // exception. Placeholders 1 to 6 follow the column order written here, and bind must use
        // the same order.
        return "INSERT OR ABORT INTO `SUPPORT_LANG_TABLE` (`id`,`langCode`,`langName`,`countryName`,`countryCode`,`supportBy`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportLanguage value) {
        // The typed bind methods need a non-null value, so each nullable field binds NULL
        // explicitly instead. The index passed is the column's position in the INSERT list.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // getId is an Integer; it is unboxed and widened to long for bindLong.
          stmt.bindLong(1, value.getId());
        }
        if (value.getLangCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLangCode());
        }
        if (value.getLangName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLangName());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountryName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryCode());
        }
        if (value.getSupportBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupportBy());
        }
      }
    };
  }

  @Override
  public void insertAllLang(final List<SupportLanguage> list) {
    // Fails fast if this blocking call is made from inside a suspending transaction, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    // All rows share one transaction. If the third of three rows breaks a constraint, the
    // exception skips setTransactionSuccessful, so endTransaction rolls back the first two as
    // well.
    __db.beginTransaction();
    try {
      // Binds and executes the same compiled statement once per element. An empty list executes
      // nothing, and the transaction commits with no change.
      __insertionAdapterOfSupportLanguage.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<SupportLanguage>> getLangSupportBy(final String supportBy) {
    final String _sql = "SELECT * FROM SUPPORT_LANG_TABLE WHERE supportBy = ?";
    // The query object comes from Room's shared pool, sized for one argument, and must be returned
    // to the pool with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, supportBy);
    // The statement is bound once here, but the Callable re-runs the query on each subscription,
    // on whatever thread the subscriber uses.
    return Single.fromCallable(new Callable<List<SupportLanguage>>() {
      @Override
      public List<SupportLanguage> call() throws Exception {
        // false leaves the cursor uncopied, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name, so the mapping does not depend on the column order
          // SELECT * returns. A missing column throws IllegalArgumentException before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode");
          final int _cursorIndexOfLangName = CursorUtil.getColumnIndexOrThrow(_cursor, "langName");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfSupportBy = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBy");
          // getCount presizes the list. With no matching rows the list stays empty, and Single
          // emits it as a normal success.
          final List<SupportLanguage> _result = new ArrayList<SupportLanguage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SupportLanguage _item;
            final Integer _tmpId;
            // isNull is tested first because getInt on a NULL column gives 0, which could not be
            // told apart from a stored id of 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpLangCode;
            if (_cursor.isNull(_cursorIndexOfLangCode)) {
              _tmpLangCode = null;
            } else {
              _tmpLangCode = _cursor.getString(_cursorIndexOfLangCode);
            }
            final String _tmpLangName;
            if (_cursor.isNull(_cursorIndexOfLangName)) {
              _tmpLangName = null;
            } else {
              _tmpLangName = _cursor.getString(_cursorIndexOfLangName);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpSupportBy;
            if (_cursor.isNull(_cursorIndexOfSupportBy)) {
              _tmpSupportBy = null;
            } else {
              _tmpSupportBy = _cursor.getString(_cursorIndexOfSupportBy);
            }
            // Arguments go in the order id, langCode, langName, countryName, countryCode,
            // supportBy, which the SupportLanguage constructor must accept.
            _item = new SupportLanguage(_tmpId,_tmpLangCode,_tmpLangName,_tmpCountryName,_tmpCountryCode,_tmpSupportBy);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes even if mapping throws. The statement stays open because a later
          // subscription reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when this Callable is garbage-collected, since any
        // subscription up to then may still need it.
        _statement.release();
      }
    });
  }

  @Override
  public SupportLanguage getLangById(final int id) {
    final String _sql = "SELECT * FROM SUPPORT_LANG_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode");
      final int _cursorIndexOfLangName = CursorUtil.getColumnIndexOrThrow(_cursor, "langName");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfSupportBy = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBy");
      final SupportLanguage _result;
      // Reads only the first row; if several rows share the id, the rest are ignored. With no row,
      // the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpLangCode;
        if (_cursor.isNull(_cursorIndexOfLangCode)) {
          _tmpLangCode = null;
        } else {
          _tmpLangCode = _cursor.getString(_cursorIndexOfLangCode);
        }
        final String _tmpLangName;
        if (_cursor.isNull(_cursorIndexOfLangName)) {
          _tmpLangName = null;
        } else {
          _tmpLangName = _cursor.getString(_cursorIndexOfLangName);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpSupportBy;
        if (_cursor.isNull(_cursorIndexOfSupportBy)) {
          _tmpSupportBy = null;
        } else {
          _tmpSupportBy = _cursor.getString(_cursorIndexOfSupportBy);
        }
        _result = new SupportLanguage(_tmpId,_tmpLangCode,_tmpLangName,_tmpCountryName,_tmpCountryCode,_tmpSupportBy);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both are freed here because this statement is used exactly once, unlike those in the
      // deferred reads.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<SupportLanguage>> getAllLang() {
    final String _sql = "SELECT * FROM SUPPORT_LANG_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable always returns a list, never null. As a result the Maybe emits an empty list
    // for an empty table rather than completing without a value.
    return Maybe.fromCallable(new Callable<List<SupportLanguage>>() {
      @Override
      public List<SupportLanguage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode");
          final int _cursorIndexOfLangName = CursorUtil.getColumnIndexOrThrow(_cursor, "langName");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfSupportBy = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBy");
          final List<SupportLanguage> _result = new ArrayList<SupportLanguage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SupportLanguage _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpLangCode;
            if (_cursor.isNull(_cursorIndexOfLangCode)) {
              _tmpLangCode = null;
            } else {
              _tmpLangCode = _cursor.getString(_cursorIndexOfLangCode);
            }
            final String _tmpLangName;
            if (_cursor.isNull(_cursorIndexOfLangName)) {
              _tmpLangName = null;
            } else {
              _tmpLangName = _cursor.getString(_cursorIndexOfLangName);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpSupportBy;
            if (_cursor.isNull(_cursorIndexOfSupportBy)) {
              _tmpSupportBy = null;
            } else {
              _tmpSupportBy = _cursor.getString(_cursorIndexOfSupportBy);
            }
            _item = new SupportLanguage(_tmpId,_tmpLangCode,_tmpLangName,_tmpCountryName,_tmpCountryCode,_tmpSupportBy);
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

  @Override
  public Maybe<List<SupportLanguage>> getDefaultFromLang(final String langName, final String langCode, final String countryName) {
    final String _sql = "SELECT * FROM SUPPORT_LANG_TABLE WHERE langName = ? AND langCode = ? AND countryName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, langName);
    _argIndex = 2;
    _statement.bindString(_argIndex, langCode);
    _argIndex = 3;
    _statement.bindString(_argIndex, countryName);
    return Maybe.fromCallable(new Callable<List<SupportLanguage>>() {
      @Override
      public List<SupportLanguage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode");
          final int _cursorIndexOfLangName = CursorUtil.getColumnIndexOrThrow(_cursor, "langName");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfSupportBy = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBy");
          final List<SupportLanguage> _result = new ArrayList<SupportLanguage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SupportLanguage _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpLangCode;
            if (_cursor.isNull(_cursorIndexOfLangCode)) {
              _tmpLangCode = null;
            } else {
              _tmpLangCode = _cursor.getString(_cursorIndexOfLangCode);
            }
            final String _tmpLangName;
            if (_cursor.isNull(_cursorIndexOfLangName)) {
              _tmpLangName = null;
            } else {
              _tmpLangName = _cursor.getString(_cursorIndexOfLangName);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpSupportBy;
            if (_cursor.isNull(_cursorIndexOfSupportBy)) {
              _tmpSupportBy = null;
            } else {
              _tmpSupportBy = _cursor.getString(_cursorIndexOfSupportBy);
            }
            _item = new SupportLanguage(_tmpId,_tmpLangCode,_tmpLangName,_tmpCountryName,_tmpCountryCode,_tmpSupportBy);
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

  @Override
  public Maybe<List<SupportLanguage>> getDefaultToLang(final String langName, final String langCode, final String countryName) {
    final String _sql = "SELECT * FROM SUPPORT_LANG_TABLE WHERE langName = ? AND langCode = ? AND countryName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, langName);
    _argIndex = 2;
    _statement.bindString(_argIndex, langCode);
    _argIndex = 3;
    _statement.bindString(_argIndex, countryName);
    return Maybe.fromCallable(new Callable<List<SupportLanguage>>() {
      @Override
      public List<SupportLanguage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode");
          final int _cursorIndexOfLangName = CursorUtil.getColumnIndexOrThrow(_cursor, "langName");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfSupportBy = CursorUtil.getColumnIndexOrThrow(_cursor, "supportBy");
          final List<SupportLanguage> _result = new ArrayList<SupportLanguage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SupportLanguage _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpLangCode;
            if (_cursor.isNull(_cursorIndexOfLangCode)) {
              _tmpLangCode = null;
            } else {
              _tmpLangCode = _cursor.getString(_cursorIndexOfLangCode);
            }
            final String _tmpLangName;
            if (_cursor.isNull(_cursorIndexOfLangName)) {
              _tmpLangName = null;
            } else {
              _tmpLangName = _cursor.getString(_cursorIndexOfLangName);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpSupportBy;
            if (_cursor.isNull(_cursorIndexOfSupportBy)) {
              _tmpSupportBy = null;
            } else {
              _tmpSupportBy = _cursor.getString(_cursorIndexOfSupportBy);
            }
            _item = new SupportLanguage(_tmpId,_tmpLangCode,_tmpLangName,_tmpCountryName,_tmpCountryCode,_tmpSupportBy);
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

  // Reports an empty list, so no converter classes are declared for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
