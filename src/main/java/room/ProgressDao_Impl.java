/*
 * Implements ProgressDao on top of a RoomDatabase for the `study_progress` table, turning
 * HistoryProgress objects into SQL parameters and cursor rows back into HistoryProgress objects.
 * The constructor builds three statement adapters (insert, delete, update) that share the one
 * database. The write methods run an adapter inside an explicit transaction through
 * CoroutinesRoom.execute, so Kotlin callers suspend instead of blocking. Each read method acquires
 * a pooled RoomSQLiteQuery, binds its argument, and maps each cursor row by column index into a
 * new HistoryProgress. It then closes the cursor and releases the statement in a finally block.
 * Delete, update and the single-row lookup all key on the `monarch` column.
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

import com.pelritec.history.data.HistoryProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProgressDao_Impl implements ProgressDao {
  /**
   * Shared by every adapter and query: the write methods open transactions on it and the read
   * methods query through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes all six columns; a row that breaks a table constraint makes INSERT OR ABORT throw,
   * which skips setTransactionSuccessful in insert() and rolls the transaction back.
   */
  private final EntityInsertionAdapter<HistoryProgress> __insertionAdapterOfHistoryProgress;

  /**
   * Matches rows on `monarch` alone, so the dynasty value of the passed object plays no part in
   * what is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryProgress> __deletionAdapterOfHistoryProgress;

  /**
   * Rewrites all six columns of the row(s) whose `monarch` equals the object's monarch; the
   * object's dynasty is written, not matched.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryProgress> __updateAdapterOfHistoryProgress;

  public ProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryProgress = new EntityInsertionAdapter<HistoryProgress>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here must stay in step with the bind indices 1 to 6 below;
        // reordering either side silently stores values in the wrong columns.
        return "INSERT OR ABORT INTO `study_progress` (`dynasty`,`monarch`,`progress`,`attempts`,`lastAttemptsDate`,`attemptsTimes`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryProgress value) {
        // The two String fields are checked for null and bound as SQL NULL explicitly, while the
        // numeric getters go straight to bindDouble/bindLong.
        if (value.getDynasty() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDynasty());
        }
        if (value.getMonarch() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMonarch());
        }
        // Progress is stored through bindDouble and read back later with getFloat, so it travels
        // as a floating-point value both ways.
        stmt.bindDouble(3, value.getProgress());
        stmt.bindLong(4, value.getAttempts());
        // The last-attempt timestamp is bound as a long, and getAllProgress and the other readers
        // read it back with getLong.
        stmt.bindLong(5, value.getLastAttemptsDate());
        stmt.bindLong(6, value.getAttemptsTimes());
      }
    };
    this.__deletionAdapterOfHistoryProgress = new EntityDeletionOrUpdateAdapter<HistoryProgress>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `study_progress` WHERE `monarch` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryProgress value) {
        // With a null monarch the statement becomes `monarch = NULL`, which is never true in SQL,
        // so no row is deleted.
        if (value.getMonarch() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMonarch());
        }
      }
    };
    this.__updateAdapterOfHistoryProgress = new EntityDeletionOrUpdateAdapter<HistoryProgress>(__db) {
      @Override
      public String createQuery() {
        // `monarch` appears both in SET and in WHERE, so an update can only rewrite rows whose
        // monarch already equals the object's monarch.
        return "UPDATE OR ABORT `study_progress` SET `dynasty` = ?,`monarch` = ?,`progress` = ?,`attempts` = ?,`lastAttemptsDate` = ?,`attemptsTimes` = ? WHERE `monarch` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryProgress value) {
        if (value.getDynasty() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDynasty());
        }
        if (value.getMonarch() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMonarch());
        }
        stmt.bindDouble(3, value.getProgress());
        stmt.bindLong(4, value.getAttempts());
        stmt.bindLong(5, value.getLastAttemptsDate());
        stmt.bindLong(6, value.getAttemptsTimes());
        // Placeholder 7 is the WHERE key and is bound from the same getMonarch() as placeholder 2.
        // The monarch value is therefore written back unchanged, and a null monarch matches no
        // row.
        if (value.getMonarch() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMonarch());
        }
      }
    };
  }

  /**
   * Passing true to CoroutinesRoom.execute marks this as a transactional write. The Object return
   * is the Kotlin suspend convention: it is either the result or a suspension marker, and the
   * value arrives through $completion.
   */
  @Override
  public Object insert(final HistoryProgress progress, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A failure inside the adapter skips setTransactionSuccessful, and the endTransaction in
        // finally then rolls back; the finally guarantees the transaction is always closed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHistoryProgress.insert(progress);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the stored row(s) matching the object's monarch; a monarch with no stored row
   * completes normally with nothing removed.
   */
  @Override
  public Object delete(final HistoryProgress progress, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() returns the number of rows affected; it is discarded here, so callers cannot
          // tell whether anything was actually deleted.
          __deletionAdapterOfHistoryProgress.handle(progress);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Saves the object's current dynasty, progress and attempt fields over the row with the same
   * monarch.
   */
  @Override
  public Object update(final HistoryProgress progress, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An object whose monarch is not stored updates zero rows without an exception; it is
          // not inserted instead.
          __updateAdapterOfHistoryProgress.handle(progress);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns every stored row; the false argument runs the read outside a transaction, with a
   * cancellation signal tied to the caller's coroutine.
   */
  @Override
  public Object getAllProgress(final Continuation<? super List<HistoryProgress>> $completion) {
    final String _sql = "select * from study_progress";
    // The second argument is the number of bind parameters, zero for this query; the statement
    // comes from a pool and must be released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryProgress>>() {
      @Override
      public List<HistoryProgress> call() throws Exception {
        // Column indices are resolved once by name before the loop, and getColumnIndexOrThrow
        // throws if the table lacks any of the six columns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
          final int _cursorIndexOfLastAttemptsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptsDate");
          final int _cursorIndexOfAttemptsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsTimes");
          // The list is pre-sized from the row count; an empty table yields an empty list, not
          // null.
          final List<HistoryProgress> _result = new ArrayList<HistoryProgress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryProgress _item;
            final String _tmpDynasty;
            // Text columns are checked for NULL before reading so the HistoryProgress receives
            // null rather than a string.
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            final String _tmpMonarch;
            if (_cursor.isNull(_cursorIndexOfMonarch)) {
              _tmpMonarch = null;
            } else {
              _tmpMonarch = _cursor.getString(_cursorIndexOfMonarch);
            }
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final int _tmpAttempts;
            _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
            final long _tmpLastAttemptsDate;
            _tmpLastAttemptsDate = _cursor.getLong(_cursorIndexOfLastAttemptsDate);
            final int _tmpAttemptsTimes;
            _tmpAttemptsTimes = _cursor.getInt(_cursorIndexOfAttemptsTimes);
            // Constructor arguments follow the column order dynasty, monarch, progress, attempts,
            // lastAttemptsDate, attemptsTimes; changing HistoryProgress's constructor requires
            // matching changes in all five readers.
            _item = new HistoryProgress(_tmpDynasty,_tmpMonarch,_tmpProgress,_tmpAttempts,_tmpLastAttemptsDate,_tmpAttemptsTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen even when mapping throws,
          // so a bad row does not leak either resource.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns all rows of one dynasty. A null dynasty binds NULL, and `dynasty = NULL` matches
   * nothing, so the result is an empty list.
   */
  @Override
  public Object getDynastyProgress(final String dynasty,
      final Continuation<? super List<HistoryProgress>> $completion) {
    final String _sql = "select * from study_progress where dynasty = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indices start at 1, which is why the single argument goes to index 1.
    int _argIndex = 1;
    if (dynasty == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dynasty);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryProgress>>() {
      @Override
      public List<HistoryProgress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
          final int _cursorIndexOfLastAttemptsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptsDate");
          final int _cursorIndexOfAttemptsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsTimes");
          final List<HistoryProgress> _result = new ArrayList<HistoryProgress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryProgress _item;
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            final String _tmpMonarch;
            if (_cursor.isNull(_cursorIndexOfMonarch)) {
              _tmpMonarch = null;
            } else {
              _tmpMonarch = _cursor.getString(_cursorIndexOfMonarch);
            }
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final int _tmpAttempts;
            _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
            final long _tmpLastAttemptsDate;
            _tmpLastAttemptsDate = _cursor.getLong(_cursorIndexOfLastAttemptsDate);
            final int _tmpAttemptsTimes;
            _tmpAttemptsTimes = _cursor.getInt(_cursorIndexOfAttemptsTimes);
            _item = new HistoryProgress(_tmpDynasty,_tmpMonarch,_tmpProgress,_tmpAttempts,_tmpLastAttemptsDate,_tmpAttemptsTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Same cleanup as getAllProgress: cursor first, then the statement goes back to the
          // pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up a single row by monarch and completes with null when none matches, including when
   * monarch is null.
   */
  @Override
  public Object getDynastyMonarchProgress(final String monarch,
      final Continuation<? super HistoryProgress> $completion) {
    final String _sql = "select * from study_progress where monarch = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (monarch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monarch);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HistoryProgress>() {
      @Override
      public HistoryProgress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
          final int _cursorIndexOfLastAttemptsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptsDate");
          final int _cursorIndexOfAttemptsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsTimes");
          final HistoryProgress _result;
          // Only the first row is read; if several rows shared a monarch, the others would be
          // ignored, and moveToFirst returns false on an empty cursor, giving null.
          if(_cursor.moveToFirst()) {
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            final String _tmpMonarch;
            if (_cursor.isNull(_cursorIndexOfMonarch)) {
              _tmpMonarch = null;
            } else {
              _tmpMonarch = _cursor.getString(_cursorIndexOfMonarch);
            }
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final int _tmpAttempts;
            _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
            final long _tmpLastAttemptsDate;
            _tmpLastAttemptsDate = _cursor.getLong(_cursorIndexOfLastAttemptsDate);
            final int _tmpAttemptsTimes;
            _tmpAttemptsTimes = _cursor.getInt(_cursorIndexOfAttemptsTimes);
            _result = new HistoryProgress(_tmpDynasty,_tmpMonarch,_tmpProgress,_tmpAttempts,_tmpLastAttemptsDate,_tmpAttemptsTimes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because the statement was acquired before the coroutine work began.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Picks one row whose progress is not exactly 100. For example, rows at 100, 99.5 and 0 leave
   * 99.5 and 0 as candidates, and a NULL progress is excluded because `<> 100` is not true for
   * NULL.
   */
  @Override
  public Object getRandomInProgressNot100(
      final Continuation<? super HistoryProgress> $completion) {
    // ORDER BY RANDOM() gives every qualifying row a random sort key and LIMIT 1 keeps one, so
    // repeated calls can return different rows; if no row qualifies the result is null.
    final String _sql = "SELECT * FROM study_progress WHERE progress <> 100 ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HistoryProgress>() {
      @Override
      public HistoryProgress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
          final int _cursorIndexOfLastAttemptsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptsDate");
          final int _cursorIndexOfAttemptsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsTimes");
          final HistoryProgress _result;
          // Same null-on-empty rule as the monarch lookup: when every row is at 100 or the table
          // is empty, the caller receives null.
          if(_cursor.moveToFirst()) {
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            final String _tmpMonarch;
            if (_cursor.isNull(_cursorIndexOfMonarch)) {
              _tmpMonarch = null;
            } else {
              _tmpMonarch = _cursor.getString(_cursorIndexOfMonarch);
            }
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final int _tmpAttempts;
            _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
            final long _tmpLastAttemptsDate;
            _tmpLastAttemptsDate = _cursor.getLong(_cursorIndexOfLastAttemptsDate);
            final int _tmpAttemptsTimes;
            _tmpAttemptsTimes = _cursor.getInt(_cursorIndexOfAttemptsTimes);
            _result = new HistoryProgress(_tmpDynasty,_tmpMonarch,_tmpProgress,_tmpAttempts,_tmpLastAttemptsDate,_tmpAttemptsTimes);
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

  /**
   * Returns rows with progress strictly above 90 and attempts exactly 0. A row at 90 is excluded,
   * one at 90.5 with 0 attempts is included, and one at 95 with 1 attempt is excluded.
   */
  @Override
  public Object getStudyOver(final Continuation<? super List<HistoryProgress>> $completion) {
    final String _sql = "SELECT * FROM study_progress WHERE progress > 90 AND attempts = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryProgress>>() {
      @Override
      public List<HistoryProgress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
          final int _cursorIndexOfLastAttemptsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptsDate");
          final int _cursorIndexOfAttemptsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsTimes");
          // As in the other list readers, no matching rows produce an empty list, never null.
          final List<HistoryProgress> _result = new ArrayList<HistoryProgress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryProgress _item;
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            final String _tmpMonarch;
            if (_cursor.isNull(_cursorIndexOfMonarch)) {
              _tmpMonarch = null;
            } else {
              _tmpMonarch = _cursor.getString(_cursorIndexOfMonarch);
            }
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final int _tmpAttempts;
            _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
            final long _tmpLastAttemptsDate;
            _tmpLastAttemptsDate = _cursor.getLong(_cursorIndexOfLastAttemptsDate);
            final int _tmpAttemptsTimes;
            _tmpAttemptsTimes = _cursor.getInt(_cursorIndexOfAttemptsTimes);
            // Each qualifying row becomes its own new HistoryProgress; rows are not merged or
            // de-duplicated.
            _item = new HistoryProgress(_tmpDynasty,_tmpMonarch,_tmpProgress,_tmpAttempts,_tmpLastAttemptsDate,_tmpAttemptsTimes);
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

  /**
   * An empty list reports that no type converters are needed, since every column maps directly to
   * a String, float, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
