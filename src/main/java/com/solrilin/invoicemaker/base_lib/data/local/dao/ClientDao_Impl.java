/*
 * Stores, changes and reads Client rows of CLIENT_TABLE on one Room database. Each write runs a
 * prepared adapter inside its own transaction: the whole call commits, or it rolls back if a
 * statement throws. Reads return a Maybe that runs its query only when subscribed, turns each row
 * into a Client column by column, and keeps NULL columns as null fields. The two string lists of a
 * Client go through one shared Converters instance to a single column value when written and back
 * again when read.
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

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access object for CLIENT_TABLE.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientDao_Impl implements ClientDao {
  // The database that every transaction and query below runs through.
  private final RoomDatabase __db;

  // Binds a Client to the twelve-column INSERT; both insertClient and insertClientList use it.
  private final EntityInsertionAdapter<Client> __insertionAdapterOfClient;

  // Binds only the id, for the DELETE by id.
  private final EntityDeletionOrUpdateAdapter<Client> __deletionAdapterOfClient;

  // Binds all twelve columns, then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Client> __updateAdapterOfClient;

  // The same instance turns lists into column values for insert and update, and back into lists
  // for both reads.
  private final Converters __converters = new Converters();

  public ClientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClient = new EntityInsertionAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint conflict aborts this statement and throws, so the calling
        // transaction rolls back rather than skipping or replacing the row.
        return "INSERT OR ABORT INTO `CLIENT_TABLE` (`id`,`uid`,`name`,`email`,`phone`,`mobilePhone`,`fax`,`contact`,`listOfAddress`,`listOfInvoiceNumber`,`createAt`,`updateAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        // Placeholders are numbered from 1 in the column order of the query; each nullable field
        // is checked first, because bindLong takes a primitive long and bindString rejects null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The boxed id is unboxed and widened to long here, which would throw on null without
          // the check above.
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
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getMobilePhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobilePhone());
        }
        if (value.getFax() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFax());
        }
        if (value.getContact() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContact());
        }
        // The address list is stored as the one string saveList returns; whether that string is
        // null, not the list, decides whether NULL is written.
        final String _tmp = __converters.saveList(value.getListOfAddress());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1 = __converters.saveList(value.getListOfInvoiceNumber());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(11);
        } else {
          // Timestamps are written as whole numbers through bindLong and read back with getLong.
          stmt.bindLong(11, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpdateAt());
        }
      }
    };
    this.__deletionAdapterOfClient = new EntityDeletionOrUpdateAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only; a null id binds NULL, and id = NULL is never true in SQL, so no row
        // is deleted.
        return "DELETE FROM `CLIENT_TABLE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfClient = new EntityDeletionOrUpdateAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // Example: a client with id 7 binds 7 to both SET id and WHERE id, so the row keeps its id
        // and only the other eleven columns change; with a null id no row matches and nothing is
        // updated.
        return "UPDATE OR ABORT `CLIENT_TABLE` SET `id` = ?,`uid` = ?,`name` = ?,`email` = ?,`phone` = ?,`mobilePhone` = ?,`fax` = ?,`contact` = ?,`listOfAddress` = ?,`listOfInvoiceNumber` = ?,`createAt` = ?,`updateAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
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
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getMobilePhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobilePhone());
        }
        if (value.getFax() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFax());
        }
        if (value.getContact() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContact());
        }
        final String _tmp = __converters.saveList(value.getListOfAddress());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1 = __converters.saveList(value.getListOfInvoiceNumber());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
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
        // Parameter 13 is the WHERE id and repeats the value bound at parameter 1.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
  }

  @Override
  public long insertClient(final Client client) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's SQLite rowid; the transaction is marked successful only if the
      // insert did not throw.
      final long _result = __insertionAdapterOfClient.insertAndReturnId(client);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only after setTransactionSuccessful has run; after an exception it
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertClientList(final List<Client> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction. Example: for three clients where the second breaks a
      // constraint, OR ABORT throws, setTransactionSuccessful is skipped and the first row is
      // rolled back as well, so none are stored.
      __insertionAdapterOfClient.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClient(final Client client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is dropped here; a client whose id matches
      // no row causes no error.
      __deletionAdapterOfClient.handle(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateClient(final Client client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, a client whose id matches no row changes nothing and raises no error.
      __updateAdapterOfClient.handle(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<Client>> getAllClient() {
    // Highest id first; for example rows with ids 3, 1 and 2 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM CLIENT_TABLE ORDER BY id DESC";
    // Takes a statement with no arguments from Room's shared pool; finalize below gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is read until the Maybe is subscribed, and every subscription runs call() again on
    // the subscribing thread.
    return Maybe.fromCallable(new Callable<List<Client>>() {
      @Override
      public List<Client> call() throws Exception {
        // SELECT * gives no fixed column order, so each index is looked up by name; a missing
        // column throws instead of reading the wrong one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfListOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfAddress");
          final int _cursorIndexOfListOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfInvoiceNumber");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          // Presized to the row count; an empty table gives an empty list, which is still emitted
          // as a value rather than as an empty Maybe.
          final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Client _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The id is read as an int, although it is written with bindLong.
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
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpMobilePhone;
            if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
              _tmpMobilePhone = null;
            } else {
              _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
            }
            final String _tmpFax;
            if (_cursor.isNull(_cursorIndexOfFax)) {
              _tmpFax = null;
            } else {
              _tmpFax = _cursor.getString(_cursorIndexOfFax);
            }
            final String _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmpContact = null;
            } else {
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
            }
            final List<String> _tmpListOfAddress;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListOfAddress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListOfAddress);
            }
            // restoreList receives null for a NULL column, and its result is stored in the Client
            // as it is.
            _tmpListOfAddress = __converters.restoreList(_tmp);
            final List<String> _tmpListOfInvoiceNumber;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListOfInvoiceNumber)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListOfInvoiceNumber);
            }
            _tmpListOfInvoiceNumber = __converters.restoreList(_tmp_1);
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
            _item = new Client(_tmpId,_tmpUid,_tmpName,_tmpEmail,_tmpPhone,_tmpMobilePhone,_tmpFax,_tmpContact,_tmpListOfAddress,_tmpListOfInvoiceNumber,_tmpCreateAt,_tmpUpdateAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup or a conversion
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is given back only when the callable is garbage collected, because
        // any later subscription still needs it.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Client> getClientById(final long id) {
    final String _sql = "SELECT * FROM CLIENT_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Maybe is built, so every subscription reads the same row; for
    // example getClientById(5) always queries id = 5.
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<Client>() {
      @Override
      public Client call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfListOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfAddress");
          final int _cursorIndexOfListOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfInvoiceNumber");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final Client _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpMobilePhone;
            if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
              _tmpMobilePhone = null;
            } else {
              _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
            }
            final String _tmpFax;
            if (_cursor.isNull(_cursorIndexOfFax)) {
              _tmpFax = null;
            } else {
              _tmpFax = _cursor.getString(_cursorIndexOfFax);
            }
            final String _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmpContact = null;
            } else {
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
            }
            final List<String> _tmpListOfAddress;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListOfAddress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListOfAddress);
            }
            _tmpListOfAddress = __converters.restoreList(_tmp);
            final List<String> _tmpListOfInvoiceNumber;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListOfInvoiceNumber)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListOfInvoiceNumber);
            }
            _tmpListOfInvoiceNumber = __converters.restoreList(_tmp_1);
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
            _result = new Client(_tmpId,_tmpUid,_tmpName,_tmpEmail,_tmpPhone,_tmpMobilePhone,_tmpFax,_tmpContact,_tmpListOfAddress,_tmpListOfInvoiceNumber,_tmpCreateAt,_tmpUpdateAt);
          } else {
            // With no matching row call() returns null, and Maybe.fromCallable then completes
            // without a value instead of emitting or failing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getAllClient, the bound statement goes back to the pool only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  // No converter has to be supplied from outside, because Converters is created in a field of this
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
