/*
 * Defines the database schema and is the single owner of the six DAOs. createOpenHelper wires a
 * RoomOpenHelper delegate that creates or drops every table and, on open, hands the database to
 * the invalidation tracker. TABLES is the shared list behind dropping, clearing and change
 * tracking, so a table missing from it would be skipped by all three. Each DAO getter builds its
 * DAO on first call and returns that same instance afterwards.
 */
package room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room looks this class up by name when DataBaseManager builds HistoryDataBase. It creates the six
 * tables that the *_Impl DAOs read and write and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDataBase_Impl extends HistoryDataBase {
  // volatile makes a DAO fully built by one thread visible to the lock-free read in its getter on
  // any other thread.
  private volatile PersonDetailDao _personDetailDao;

  private volatile PersonDetailHCWDao _personDetailHCWDao;

  private volatile HistoryDetailDao _historyDetailDao;

  private volatile ProgressDao _progressDao;

  private volatile QuestionDao _questionDao;

  private volatile AttemptsDao _attemptsDao;

  private static final String[] TABLES = {"history_detail", "person_detail", "person_detail_hcw",
      BeansConstant.TABLE_NAME_PROGRESS, BeansConstant.TABLE_NAME_QUESTION, BeansConstant.TABLE_NAME_ATTEMPTS};

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper compares the stored schema version with DATABASE_VERSION and checks the
    // identity hash saved at creation against the strings passed below. Raising the version
    // changes both, so an existing file then goes through Room's migration handling.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(DBConstant.DATABASE_VERSION) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_detail` (`dynasty` TEXT NOT NULL, `end` TEXT NOT NULL, `label` TEXT, `monarch_name` TEXT NOT NULL, `reign_title` TEXT, `uri` TEXT, `begin` TEXT NOT NULL, `monarch` TEXT, `monarchsString` TEXT, `progress` INTEGER, `finish` INTEGER, PRIMARY KEY(`dynasty`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `person_detail` (`fname` TEXT NOT NULL, `speciality` TEXT, `place_uri` TEXT, `start` TEXT, `end` TEXT, `place` TEXT, `briefBiography` TEXT, `uri` TEXT, `lat` TEXT, `progress` INTEGER, `finish` INTEGER, PRIMARY KEY(`fname`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `person_detail_hcw` (`fname` TEXT NOT NULL, `briefBiography` TEXT, `dynasty` TEXT, PRIMARY KEY(`fname`))");
        // study_progress is keyed by monarch alone, so each monarch has one row whatever its
        // dynasty; question is keyed by checkTime and attempts by id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `study_progress` (`dynasty` TEXT NOT NULL, `monarch` TEXT NOT NULL, `progress` REAL NOT NULL, `attempts` INTEGER NOT NULL, `lastAttemptsDate` INTEGER NOT NULL, `attemptsTimes` INTEGER NOT NULL, PRIMARY KEY(`monarch`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`checkTime` TEXT NOT NULL, `date` INTEGER NOT NULL, `question` TEXT NOT NULL, `answers` TEXT NOT NULL, `userAnswer` TEXT NOT NULL, `monarch` TEXT NOT NULL, PRIMARY KEY(`checkTime`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `attempts` (`id` INTEGER NOT NULL, `totalAttempts` INTEGER NOT NULL, `correctAttempts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // No table declares a foreign key, so the drop order does not matter.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // internalInitInvalidationTracker sets up the tracking Room needs to tell observers when
        // one of TABLES changes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "history_database_" + DBConstant.DATABASE_VERSION, "history_database_" + DBConstant.DATABASE_VERSION);
    // config.name picks the database file; the config's factory then builds the helper that opens
    // it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Passes no shadow tables and no views; every name in TABLES is tracked under its own name.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless Room was told to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all deletes, so a failure partway leaves every table as it was.
      super.beginTransaction();
      for (String table : TABLES) {
        // DELETE empties the rows but keeps the tables and schema, unlike dropAllTables.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public PersonDetailDao personDetailDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads from building two DAOs.
    if (_personDetailDao != null) {
      return _personDetailDao;
    }
    synchronized(this) {
      if(_personDetailDao == null) {
        _personDetailDao = new PersonDetailDao_Impl(this);
      }
      return _personDetailDao;
    }
  }

  @Override
  public PersonDetailHCWDao personDetailHCWDao() {
    if (_personDetailHCWDao != null) {
      return _personDetailHCWDao;
    }
    synchronized(this) {
      if(_personDetailHCWDao == null) {
        _personDetailHCWDao = new PersonDetailHCWDao_Impl(this);
      }
      return _personDetailHCWDao;
    }
  }

  @Override
  public HistoryDetailDao historyDetailDao() {
    if (_historyDetailDao != null) {
      return _historyDetailDao;
    }
    synchronized(this) {
      if(_historyDetailDao == null) {
        _historyDetailDao = new HistoryDetailDao_Impl(this);
      }
      return _historyDetailDao;
    }
  }

  @Override
  public ProgressDao progressDao() {
    if (_progressDao != null) {
      return _progressDao;
    }
    synchronized(this) {
      if(_progressDao == null) {
        _progressDao = new ProgressDao_Impl(this);
      }
      return _progressDao;
    }
  }

  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    }
    synchronized(this) {
      if(_questionDao == null) {
        _questionDao = new QuestionDao_Impl(this);
      }
      return _questionDao;
    }
  }

  @Override
  public AttemptsDao attemptsDao() {
    if (_attemptsDao != null) {
      return _attemptsDao;
    }
    synchronized(this) {
      if(_attemptsDao == null) {
        _attemptsDao = new AttemptsDao_Impl(this);
      }
      return _attemptsDao;
    }
  }
}
