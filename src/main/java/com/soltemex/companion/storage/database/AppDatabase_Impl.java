/*
 * The concrete AppDatabase. createOpenHelper gives SQLite a RoomOpenHelper whose delegate creates,
 * drops and checks the Pet and Tracker tables, and which starts change tracking when the database
 * opens. createInvalidationTracker names the tables to watch. The two DAO accessors each build
 * their implementation once and share it. Room calls createOpenHelper and
 * createInvalidationTracker while building the database, before any DAO runs.
 */
package com.soltemex.companion.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.soltemex.companion.storage.database.dao.PetDao;
import com.soltemex.companion.storage.database.dao.PetDao_Impl;
import com.soltemex.companion.storage.database.dao.TrackerDao;
import com.soltemex.companion.storage.database.dao.TrackerDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so the double-checked locking in petDao publishes a fully built PetDao_Impl to other
   * threads.
   */
  private volatile PetDao _petDao;

  private volatile TrackerDao _trackerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 here must match version = 1 on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Tables and columns carry the names TrackerDao_Impl and PetDao_Impl query. A pet's
        // profilePicturePath takes NULL, and a tracker is keyed by its serialNum.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `birthDate` TEXT, `profilePicturePath` TEXT, `dogPinPath` TEXT, `race` TEXT, `weight` INTEGER NOT NULL, `height` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `sterilized` INTEGER NOT NULL, `chipId` TEXT, `trackerId` INTEGER NOT NULL)");
        // Rows are unique by serialNum; id has no unique constraint in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tracker` (`id` INTEGER NOT NULL, `serialNum` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `activationDate` TEXT, `color` INTEGER NOT NULL, PRIMARY KEY(`serialNum`))");
        // room_master_table keeps one row holding the schema identity that RoomOpenHelper checks
        // on later opens. If the identity does not match, the open fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec58fd8531005ae09c873ddac52e9b94')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during a destructive migration: all rows in both tables are lost, and the callbacks
        // are then told of it.
        _db.execSQL("DROP TABLE IF EXISTS `Pet`");
        _db.execSQL("DROP TABLE IF EXISTS `Tracker`");
        // mCallbacks may be null, for example when no callback was added to the builder, so each
        // loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Installs the triggers through which writes to Pet and Tracker reach the LiveData
        // queries.
        internalInitInvalidationTracker(_db);
        // User callbacks run only after the invalidation tracker is set up, so writes they make
        // are already tracked.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any Room FTS sync triggers so the migration can alter tables; neither table here
        // is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected tables match createAllTables column for column; a database file with
        // other columns fails to open.
        final HashMap<String, TableInfo.Column> _columnsPet = new HashMap<String, TableInfo.Column>(12);
        // The third argument is NOT NULL and the fourth is the column's position in the primary
        // key. id is 1, the only key column; every other Pet column is 0.
        _columnsPet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks the column nullable, matching birthDate TEXT without NOT NULL.
        _columnsPet.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("profilePicturePath", new TableInfo.Column("profilePicturePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("dogPinPath", new TableInfo.Column("dogPinPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("race", new TableInfo.Column("race", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("sterilized", new TableInfo.Column("sterilized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("chipId", new TableInfo.Column("chipId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("trackerId", new TableInfo.Column("trackerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPet = new TableInfo("Pet", _columnsPet, _foreignKeysPet, _indicesPet);
        // TableInfo.read loads the live table's columns, foreign keys and indices, and equals
        // compares them with the expected set. For example, a file whose Pet table lacks chipId
        // gives false, and the message prints both sets.
        final TableInfo _existingPet = TableInfo.read(_db, "Pet");
        if (! _infoPet.equals(_existingPet)) {
          return new RoomOpenHelper.ValidationResult(false, "Pet(com.soltemex.companion.screens.pet_management.model.Pet).\n"
                  + " Expected:\n" + _infoPet + "\n"
                  + " Found:\n" + _existingPet);
        }
        final HashMap<String, TableInfo.Column> _columnsTracker = new HashMap<String, TableInfo.Column>(5);
        _columnsTracker.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // serialNum holds key position 1, matching PRIMARY KEY(`serialNum`), while id is 0.
        _columnsTracker.put("serialNum", new TableInfo.Column("serialNum", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("activationDate", new TableInfo.Column("activationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracker = new TableInfo("Tracker", _columnsTracker, _foreignKeysTracker, _indicesTracker);
        final TableInfo _existingTracker = TableInfo.read(_db, "Tracker");
        if (! _infoTracker.equals(_existingTracker)) {
          return new RoomOpenHelper.ValidationResult(false, "Tracker(com.soltemex.companion.screens.pet_management.model.Tracker).\n"
                  + " Expected:\n" + _infoTracker + "\n"
                  + " Found:\n" + _existingTracker);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec58fd8531005ae09c873ddac52e9b94", "4fcc7631256b84f5061c530d24618911");
    // Uses the file name given to the builder; a null name opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory set on the builder makes the helper. The RoomOpenHelper callbacks above run when
    // that helper first opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no database views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked, so LiveData queries that name either one rerun after a write.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Pet","Tracker");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed, because the deletes,
    // checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if the Tracker delete fails, the Pet delete is
      // rolled back too.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Pet`");
      _db.execSQL("DELETE FROM `Tracker`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint writes WAL pages back into the main file before VACUUM, so the space
      // freed by the deletes can be reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction leaves that transaction open and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PetDao petDao() {
    // The first read takes no lock, for the common case. The lock and the second null check stop
    // two threads from both creating a PetDao_Impl.
    if (_petDao != null) {
      return _petDao;
    } else {
      synchronized(this) {
        if(_petDao == null) {
          _petDao = new PetDao_Impl(this);
        }
        return _petDao;
      }
    }
  }

  @Override
  public TrackerDao trackerDao() {
    // Same double-checked pattern as petDao, locking on this as well.
    if (_trackerDao != null) {
      return _trackerDao;
    } else {
      synchronized(this) {
        if(_trackerDao == null) {
          _trackerDao = new TrackerDao_Impl(this);
        }
        return _trackerDao;
      }
    }
  }
}
