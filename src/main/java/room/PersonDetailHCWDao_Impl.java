/*
 * Stores and reads `PersonDetailInfoHCW` rows in the `person_detail_hcw` table through Room. The
 * constructor builds four statement adapters once; the write methods reuse them inside
 * transactions on the shared database. The suspend-style methods hand their work to
 * `CoroutinesRoom.execute` and return through the continuation, while `insertAll` blocks the
 * calling thread. Each read method acquires a pooled query, binds its arguments on the caller's
 * thread, and maps cursor rows to entities inside the callable. It then closes the cursor and
 * releases the query in a `finally` block, so a mapping exception still returns the query to the
 * pool.
 */
package room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelritec.history.data.PersonDetailInfoHCW;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonDetailHCWDao_Impl implements PersonDetailHCWDao {
  // Shared by every adapter and query here; each transaction begins and ends on this instance.
  private final RoomDatabase __db;

  // Uses `INSERT OR REPLACE`, so a row that conflicts on a unique or primary key is replaced
  // instead of making the insert fail; used only by `insert`.
  private final EntityInsertionAdapter<PersonDetailInfoHCW> __insertionAdapterOfPersonDetailInfoHCW;

  // Uses `INSERT OR ABORT`, so a key conflict throws; used only by `insertAll`, where the throw
  // also rolls back the rest of the batch.
  private final EntityInsertionAdapter<PersonDetailInfoHCW> __insertionAbortAdapterOfPersonDetailInfoHCW;

  // Matches rows by `fname` alone; the other fields of the passed entity play no part in which row
  // is deleted.
  private final EntityDeletionOrUpdateAdapter<PersonDetailInfoHCW> __deletionAdapterOfPersonDetailInfoHCW;

  // Finds the target row by `fname` and overwrites all three columns with the entity's values.
  private final EntityDeletionOrUpdateAdapter<PersonDetailInfoHCW> __updateAdapterOfPersonDetailInfoHCW;

  public PersonDetailHCWDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonDetailInfoHCW = new EntityInsertionAdapter<PersonDetailInfoHCW>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `person_detail_hcw` (`fname`,`briefBiography`,`dynasty`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonDetailInfoHCW value) {
        // A null field is bound explicitly with `bindNull` rather than passed to `bindString`, so
        // it is stored as SQL NULL; the same pattern repeats for every nullable parameter in this
        // file.
        if (value.getFname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFname());
        }
        if (value.getBriefBiography() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBriefBiography());
        }
        if (value.getDynasty() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDynasty());
        }
      }
    };
    this.__insertionAbortAdapterOfPersonDetailInfoHCW = new EntityInsertionAdapter<PersonDetailInfoHCW>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `person_detail_hcw` (`fname`,`briefBiography`,`dynasty`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonDetailInfoHCW value) {
        if (value.getFname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFname());
        }
        if (value.getBriefBiography() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBriefBiography());
        }
        if (value.getDynasty() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDynasty());
        }
      }
    };
    this.__deletionAdapterOfPersonDetailInfoHCW = new EntityDeletionOrUpdateAdapter<PersonDetailInfoHCW>(__db) {
      @Override
      public String createQuery() {
        // In SQL, `fname = NULL` is never true, so an entity whose `fname` is null deletes no
        // rows.
        return "DELETE FROM `person_detail_hcw` WHERE `fname` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonDetailInfoHCW value) {
        if (value.getFname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFname());
        }
      }
    };
    this.__updateAdapterOfPersonDetailInfoHCW = new EntityDeletionOrUpdateAdapter<PersonDetailInfoHCW>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1–3 are the new values and parameter 4 is the key. Because `fname` supplies
        // both the new value and the match, an update can never rename a row. For example, an
        // entity with `fname` "A" rewrites the biography and dynasty of the row named "A", or
        // changes nothing if there is no such row.
        return "UPDATE OR ABORT `person_detail_hcw` SET `fname` = ?,`briefBiography` = ?,`dynasty` = ? WHERE `fname` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonDetailInfoHCW value) {
        if (value.getFname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFname());
        }
        if (value.getBriefBiography() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBriefBiography());
        }
        if (value.getDynasty() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDynasty());
        }
        // Parameter 4 repeats `fname` for the `WHERE` clause, so it must be bound even though
        // position 1 already holds the same value.
        if (value.getFname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFname());
        }
      }
    };
  }

  @Override
  public Object insert(final PersonDetailInfoHCW personDetailInfo,
      final Continuation<? super Unit> $completion) {
    // The `true` flag marks this as a transactional write for Room's coroutine runner; the
    // callable runs there and its result resumes `$completion`.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction commits only if `setTransactionSuccessful` is reached; an exception from
        // the insert skips it, and `endTransaction` in `finally` then rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPersonDetailInfoHCW.insert(personDetailInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertAll(final PersonDetailInfoHCW... details) {
    // Blocking call: this throws if invoked from within a coroutine-based transaction, rather than
    // blocking the thread that transaction depends on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element in order within the single transaction. If any row conflicts, the
      // abort exception skips the success mark, and none of the earlier rows in the batch are
      // kept. An empty array inserts nothing and commits an empty transaction.
      __insertionAbortAdapterOfPersonDetailInfoHCW.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final PersonDetailInfoHCW personDetailInfo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` returns the number of rows deleted, but this method discards it and always
          // resumes with `Unit`.
          __deletionAdapterOfPersonDetailInfoHCW.handle(personDetailInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PersonDetailInfoHCW personDetailInfo,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Accumulates the affected-row count from `handle`: 1 when a row with the entity's `fname`
        // exists, 0 when none does or `fname` is null. Callers can use this count to tell whether
        // anything was updated.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfPersonDetailInfoHCW.handle(personDetailInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHistoryDetailInfoByName(final String fname,
      final Continuation<? super PersonDetailInfoHCW> $completion) {
    // The query is built and bound before `execute`, on the caller's thread; only the cursor work
    // runs inside the callable.
    final String _sql = "SELECT * FROM person_detail_hcw WHERE fname = ?";
    // Takes a pooled statement sized for one argument; the `release` call in `finally` hands it
    // back, so it must not be used after the callable finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fname);
    }
    // Created so that cancelling the coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PersonDetailInfoHCW>() {
      @Override
      public PersonDetailInfoHCW call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before reading rows; a missing column throws
          // here instead of producing wrong values later.
          final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
          final int _cursorIndexOfBriefBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "briefBiography");
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final PersonDetailInfoHCW _result;
          // Only the first row is mapped, and any further matches are ignored; with no match the
          // result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpFname;
            if (_cursor.isNull(_cursorIndexOfFname)) {
              _tmpFname = null;
            } else {
              _tmpFname = _cursor.getString(_cursorIndexOfFname);
            }
            final String _tmpBriefBiography;
            if (_cursor.isNull(_cursorIndexOfBriefBiography)) {
              _tmpBriefBiography = null;
            } else {
              _tmpBriefBiography = _cursor.getString(_cursorIndexOfBriefBiography);
            }
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            _result = new PersonDetailInfoHCW(_tmpFname,_tmpBriefBiography,_tmpDynasty);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBriefBiographyInfoByName(final String fname,
      final Continuation<? super String> $completion) {
    // Only one column is selected, so the value is read at cursor index 0 without a name lookup.
    final String _sql = "SELECT briefBiography FROM person_detail_hcw WHERE fname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fname);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // A NULL biography and a missing row both yield null, so a caller cannot tell these
            // two cases apart from the result.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDetailInfoByDynasty(final String dynasty,
      final Continuation<? super List<PersonDetailInfoHCW>> $completion) {
    final String _sql = "SELECT * FROM person_detail_hcw WHERE dynasty = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dynasty == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dynasty);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PersonDetailInfoHCW>>() {
      @Override
      public List<PersonDetailInfoHCW> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
          final int _cursorIndexOfBriefBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "briefBiography");
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          // The list is pre-sized with the cursor's row count. With no matching rows the result is
          // an empty list, never null.
          final List<PersonDetailInfoHCW> _result = new ArrayList<PersonDetailInfoHCW>(_cursor.getCount());
          // `moveToNext` starts before the first row, so this loop visits every row exactly once.
          while(_cursor.moveToNext()) {
            final PersonDetailInfoHCW _item;
            final String _tmpFname;
            if (_cursor.isNull(_cursorIndexOfFname)) {
              _tmpFname = null;
            } else {
              _tmpFname = _cursor.getString(_cursorIndexOfFname);
            }
            final String _tmpBriefBiography;
            if (_cursor.isNull(_cursorIndexOfBriefBiography)) {
              _tmpBriefBiography = null;
            } else {
              _tmpBriefBiography = _cursor.getString(_cursorIndexOfBriefBiography);
            }
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            _item = new PersonDetailInfoHCW(_tmpFname,_tmpBriefBiography,_tmpDynasty);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDetailInfoByDynasty(final String dynasty, final String monarch,
      final Continuation<? super PersonDetailInfoHCW> $completion) {
    // Both conditions must hold; the `monarch` argument is compared against the `fname` column.
    final String _sql = "SELECT * FROM person_detail_hcw WHERE dynasty = ? And fname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dynasty == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dynasty);
    }
    // Positions follow the order of the `?` placeholders: 1 is `dynasty` and 2 is `monarch`.
    // Swapping them would match the wrong columns.
    _argIndex = 2;
    if (monarch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monarch);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PersonDetailInfoHCW>() {
      @Override
      public PersonDetailInfoHCW call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
          final int _cursorIndexOfBriefBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "briefBiography");
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final PersonDetailInfoHCW _result;
          // As in the name lookup, only the first matching row is mapped, and null means no row
          // had both values.
          if(_cursor.moveToFirst()) {
            final String _tmpFname;
            if (_cursor.isNull(_cursorIndexOfFname)) {
              _tmpFname = null;
            } else {
              _tmpFname = _cursor.getString(_cursorIndexOfFname);
            }
            final String _tmpBriefBiography;
            if (_cursor.isNull(_cursorIndexOfBriefBiography)) {
              _tmpBriefBiography = null;
            } else {
              _tmpBriefBiography = _cursor.getString(_cursorIndexOfBriefBiography);
            }
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            _result = new PersonDetailInfoHCW(_tmpFname,_tmpBriefBiography,_tmpDynasty);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllHistoryDetailInfo(
      final Continuation<? super List<PersonDetailInfoHCW>> $completion) {
    final String _sql = "SELECT * FROM person_detail_hcw";
    // No placeholders, so the statement is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PersonDetailInfoHCW>>() {
      @Override
      public List<PersonDetailInfoHCW> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
          final int _cursorIndexOfBriefBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "briefBiography");
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          // Same row mapping as the dynasty list query, but over the whole table; an empty table
          // gives an empty list.
          final List<PersonDetailInfoHCW> _result = new ArrayList<PersonDetailInfoHCW>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonDetailInfoHCW _item;
            final String _tmpFname;
            if (_cursor.isNull(_cursorIndexOfFname)) {
              _tmpFname = null;
            } else {
              _tmpFname = _cursor.getString(_cursorIndexOfFname);
            }
            final String _tmpBriefBiography;
            if (_cursor.isNull(_cursorIndexOfBriefBiography)) {
              _tmpBriefBiography = null;
            } else {
              _tmpBriefBiography = _cursor.getString(_cursorIndexOfBriefBiography);
            }
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            _item = new PersonDetailInfoHCW(_tmpFname,_tmpBriefBiography,_tmpDynasty);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column read or written here is a string, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
