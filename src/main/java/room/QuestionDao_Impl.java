/*
 * Stores one AnsweredRecord per day in the question table and reads it back, with every DAO call
 * suspending through CoroutinesRoom. The constructor builds three adapters that hold the write
 * statements. Insert and update share bindRecord's six-column order, while delete binds only the
 * day key. The three write methods each wrap their adapter in an explicit transaction.
 * checkTodayAnswered runs a cancellable one-row SELECT outside a transaction and maps that row
 * back into an AnsweredRecord, or returns null.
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

import com.pelritec.history.data.AnsweredRecord;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements QuestionDao over the question table, one row a day keyed by checkTime, the
 * record's dateString.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnsweredRecord> __insertionAdapterOfAnsweredRecord;

  private final EntityDeletionOrUpdateAdapter<AnsweredRecord> __deletionAdapterOfAnsweredRecord;

  private final EntityDeletionOrUpdateAdapter<AnsweredRecord> __updateAdapterOfAnsweredRecord;

  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnsweredRecord = new EntityInsertionAdapter<AnsweredRecord>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes on a unique column makes SQLite delete the old
        // row and insert the new one. Saving a second record for the same day therefore overwrites
        // the first instead of failing.
        return "INSERT OR REPLACE INTO `question` (`checkTime`,`date`,`question`,`answers`,`userAnswer`,`monarch`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredRecord value) {
        // Parameters 1 to 6 follow the column list of both the insert and the update statement, so
        // bindRecord serves both.
        bindRecord(stmt, value);
      }
    };
    this.__deletionAdapterOfAnsweredRecord = new EntityDeletionOrUpdateAdapter<AnsweredRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `question` WHERE `checkTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredRecord value) {
        // Only dateString is read here and the record's other fields are ignored. A day with no
        // row deletes nothing and raises no error.
        stmt.bindString(1, value.getDateString());
      }
    };
    this.__updateAdapterOfAnsweredRecord = new EntityDeletionOrUpdateAdapter<AnsweredRecord>(__db) {
      @Override
      public String createQuery() {
        // The SET also writes checkTime, bound to the same dateString as the WHERE key, so the key
        // never changes. OR REPLACE resolves a unique clash by replacing the other row instead of
        // aborting. A day with no row updates nothing and inserts nothing.
        return "UPDATE OR REPLACE `question` SET `checkTime` = ?,`date` = ?,`question` = ?,`answers` = ?,`userAnswer` = ?,`monarch` = ? WHERE `checkTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsweredRecord value) {
        bindRecord(stmt, value);
        // The seventh parameter is the WHERE key.
        stmt.bindString(7, value.getDateString());
      }
    };
  }

  // Every column is NOT NULL, as every field of AnsweredRecord is non-null.
  private static void bindRecord(SupportSQLiteStatement stmt, AnsweredRecord value) {
    stmt.bindString(1, value.getDateString());
    // date is the only numeric column and is bound as a long; the other five are text.
    stmt.bindLong(2, value.getDate());
    stmt.bindString(3, value.getQuestion());
    stmt.bindString(4, value.getAnswers());
    stmt.bindString(5, value.getUserAnswer());
    stmt.bindString(6, value.getMonarch());
  }

  @Override
  public Object updateUserAnswered(final AnsweredRecord record,
      final Continuation<? super Unit> $completion) {
    // true sends the callable down Room's transaction path. Inside it, if handle throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the update back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is dropped, so updating a day that
          // has no row ends quietly.
          __updateAdapterOfAnsweredRecord.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object generateQuestion(final AnsweredRecord record,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert returns nothing here, and an existing row for the same day is replaced, as set
          // up in the constructor.
          __insertionAdapterOfAnsweredRecord.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object cleanToday(final AnsweredRecord record,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // This uses the same framing as the other writes: a throw from handle skips the success
          // mark and the delete is rolled back.
          __deletionAdapterOfAnsweredRecord.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object checkTodayAnswered(final String data,
      final Continuation<? super AnsweredRecord> $completion) {
    final String _sql = "SELECT * FROM question WHERE checkTime = ? LIMIT 1";
    // acquire takes a pooled statement sized for one argument; the finally block returns it to the
    // pool after the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null day binds SQL NULL, and checkTime = NULL is never true in SQL, so that call always
    // yields null.
    if (data == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, data);
    }
    // The signal lets cancelling the calling coroutine abort a query that is already running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read with no transaction around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AnsweredRecord>() {
      @Override
      public AnsweredRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * maps correctly whatever the column order; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
          final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
          final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
          final AnsweredRecord _result;
          // An empty cursor means no record exists for that day; LIMIT 1 keeps only the first row.
          if(_cursor.moveToFirst()) {
            _result = new AnsweredRecord(_cursor.getString(_cursorIndexOfCheckTime),
                _cursor.getLong(_cursorIndexOfDate), _cursor.getString(_cursorIndexOfQuestion),
                _cursor.getString(_cursorIndexOfAnswers), _cursor.getString(_cursorIndexOfUserAnswer),
                _cursor.getString(_cursorIndexOfMonarch));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every column is bound as a String or a long, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
