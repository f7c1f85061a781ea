/*
 * Stores the quiz attempt counters in the attempts table and reads them back; every call suspends
 * while Room runs the SQL off the caller's thread. The constructor prepares one insert adapter and
 * one update adapter. insert and updateAttempts each wrap theirs in an explicit transaction, and
 * queryAttempts maps the first result row to an Attempts. Nothing is cached between calls, so each
 * query reflects the table at that moment.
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

import com.pelritec.history.data.Attempts;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements AttemptsDao over the attempts table. queryAttempts gives null while the table is
 * empty, before the first answer.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttemptsDao_Impl implements AttemptsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Attempts> __insertionAdapterOfAttempts;

  private final EntityDeletionOrUpdateAdapter<Attempts> __updateAdapterOfAttempts;

  public AttemptsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttempts = new EntityInsertionAdapter<Attempts>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: inserting an id that already exists overwrites that row instead of
        // failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `attempts` (`id`,`totalAttempts`,`correctAttempts`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attempts value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTotalAttempts());
        stmt.bindLong(3, value.getCorrectAttempts());
      }
    };
    this.__updateAdapterOfAttempts = new EntityDeletionOrUpdateAdapter<Attempts>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `attempts` SET `id` = ?,`totalAttempts` = ?,`correctAttempts` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attempts value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTotalAttempts());
        stmt.bindLong(3, value.getCorrectAttempts());
        // The fourth placeholder is the WHERE id, bound to the same id, so the row is matched and
        // rewritten in place; an id with no row changes nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Object insert(final Attempts attempts, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the block on its transaction executor. The block's own begin
    // and end keep the write atomic, and endTransaction without setTransactionSuccessful rolls
    // back if the insert throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAttempts.insert(attempts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAttempts(final Attempts attempts, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAttempts.handle(attempts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAttempts(final Continuation<? super Attempts> $completion) {
    final String _sql = "SELECT * FROM attempts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Attempts>() {
      @Override
      public Attempts call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks columns up by name and throws if the schema lacks one, so the column order of
          // SELECT * does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTotalAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAttempts");
          final int _cursorIndexOfCorrectAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAttempts");
          final Attempts _result;
          // Only the first row is read; with several ids, which one comes first is up to SQLite,
          // since the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new Attempts(_cursor.getInt(_cursorIndexOfId),
                _cursor.getInt(_cursorIndexOfTotalAttempts), _cursor.getInt(_cursorIndexOfCorrectAttempts));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the pooled statement are released even if mapping throws, so the
          // statement goes back to Room's pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
