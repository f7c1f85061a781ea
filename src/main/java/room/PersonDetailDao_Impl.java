/*
 * Stores and reads PersonDetailInfo rows in the person_detail table of a Room database,
 * implementing PersonDetailDao. The constructor builds four statement adapters on the one shared
 * database: two inserts that differ only in conflict policy, a delete matched on fname, and an
 * update that rewrites every column of the row matched on fname. insert, delete, update and both
 * getters hand a Callable to CoroutinesRoom.execute together with the caller's Continuation, while
 * insertAll runs on the calling thread. Every write runs its adapter inside a transaction, and
 * every read maps cursor columns onto a new PersonDetailInfo, rebuilding its nested VoiceInfo from
 * the progress and finish columns.
 */
package room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelritec.history.data.PersonDetailInfo;
import com.pelritec.history.data.VoiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PersonDetailDao_Impl implements PersonDetailDao {
  /**
   * The single database that every adapter compiles its statement against and on which every
   * transaction and query in this class runs.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used only by insert(); its statement uses OR REPLACE, so SQLite deletes any row that
   * clashes on a unique constraint and writes the new one instead of failing.
   */
  private final EntityInsertionAdapter<PersonDetailInfo> __insertionAdapterOfPersonDetailInfo;

  /**
   * Adapter used only by insertAll(); it binds exactly like the one above, but OR ABORT makes a
   * constraint clash throw instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<PersonDetailInfo> __insertionAdapterOfPersonDetailInfo_1;

  /**
   * Adapter used by delete(); it binds only fname, so it removes whichever stored row has the
   * entity's fname, whatever its other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<PersonDetailInfo> __deletionAdapterOfPersonDetailInfo;

  /**
   * Adapter used by update(); it writes all eleven columns and picks the target row by fname.
   */
  private final EntityDeletionOrUpdateAdapter<PersonDetailInfo> __updateAdapterOfPersonDetailInfo;

  public PersonDetailDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonDetailInfo = new EntityInsertionAdapter<PersonDetailInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 11 that bind() fills, so adding
        // or reordering a column means changing both places in step.
        return "INSERT OR REPLACE INTO `person_detail` (`fname`,`speciality`,`place_uri`,`start`,`end`,`place`,`briefBiography`,`uri`,`lat`,`progress`,`finish`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PersonDetailInfo entity) {
        // Each nullable string column follows this pattern: a null field binds SQL NULL, and
        // bindString is only ever called with a non-null value.
        if (entity.getFname() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFname());
        }
        if (entity.getSpeciality() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSpeciality());
        }
        if (entity.getPlace_uri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlace_uri());
        }
        if (entity.getStart() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStart());
        }
        if (entity.getEnd() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEnd());
        }
        if (entity.getPlace() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlace());
        }
        if (entity.getBriefBiography() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBriefBiography());
        }
        if (entity.getUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUri());
        }
        if (entity.getLat() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLat());
        }
        // VoiceInfo is stored flattened into two columns, progress at index 10 and finish at index
        // 11. A null VoiceInfo writes NULL to both, which is exactly the case the readers turn
        // back into a null VoiceInfo.
        final VoiceInfo _tmpVoiceInfo = entity.getVoiceInfo();
        if (_tmpVoiceInfo != null) {
          statement.bindLong(10, _tmpVoiceInfo.getProgress());
          // SQLite has no boolean type, so finish is stored as 1 or 0; a VoiceInfo with progress
          // 42 and finish true binds 42 and 1.
          final int _tmp = _tmpVoiceInfo.getFinish() ? 1 : 0;
          statement.bindLong(11, _tmp);
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
      }
    };
    // Same column list and binding as the first adapter; only the conflict clause in the query
    // differs.
    this.__insertionAdapterOfPersonDetailInfo_1 = new EntityInsertionAdapter<PersonDetailInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `person_detail` (`fname`,`speciality`,`place_uri`,`start`,`end`,`place`,`briefBiography`,`uri`,`lat`,`progress`,`finish`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PersonDetailInfo entity) {
        if (entity.getFname() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFname());
        }
        if (entity.getSpeciality() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSpeciality());
        }
        if (entity.getPlace_uri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlace_uri());
        }
        if (entity.getStart() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStart());
        }
        if (entity.getEnd() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEnd());
        }
        if (entity.getPlace() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlace());
        }
        if (entity.getBriefBiography() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBriefBiography());
        }
        if (entity.getUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUri());
        }
        if (entity.getLat() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLat());
        }
        // Flattens VoiceInfo the same way as the first adapter, writing NULL to both columns when
        // it is null.
        final VoiceInfo _tmpVoiceInfo = entity.getVoiceInfo();
        if (_tmpVoiceInfo != null) {
          statement.bindLong(10, _tmpVoiceInfo.getProgress());
          final int _tmp = _tmpVoiceInfo.getFinish() ? 1 : 0;
          statement.bindLong(11, _tmp);
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
      }
    };
    this.__deletionAdapterOfPersonDetailInfo = new EntityDeletionOrUpdateAdapter<PersonDetailInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only fname takes part in the match. If the entity's fname is null, NULL is bound, and
        // since `fname = NULL` is never true in SQL, nothing is deleted.
        return "DELETE FROM `person_detail` WHERE `fname` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PersonDetailInfo entity) {
        if (entity.getFname() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFname());
        }
      }
    };
    this.__updateAdapterOfPersonDetailInfo = new EntityDeletionOrUpdateAdapter<PersonDetailInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twelve placeholders: the first eleven are the new column values and the twelfth repeats
        // fname for the WHERE clause. Because both come from the same field, an update always
        // rewrites the row the entity already names and cannot move it to a different fname.
        return "UPDATE OR ABORT `person_detail` SET `fname` = ?,`speciality` = ?,`place_uri` = ?,`start` = ?,`end` = ?,`place` = ?,`briefBiography` = ?,`uri` = ?,`lat` = ?,`progress` = ?,`finish` = ? WHERE `fname` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PersonDetailInfo entity) {
        if (entity.getFname() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFname());
        }
        if (entity.getSpeciality() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSpeciality());
        }
        if (entity.getPlace_uri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlace_uri());
        }
        if (entity.getStart() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStart());
        }
        if (entity.getEnd() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEnd());
        }
        if (entity.getPlace() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlace());
        }
        if (entity.getBriefBiography() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBriefBiography());
        }
        if (entity.getUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUri());
        }
        if (entity.getLat() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLat());
        }
        // Index 10 and 11 follow the same VoiceInfo flattening as the insert adapters.
        final VoiceInfo _tmpVoiceInfo = entity.getVoiceInfo();
        if (_tmpVoiceInfo != null) {
          statement.bindLong(10, _tmpVoiceInfo.getProgress());
          final int _tmp = _tmpVoiceInfo.getFinish() ? 1 : 0;
          statement.bindLong(11, _tmp);
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        // Index 12 is the WHERE value. A null fname here matches no row, so the update changes
        // nothing.
        if (entity.getFname() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFname());
        }
      }
    };
  }

  /**
   * The Object return and trailing Continuation are the Java form of a Kotlin suspend function.
   * Passing true to CoroutinesRoom.execute asks Room to run the Callable as a transactional write,
   * which is where it is dispatched off the caller's thread.
   */
  @Override
  public Object insert(final PersonDetailInfo personDetailInfo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; if the insert throws, the row is rolled back and the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPersonDetailInfo.insert(personDetailInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertAll(final PersonDetailInfo... details) {
    // insertAll blocks the calling thread rather than going through CoroutinesRoom, and Room
    // checks here that no suspending transaction is active before it starts its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element of the varargs array is inserted inside this one transaction. If any row
      // clashes under OR ABORT, the exception skips setTransactionSuccessful and none of the batch
      // is kept. An empty array inserts nothing.
      __insertionAdapterOfPersonDetailInfo_1.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final PersonDetailInfo personDetailInfo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is dropped here, so deleting an
          // entity that has no stored row completes without error.
          __deletionAdapterOfPersonDetailInfo.handle(personDetailInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PersonDetailInfo personDetailInfo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the count of changed rows is dropped, so updating a row that does not
          // exist completes silently.
          __updateAdapterOfPersonDetailInfo.handle(personDetailInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * This is a read, so false is passed for the transaction flag. The cancellation signal lets Room
   * abort the running query when the calling coroutine is cancelled.
   */
  @Override
  public Object getHistoryDetailInfoByName(final String fname,
      final Continuation<? super PersonDetailInfo> continuation) {
    final String _sql = "SELECT * FROM person_detail WHERE fname = ?";
    // The query object comes from Room's pool, sized for one argument. It must be released once
    // the cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fname binds NULL, and `fname = NULL` never matches, so the method then returns null.
    if (fname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fname);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PersonDetailInfo>() {
      @Override
      public PersonDetailInfo call() throws Exception {
        // The statement is bound here but run only inside call(), on whatever thread
        // CoroutinesRoom uses.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter.
          // If a column is missing, the lookup throws before any row is read.
          final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
          final int _cursorIndexOfSpeciality = CursorUtil.getColumnIndexOrThrow(_cursor, "speciality");
          final int _cursorIndexOfPlaceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "place_uri");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfBriefBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "briefBiography");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final PersonDetailInfo _result;
          // Only the first row is read: no matching row gives null, and any further rows with the
          // same fname are ignored.
          if (_cursor.moveToFirst()) {
            final VoiceInfo _tmpVoiceInfo;
            // VoiceInfo is null only when both progress and finish are NULL, which mirrors how the
            // adapters store a null VoiceInfo. If just one of them is NULL, a VoiceInfo is still
            // built from both getInt reads.
            if (!(_cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfFinish))) {
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              final boolean _tmpFinish;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfFinish);
              // Any non-zero finish value reads as true, so the stored 1 comes back as true and 0
              // as false.
              _tmpFinish = _tmp != 0;
              _tmpVoiceInfo = new VoiceInfo(_tmpProgress,_tmpFinish);
            } else {
              _tmpVoiceInfo = null;
            }
            // The entity is built with its no-argument constructor and then filled through
            // setters, one per column.
            _result = new PersonDetailInfo();
            final String _tmpFname;
            if (_cursor.isNull(_cursorIndexOfFname)) {
              _tmpFname = null;
            } else {
              _tmpFname = _cursor.getString(_cursorIndexOfFname);
            }
            _result.setFname(_tmpFname);
            final String _tmpSpeciality;
            if (_cursor.isNull(_cursorIndexOfSpeciality)) {
              _tmpSpeciality = null;
            } else {
              _tmpSpeciality = _cursor.getString(_cursorIndexOfSpeciality);
            }
            _result.setSpeciality(_tmpSpeciality);
            final String _tmpPlace_uri;
            if (_cursor.isNull(_cursorIndexOfPlaceUri)) {
              _tmpPlace_uri = null;
            } else {
              _tmpPlace_uri = _cursor.getString(_cursorIndexOfPlaceUri);
            }
            _result.setPlace_uri(_tmpPlace_uri);
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            _result.setStart(_tmpStart);
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            _result.setEnd(_tmpEnd);
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            _result.setPlace(_tmpPlace);
            final String _tmpBriefBiography;
            if (_cursor.isNull(_cursorIndexOfBriefBiography)) {
              _tmpBriefBiography = null;
            } else {
              _tmpBriefBiography = _cursor.getString(_cursorIndexOfBriefBiography);
            }
            _result.setBriefBiography(_tmpBriefBiography);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _result.setUri(_tmpUri);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _result.setLat(_tmpLat);
            _result.setVoiceInfo(_tmpVoiceInfo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reads every row with no filter and no arguments, using the same non-transactional, cancellable
   * path as the lookup by name.
   */
  @Override
  public Object getAllHistoryDetailInfo(
      final Continuation<? super List<PersonDetailInfo>> continuation) {
    final String _sql = "SELECT * FROM person_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PersonDetailInfo>>() {
      @Override
      public List<PersonDetailInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
          final int _cursorIndexOfSpeciality = CursorUtil.getColumnIndexOrThrow(_cursor, "speciality");
          final int _cursorIndexOfPlaceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "place_uri");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfBriefBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "briefBiography");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          // The list is sized from the cursor's row count so that it does not need to grow while
          // rows are added.
          final List<PersonDetailInfo> _result = new ArrayList<PersonDetailInfo>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in turn. An
          // empty table gives an empty list, never null.
          while (_cursor.moveToNext()) {
            final PersonDetailInfo _item;
            final VoiceInfo _tmpVoiceInfo;
            // Same rule as the single-row lookup: a null VoiceInfo is produced only when both
            // progress and finish are NULL.
            if (!(_cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfFinish))) {
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              final boolean _tmpFinish;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfFinish);
              _tmpFinish = _tmp != 0;
              _tmpVoiceInfo = new VoiceInfo(_tmpProgress,_tmpFinish);
            } else {
              _tmpVoiceInfo = null;
            }
            _item = new PersonDetailInfo();
            final String _tmpFname;
            if (_cursor.isNull(_cursorIndexOfFname)) {
              _tmpFname = null;
            } else {
              _tmpFname = _cursor.getString(_cursorIndexOfFname);
            }
            _item.setFname(_tmpFname);
            final String _tmpSpeciality;
            if (_cursor.isNull(_cursorIndexOfSpeciality)) {
              _tmpSpeciality = null;
            } else {
              _tmpSpeciality = _cursor.getString(_cursorIndexOfSpeciality);
            }
            _item.setSpeciality(_tmpSpeciality);
            final String _tmpPlace_uri;
            if (_cursor.isNull(_cursorIndexOfPlaceUri)) {
              _tmpPlace_uri = null;
            } else {
              _tmpPlace_uri = _cursor.getString(_cursorIndexOfPlaceUri);
            }
            _item.setPlace_uri(_tmpPlace_uri);
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            _item.setStart(_tmpStart);
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            _item.setEnd(_tmpEnd);
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            _item.setPlace(_tmpPlace);
            final String _tmpBriefBiography;
            if (_cursor.isNull(_cursorIndexOfBriefBiography)) {
              _tmpBriefBiography = null;
            } else {
              _tmpBriefBiography = _cursor.getString(_cursorIndexOfBriefBiography);
            }
            _item.setBriefBiography(_tmpBriefBiography);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _item.setUri(_tmpUri);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            // VoiceInfo is decoded first but set last, after all the string columns.
            _item.setVoiceInfo(_tmpVoiceInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Every column maps directly to a String, int or boolean, so no type converters are needed and
   * this returns an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
