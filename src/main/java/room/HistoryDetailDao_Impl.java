/*
 * Converts HistoryDetailInfo objects to and from rows of the history_detail table through Room's
 * SQLite layer. The constructor builds four statement adapters, and each one holds a write
 * statement and copies an entity's fields into its numbered placeholders. The DAO methods wrap
 * these adapters in transactions. The nested VoiceInfo has no table of its own: it is split into
 * the progress and finish columns on write and rebuilt from them on read. Most methods suspend by
 * passing a Callable to CoroutinesRoom.execute, while insertAll and searchHistoryDetailInfo block
 * the calling thread. Each read opens a cursor, looks up column positions by name once, builds one
 * object per row, then closes the cursor and releases the pooled query.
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

import com.pelritec.history.data.HistoryDetailInfo;
import com.pelritec.history.data.VoiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements HistoryDetailDao for one database. Its only state is the database handle and four
 * adapters that are created once in the constructor and reused by every call on this instance, so
 * the instance holds no per-call data between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDetailDao_Impl implements HistoryDetailDao {
  // Database that every method runs against. It also provides the transactions used by the write
  // methods and the cursors used by the readers.
  private final RoomDatabase __db;

  // Single-entity writer used by insert. With OR REPLACE, a row that clashes with the new one on a
  // unique constraint is deleted and the new row is written in its place, so the call does not
  // fail on a duplicate.
  private final EntityInsertionAdapter<HistoryDetailInfo> __insertionAdapterOfHistoryDetailInfo;

  // Batch writer used by insertAll. With OR ABORT, a clash throws instead of overwriting. Because
  // insertAll then never marks its transaction successful, every row already written in that batch
  // is rolled back as well.
  private final EntityInsertionAdapter<HistoryDetailInfo> __insertionAdapterOfHistoryDetailInfo_1;

  // Deletes the rows whose dynasty equals the passed entity's dynasty. No other field is bound, so
  // the remaining fields of the passed object play no part in the match.
  private final EntityDeletionOrUpdateAdapter<HistoryDetailInfo> __deletionAdapterOfHistoryDetailInfo;

  // Rewrites all eleven stored columns of the rows whose dynasty matches the passed entity's
  // dynasty.
  private final EntityDeletionOrUpdateAdapter<HistoryDetailInfo> __updateAdapterOfHistoryDetailInfo;

  // Creates the adapters against the given database so that each write method only hands over an
  // entity. Each adapter pairs a SQL string with a bind routine that fills that string's
  // placeholders from the entity.
  public HistoryDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryDetailInfo = new EntityInsertionAdapter<HistoryDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must stay in step with the bind positions below: 1 dynasty, 2 end,
        // 3 label, 4 monarch_name, 5 reign_title, 6 uri, 7 begin, 8 monarch, 9 monarchsString, 10
        // progress, 11 finish.
        return "INSERT OR REPLACE INTO `history_detail` (`dynasty`,`end`,`label`,`monarch_name`,`reign_title`,`uri`,`begin`,`monarch`,`monarchsString`,`progress`,`finish`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity written. It fills all eleven placeholders, and none of them is left
      // unbound.
      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetailInfo value) {
        // Each nullable string goes through bindNull instead of bindString, because the Android
        // statement's bindString rejects a null value.
        if (value.getDynasty() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDynasty());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnd());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getMonarchName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMonarchName());
        }
        if (value.getReignTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReignTitle());
        }
        if (value.getUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUri());
        }
        if (value.getBegin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBegin());
        }
        if (value.getMonarch() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMonarch());
        }
        if (value.getMonarchsString() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMonarchsString());
        }
        // VoiceInfo is flattened into two columns: its progress goes to position 10 and its finish
        // flag to position 11.
        final VoiceInfo _tmpVoiceInfo = value.getVoiceInfo();
        if (_tmpVoiceInfo != null) {
          stmt.bindLong(10, _tmpVoiceInfo.getProgress());
          final int _tmp;
          // SQLite has no boolean type, so finish is stored as an integer: true is written as 1
          // and false as 0.
          _tmp = _tmpVoiceInfo.getFinish() ? 1 : 0;
          stmt.bindLong(11, _tmp);
        } else {
          // A missing VoiceInfo leaves both columns NULL. That pair of NULLs is exactly what the
          // readers turn back into a null VoiceInfo.
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    // Uses the same column list and the same binding as the REPLACE adapter above; only the
    // conflict clause differs.
    this.__insertionAdapterOfHistoryDetailInfo_1 = new EntityInsertionAdapter<HistoryDetailInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `history_detail` (`dynasty`,`end`,`label`,`monarch_name`,`reign_title`,`uri`,`begin`,`monarch`,`monarchsString`,`progress`,`finish`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Repeats the field-to-position mapping of the first adapter. A column added to one of these
      // adapters has to be added to both, and to the update adapter, at matching positions.
      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetailInfo value) {
        if (value.getDynasty() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDynasty());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnd());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getMonarchName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMonarchName());
        }
        if (value.getReignTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReignTitle());
        }
        if (value.getUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUri());
        }
        if (value.getBegin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBegin());
        }
        if (value.getMonarch() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMonarch());
        }
        if (value.getMonarchsString() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMonarchsString());
        }
        final VoiceInfo _tmpVoiceInfo = value.getVoiceInfo();
        if (_tmpVoiceInfo != null) {
          stmt.bindLong(10, _tmpVoiceInfo.getProgress());
          final int _tmp;
          _tmp = _tmpVoiceInfo.getFinish() ? 1 : 0;
          stmt.bindLong(11, _tmp);
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    // Only the dynasty is bound for a delete.
    this.__deletionAdapterOfHistoryDetailInfo = new EntityDeletionOrUpdateAdapter<HistoryDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // A null dynasty is bound as NULL, and in SQL `dynasty = NULL` is never true, so an entity
        // without a dynasty deletes nothing.
        return "DELETE FROM `history_detail` WHERE `dynasty` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetailInfo value) {
        // Position 1 is the only placeholder in this statement.
        if (value.getDynasty() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDynasty());
        }
      }
    };
    // Update adapter used by update. It writes every column from the entity, not only the ones
    // that changed.
    this.__updateAdapterOfHistoryDetailInfo = new EntityDeletionOrUpdateAdapter<HistoryDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // Has twelve placeholders: eleven carry the new column values and the last one selects the
        // row in the WHERE clause.
        return "UPDATE OR ABORT `history_detail` SET `dynasty` = ?,`end` = ?,`label` = ?,`monarch_name` = ?,`reign_title` = ?,`uri` = ?,`begin` = ?,`monarch` = ?,`monarchsString` = ?,`progress` = ?,`finish` = ? WHERE `dynasty` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetailInfo value) {
        // Positions 1 to 11 use the same mapping as the insert adapters.
        if (value.getDynasty() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDynasty());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnd());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getMonarchName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMonarchName());
        }
        if (value.getReignTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReignTitle());
        }
        if (value.getUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUri());
        }
        if (value.getBegin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBegin());
        }
        if (value.getMonarch() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMonarch());
        }
        if (value.getMonarchsString() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMonarchsString());
        }
        final VoiceInfo _tmpVoiceInfo = value.getVoiceInfo();
        if (_tmpVoiceInfo != null) {
          stmt.bindLong(10, _tmpVoiceInfo.getProgress());
          final int _tmp;
          _tmp = _tmpVoiceInfo.getFinish() ? 1 : 0;
          stmt.bindLong(11, _tmp);
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Position 12 repeats the dynasty for the WHERE clause. The row is therefore found by the
        // dynasty it already has, and position 1 writes that same value back unchanged.
        if (value.getDynasty() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDynasty());
        }
      }
    };
  }

  // Suspends until the row is written. The true flag tells Room to run the Callable on its
  // transaction executor instead of the caller's thread, and the continuation is resumed with
  // Unit.
  @Override
  public Object insert(final HistoryDetailInfo historyDetailInfo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes a failed write roll back: endTransaction commits only if
        // setTransactionSuccessful ran before it.
        __db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is skipped and the finally block ends the
          // transaction without committing.
          __insertionAdapterOfHistoryDetailInfo.insert(historyDetailInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking batch insert that runs on the calling thread. All entities are written in one
  // transaction, so they are stored together or not at all. Called with no arguments, the
  // transaction commits with no changes.
  @Override
  public void insertAll(final HistoryDetailInfo... details) {
    // Room rejects this blocking call when it is made from inside a suspending transaction, and
    // the check throws before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For example, with three details where the second clashes on a unique constraint: the first
      // row is inserted, the second throws, setTransactionSuccessful is skipped, and
      // endTransaction rolls the first row back.
      __insertionAdapterOfHistoryDetailInfo_1.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete that matches rows only by the entity's dynasty, so the other fields of the
  // passed object need not equal the stored row. It returns Unit once the transaction has ended.
  @Override
  public Object delete(final HistoryDetailInfo historyDetailInfo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds this one entity and runs the DELETE statement.
          __deletionAdapterOfHistoryDetailInfo.handle(historyDetailInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending update matched on dynasty. If no row has that dynasty, nothing changes and no error
  // is raised, because an UPDATE that matches zero rows is not a failure in SQLite.
  @Override
  public Object update(final HistoryDetailInfo historyDetailInfo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the twelve-placeholder UPDATE for this entity, inside the transaction opened just
          // above.
          __updateAdapterOfHistoryDetailInfo.handle(historyDetailInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending read that returns every row with the given dynasty. It returns an empty list, not
  // null, when no row matches, and a null dynasty also gives an empty list because `= NULL` never
  // holds.
  @Override
  public Object getHistoryDetailInfoByName(final String dynasty,
      final Continuation<? super List<HistoryDetailInfo>> $completion) {
    final String _sql = "SELECT * FROM history_detail WHERE dynasty = ?";
    // acquire takes a query object from Room's shared pool, sized for one argument. The object
    // must be released, which the finally block does after the cursor is closed; until then it
    // holds the bound dynasty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dynasty == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dynasty);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction. The Callable runs later on Room's
    // executor, which is why the statement is bound beforehand and captured.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryDetailInfo>>() {
      @Override
      public List<HistoryDetailInfo> call() throws Exception {
        // The third argument, false, means the rows are read straight from the database cursor
        // instead of being copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the SELECT * result
          // can list columns in any order. A column missing from the result throws here, before
          // any object is built.
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfMonarchName = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch_name");
          final int _cursorIndexOfReignTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reign_title");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
          final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
          final int _cursorIndexOfMonarchsString = CursorUtil.getColumnIndexOrThrow(_cursor, "monarchsString");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          // Presizing the list to the cursor's row count means adding the rows never has to grow
          // it.
          final List<HistoryDetailInfo> _result = new ArrayList<HistoryDetailInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryDetailInfo _item;
            final String _tmpDynasty;
            // Each string column turns SQL NULL into a Java null instead of reading it with
            // getString.
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpMonarchName;
            if (_cursor.isNull(_cursorIndexOfMonarchName)) {
              _tmpMonarchName = null;
            } else {
              _tmpMonarchName = _cursor.getString(_cursorIndexOfMonarchName);
            }
            final String _tmpReignTitle;
            if (_cursor.isNull(_cursorIndexOfReignTitle)) {
              _tmpReignTitle = null;
            } else {
              _tmpReignTitle = _cursor.getString(_cursorIndexOfReignTitle);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpBegin;
            if (_cursor.isNull(_cursorIndexOfBegin)) {
              _tmpBegin = null;
            } else {
              _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
            }
            final String _tmpMonarch;
            if (_cursor.isNull(_cursorIndexOfMonarch)) {
              _tmpMonarch = null;
            } else {
              _tmpMonarch = _cursor.getString(_cursorIndexOfMonarch);
            }
            final String _tmpMonarchsString;
            if (_cursor.isNull(_cursorIndexOfMonarchsString)) {
              _tmpMonarchsString = null;
            } else {
              _tmpMonarchsString = _cursor.getString(_cursorIndexOfMonarchsString);
            }
            final VoiceInfo _tmpVoiceInfo;
            // VoiceInfo is rebuilt when at least one of its two columns holds a value. Only when
            // both are NULL, which is how a null VoiceInfo is written, does the field come back as
            // null.
            if (_cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfFinish)) {
              _tmpVoiceInfo = null;
            } else {
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              final boolean _tmpFinish;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfFinish);
              // Any nonzero integer reads as true: the stored 1 gives true and 0 gives false.
              _tmpFinish = _tmp != 0;
              _tmpVoiceInfo = new VoiceInfo(_tmpProgress,_tmpFinish);
            }
            // The object takes nine strings plus the rebuilt VoiceInfo, which stands in for the
            // progress and finish columns.
            _item = new HistoryDetailInfo(_tmpDynasty,_tmpEnd,_tmpLabel,_tmpMonarchName,_tmpReignTitle,_tmpUri,_tmpBegin,_tmpMonarch,_tmpMonarchsString,_tmpVoiceInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first so that the pooled statement is released only once nothing
          // is still reading through it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns at most one entity: the first row matching both dynasty and monarch_name, or null when
  // none match. The parameter named monarch is compared with the monarch_name column, not with the
  // monarch column.
  @Override
  public Object getHistoryDetailInfoByName(final String dynasty, final String monarch,
      final Continuation<? super HistoryDetailInfo> $completion) {
    // The query has no ORDER BY, so when several rows match, which one comes first is left to
    // SQLite.
    final String _sql = "SELECT * FROM history_detail WHERE dynasty = ? And monarch_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dynasty == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dynasty);
    }
    // The second placeholder carries the monarch argument, and a null there also matches nothing.
    _argIndex = 2;
    if (monarch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monarch);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HistoryDetailInfo>() {
      @Override
      public HistoryDetailInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfMonarchName = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch_name");
          final int _cursorIndexOfReignTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reign_title");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
          final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
          final int _cursorIndexOfMonarchsString = CursorUtil.getColumnIndexOrThrow(_cursor, "monarchsString");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final HistoryDetailInfo _result;
          // moveToFirst returns false when the result is empty, which leads to the null result;
          // any rows after the first are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpMonarchName;
            if (_cursor.isNull(_cursorIndexOfMonarchName)) {
              _tmpMonarchName = null;
            } else {
              _tmpMonarchName = _cursor.getString(_cursorIndexOfMonarchName);
            }
            final String _tmpReignTitle;
            if (_cursor.isNull(_cursorIndexOfReignTitle)) {
              _tmpReignTitle = null;
            } else {
              _tmpReignTitle = _cursor.getString(_cursorIndexOfReignTitle);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpBegin;
            if (_cursor.isNull(_cursorIndexOfBegin)) {
              _tmpBegin = null;
            } else {
              _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
            }
            final String _tmpMonarch;
            if (_cursor.isNull(_cursorIndexOfMonarch)) {
              _tmpMonarch = null;
            } else {
              _tmpMonarch = _cursor.getString(_cursorIndexOfMonarch);
            }
            final String _tmpMonarchsString;
            if (_cursor.isNull(_cursorIndexOfMonarchsString)) {
              _tmpMonarchsString = null;
            } else {
              _tmpMonarchsString = _cursor.getString(_cursorIndexOfMonarchsString);
            }
            final VoiceInfo _tmpVoiceInfo;
            if (_cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfFinish)) {
              _tmpVoiceInfo = null;
            } else {
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              final boolean _tmpFinish;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfFinish);
              _tmpFinish = _tmp != 0;
              _tmpVoiceInfo = new VoiceInfo(_tmpProgress,_tmpFinish);
            }
            _result = new HistoryDetailInfo(_tmpDynasty,_tmpEnd,_tmpLabel,_tmpMonarchName,_tmpReignTitle,_tmpUri,_tmpBegin,_tmpMonarch,_tmpMonarchsString,_tmpVoiceInfo);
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

  // Finds one entity by monarch_name alone. As in the two-argument lookup, only the first match is
  // kept, and null means no row matched.
  @Override
  public Object getHistoryDetailInfoByMonarch(final String monarch,
      final Continuation<? super HistoryDetailInfo> $completion) {
    final String _sql = "SELECT * FROM history_detail WHERE monarch_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (monarch == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is compared with monarch_name; the monarch column is searched only by
      // searchHistoryDetailInfo.
      _statement.bindString(_argIndex, monarch);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HistoryDetailInfo>() {
      @Override
      public HistoryDetailInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfMonarchName = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch_name");
          final int _cursorIndexOfReignTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reign_title");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
          final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
          final int _cursorIndexOfMonarchsString = CursorUtil.getColumnIndexOrThrow(_cursor, "monarchsString");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final HistoryDetailInfo _result;
          // With several matches, only the first row SQLite returns is converted into an object.
          if(_cursor.moveToFirst()) {
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpMonarchName;
            if (_cursor.isNull(_cursorIndexOfMonarchName)) {
              _tmpMonarchName = null;
            } else {
              _tmpMonarchName = _cursor.getString(_cursorIndexOfMonarchName);
            }
            final String _tmpReignTitle;
            if (_cursor.isNull(_cursorIndexOfReignTitle)) {
              _tmpReignTitle = null;
            } else {
              _tmpReignTitle = _cursor.getString(_cursorIndexOfReignTitle);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpBegin;
            if (_cursor.isNull(_cursorIndexOfBegin)) {
              _tmpBegin = null;
            } else {
              _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
            }
            final String _tmpMonarch;
            if (_cursor.isNull(_cursorIndexOfMonarch)) {
              _tmpMonarch = null;
            } else {
              _tmpMonarch = _cursor.getString(_cursorIndexOfMonarch);
            }
            final String _tmpMonarchsString;
            if (_cursor.isNull(_cursorIndexOfMonarchsString)) {
              _tmpMonarchsString = null;
            } else {
              _tmpMonarchsString = _cursor.getString(_cursorIndexOfMonarchsString);
            }
            final VoiceInfo _tmpVoiceInfo;
            if (_cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfFinish)) {
              _tmpVoiceInfo = null;
            } else {
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              final boolean _tmpFinish;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfFinish);
              _tmpFinish = _tmp != 0;
              _tmpVoiceInfo = new VoiceInfo(_tmpProgress,_tmpFinish);
            }
            _result = new HistoryDetailInfo(_tmpDynasty,_tmpEnd,_tmpLabel,_tmpMonarchName,_tmpReignTitle,_tmpUri,_tmpBegin,_tmpMonarch,_tmpMonarchsString,_tmpVoiceInfo);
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

  // Reads the whole table with no filter. An empty table yields an empty list.
  @Override
  public Object getAllHistoryDetailInfo(
      final Continuation<? super List<HistoryDetailInfo>> $completion) {
    final String _sql = "SELECT * FROM history_detail";
    // Zero in acquire because the SQL has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryDetailInfo>>() {
      @Override
      public List<HistoryDetailInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfMonarchName = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch_name");
          final int _cursorIndexOfReignTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reign_title");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
          final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
          final int _cursorIndexOfMonarchsString = CursorUtil.getColumnIndexOrThrow(_cursor, "monarchsString");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          // Presized like the other list readers, so a large table is still copied in one pass
          // without the list growing.
          final List<HistoryDetailInfo> _result = new ArrayList<HistoryDetailInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryDetailInfo _item;
            final String _tmpDynasty;
            if (_cursor.isNull(_cursorIndexOfDynasty)) {
              _tmpDynasty = null;
            } else {
              _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpMonarchName;
            if (_cursor.isNull(_cursorIndexOfMonarchName)) {
              _tmpMonarchName = null;
            } else {
              _tmpMonarchName = _cursor.getString(_cursorIndexOfMonarchName);
            }
            final String _tmpReignTitle;
            if (_cursor.isNull(_cursorIndexOfReignTitle)) {
              _tmpReignTitle = null;
            } else {
              _tmpReignTitle = _cursor.getString(_cursorIndexOfReignTitle);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpBegin;
            if (_cursor.isNull(_cursorIndexOfBegin)) {
              _tmpBegin = null;
            } else {
              _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
            }
            final String _tmpMonarch;
            if (_cursor.isNull(_cursorIndexOfMonarch)) {
              _tmpMonarch = null;
            } else {
              _tmpMonarch = _cursor.getString(_cursorIndexOfMonarch);
            }
            final String _tmpMonarchsString;
            if (_cursor.isNull(_cursorIndexOfMonarchsString)) {
              _tmpMonarchsString = null;
            } else {
              _tmpMonarchsString = _cursor.getString(_cursorIndexOfMonarchsString);
            }
            final VoiceInfo _tmpVoiceInfo;
            if (_cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfFinish)) {
              _tmpVoiceInfo = null;
            } else {
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              final boolean _tmpFinish;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfFinish);
              _tmpFinish = _tmp != 0;
              _tmpVoiceInfo = new VoiceInfo(_tmpProgress,_tmpFinish);
            }
            // Each row becomes its own new object, so changing one item in the returned list does
            // not affect the others.
            _item = new HistoryDetailInfo(_tmpDynasty,_tmpEnd,_tmpLabel,_tmpMonarchName,_tmpReignTitle,_tmpUri,_tmpBegin,_tmpMonarch,_tmpMonarchsString,_tmpVoiceInfo);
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

  // Blocking search that runs on the calling thread. The single term is bound to both
  // placeholders, so a row matches when either monarch_name or monarch equals it. Matching is
  // whole-value equality, not a substring or pattern search.
  @Override
  public List<HistoryDetailInfo> searchHistoryDetailInfo(final String searchQuery) {
    final String _sql = "SELECT * FROM history_detail WHERE monarch_name = ? OR monarch = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null term becomes NULL in both places, and since `= NULL` never holds, the result is then
    // an empty list.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // Same guard as insertAll: this blocking read is refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, with no executor involved, so the rows are
    // already in memory when the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDynasty = CursorUtil.getColumnIndexOrThrow(_cursor, "dynasty");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfMonarchName = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch_name");
      final int _cursorIndexOfReignTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reign_title");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfMonarch = CursorUtil.getColumnIndexOrThrow(_cursor, "monarch");
      final int _cursorIndexOfMonarchsString = CursorUtil.getColumnIndexOrThrow(_cursor, "monarchsString");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final List<HistoryDetailInfo> _result = new ArrayList<HistoryDetailInfo>(_cursor.getCount());
      // Each matching row is added in cursor order, and a row that matches through both columns
      // still appears only once.
      while(_cursor.moveToNext()) {
        final HistoryDetailInfo _item;
        final String _tmpDynasty;
        if (_cursor.isNull(_cursorIndexOfDynasty)) {
          _tmpDynasty = null;
        } else {
          _tmpDynasty = _cursor.getString(_cursorIndexOfDynasty);
        }
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpMonarchName;
        if (_cursor.isNull(_cursorIndexOfMonarchName)) {
          _tmpMonarchName = null;
        } else {
          _tmpMonarchName = _cursor.getString(_cursorIndexOfMonarchName);
        }
        final String _tmpReignTitle;
        if (_cursor.isNull(_cursorIndexOfReignTitle)) {
          _tmpReignTitle = null;
        } else {
          _tmpReignTitle = _cursor.getString(_cursorIndexOfReignTitle);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        final String _tmpMonarch;
        if (_cursor.isNull(_cursorIndexOfMonarch)) {
          _tmpMonarch = null;
        } else {
          _tmpMonarch = _cursor.getString(_cursorIndexOfMonarch);
        }
        final String _tmpMonarchsString;
        if (_cursor.isNull(_cursorIndexOfMonarchsString)) {
          _tmpMonarchsString = null;
        } else {
          _tmpMonarchsString = _cursor.getString(_cursorIndexOfMonarchsString);
        }
        final VoiceInfo _tmpVoiceInfo;
        if (_cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfFinish)) {
          _tmpVoiceInfo = null;
        } else {
          final int _tmpProgress;
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          final boolean _tmpFinish;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfFinish);
          _tmpFinish = _tmp != 0;
          _tmpVoiceInfo = new VoiceInfo(_tmpProgress,_tmpFinish);
        }
        _item = new HistoryDetailInfo(_tmpDynasty,_tmpEnd,_tmpLabel,_tmpMonarchName,_tmpReignTitle,_tmpUri,_tmpBegin,_tmpMonarch,_tmpMonarchsString,_tmpVoiceInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the statement even when building an
      // object throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks for the type converters this DAO relies on. The list is empty because every column
  // is handled directly above as a string, an int or a 1/0 flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
