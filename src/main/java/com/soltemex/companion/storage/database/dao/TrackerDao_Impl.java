/*
 * Stores Tracker rows in SQLite through Room and reads them back, either alone or paired with the
 * Pet whose trackerId equals the tracker's id. Each write binds a Tracker's fields into a fixed
 * SQL statement held by an adapter built once in the constructor, and runs it in its own
 * transaction. Reads map cursor columns into new Tracker objects, turning the stored integer flag
 * and color code back into typed values. The paired reads scan one cursor twice: first to collect
 * tracker ids, then, after one batched Pet query fills a map keyed by those ids, to pair each row
 * with its pet. The LiveData variants rerun the same mapping each time a watched table changes.
 */
package com.soltemex.companion.storage.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.Tracker;
import com.soltemex.companion.storage.converters.SexConverter;
import com.soltemex.companion.storage.converters.SterilizedConverter;
import com.soltemex.companion.storage.converters.TrackerColorConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set in the constructor, so one instance can serve every call made on
 * the database it wraps.
 */
public final class TrackerDao_Impl implements TrackerDao {
  /**
   * Database that every statement runs against; it supplies the transactions and the invalidation
   * tracker used by the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for a Tracker; with OR REPLACE, a row that breaks a uniqueness constraint is
   * replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<Tracker> __insertionAdapterOfTracker;

  /**
   * Deletes by serialNum, not by id, so every row sharing the tracker's serial number is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Tracker> __deletionAdapterOfTracker;

  /**
   * Updates the row found by serialNum; OR ABORT makes a constraint violation abort the statement
   * and surface as an exception.
   */
  private final EntityDeletionOrUpdateAdapter<Tracker> __updateAdapterOfTracker;

  /**
   * One compiled statement reused across clearAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public TrackerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTracker = new EntityInsertionAdapter<Tracker>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes bind indexes 1 to 5 in bind below; reordering one without the
        // other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `Tracker` (`id`,`serialNum`,`isPremium`,`activationDate`,`color`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tracker value) {
        stmt.bindLong(1, value.getId());
        // A null serial number is bound as SQL NULL, since bindString is not given a null value.
        if (value.getSerialNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerialNum());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; the read paths treat any nonzero value as premium.
        _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getActivationDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActivationDate());
        }
        // Color is stored as the integer from TrackerColorConverter, and reads decode it with
        // fromIntToColor, so the two conversions must stay in step.
        stmt.bindLong(5, TrackerColorConverter.fromColorToInt(value.getColor()));
      }
    };
    this.__deletionAdapterOfTracker = new EntityDeletionOrUpdateAdapter<Tracker>(__db) {
      @Override
      public String createQuery() {
        // A null serialNum binds NULL, and `= NULL` matches no row in SQL, so deleting such a
        // tracker removes nothing.
        return "DELETE FROM `Tracker` WHERE `serialNum` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tracker value) {
        if (value.getSerialNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerialNum());
        }
      }
    };
    this.__updateAdapterOfTracker = new EntityDeletionOrUpdateAdapter<Tracker>(__db) {
      @Override
      public String createQuery() {
        // As with delete, the WHERE clause uses serialNum, so a tracker whose serial is null
        // matches no row and nothing is updated.
        return "UPDATE OR ABORT `Tracker` SET `id` = ?,`serialNum` = ?,`isPremium` = ?,`activationDate` = ?,`color` = ? WHERE `serialNum` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tracker value) {
        stmt.bindLong(1, value.getId());
        if (value.getSerialNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerialNum());
        }
        final int _tmp;
        _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getActivationDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActivationDate());
        }
        stmt.bindLong(5, TrackerColorConverter.fromColorToInt(value.getColor()));
        // Parameter 6 is the lookup key and takes the same serial as parameter 2, so this update
        // cannot change a tracker's serial: a tracker with serial "A" only rewrites the row whose
        // serial is already "A".
        if (value.getSerialNum() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSerialNum());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every Tracker row.
        final String _query = "DELETE FROM Tracker";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Tracker tracker) {
    // Rejects a call made while a suspending transaction is active, before opening a blocking one
    // here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTracker.insert(tracker);
      // Reached only if the insert did not throw; without it, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always closes, committing on success and rolling back on an
      // exception.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Tracker tracker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the serial-keyed DELETE for this tracker; the count of affected rows that handle
      // returns is ignored.
      __deletionAdapterOfTracker.handle(tracker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Tracker tracker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the serial-keyed UPDATE; if no row has that serial, nothing changes and no error is
      // raised.
      __updateAdapterOfTracker.handle(tracker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Tracker>> getAllWithLiveData() {
    final String _sql = "SELECT * FROM Tracker";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the Tracker table, with inTransaction false, so the callable reruns on each
    // change to Tracker but not on Pet changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tracker"}, false, new Callable<List<Tracker>>() {
      @Override
      public List<Tracker> call() throws Exception {
        // The same statement is queried on every rerun, so it cannot be released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activationDate");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          // Sizes the list to the row count; an empty table yields an empty list, never null.
          final List<Tracker> _result = new ArrayList<Tracker>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tracker _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSerialNum;
            _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
            final boolean _tmpIsPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
            // Any nonzero stored value reads as premium, matching the 1/0 written by the adapters.
            _tmpIsPremium = _tmp != 0;
            final String _tmpActivationDate;
            _tmpActivationDate = _cursor.getString(_cursorIndexOfActivationDate);
            final Tracker.Color _tmpColor;
            _tmpColor = TrackerColorConverter.fromIntToColor(_cursor.getInt(_cursorIndexOfColor));
            _item = new Tracker(_tmpId,_tmpSerialNum,_tmpIsPremium,_tmpActivationDate,_tmpColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is deferred to finalization because the LiveData may call call() many times with
        // this statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<Tracker> getAll() {
    final String _sql = "SELECT * FROM Tracker";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Synchronous read on the calling thread; the statement is released in finally once the list
    // is built.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
      final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activationDate");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final List<Tracker> _result = new ArrayList<Tracker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tracker _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSerialNum;
        _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        final boolean _tmpIsPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp != 0;
        final String _tmpActivationDate;
        _tmpActivationDate = _cursor.getString(_cursorIndexOfActivationDate);
        final Tracker.Color _tmpColor;
        _tmpColor = TrackerColorConverter.fromIntToColor(_cursor.getInt(_cursorIndexOfColor));
        _item = new Tracker(_tmpId,_tmpSerialNum,_tmpIsPremium,_tmpActivationDate,_tmpColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PetAndTracker> getPetsAndTrackers() {
    // Reads only Tracker columns; pets are attached afterwards by a separate query keyed on
    // tracker id.
    final String _sql = "SELECT * From Tracker";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction spans the tracker read and the pet fetch, so both see the same database
    // state.
    __db.beginTransaction();
    try {
      // The true flag lets DBUtil copy the cursor before it is read, since the rows are walked
      // twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
        final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
        final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activationDate");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        // Maps tracker id to its Pet; keys are added first with null values and filled by the
        // fetch helper.
        final LongSparseArray<Pet> _collectionPet = new LongSparseArray<Pet>();
        while (_cursor.moveToNext()) {
          // Rows with a null id give no key and later pair with a null pet.
          if (_cursor.isNull(_cursorIndexOfId)) {
            continue;
          }
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // Duplicate ids collapse into one key, so each id is looked up once.
          _collectionPet.put(_tmpKey, null);
        }
        // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
        _cursor.moveToPosition(-1);
        // Fills the map in place; ids with no matching pet keep their null value.
        __fetchRelationshipPetAscomSoltemexCompanionScreensPetManagementModelPet(_collectionPet);
        final List<PetAndTracker> _result = new ArrayList<PetAndTracker>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PetAndTracker _item;
          final Tracker _tmpTracker;
          // The tracker is null only when all five columns are null; a row with any non-null
          // column still yields a Tracker.
          if (! ((_cursor.isNull(_cursorIndexOfId)) && (_cursor.isNull(_cursorIndexOfSerialNum)) && (_cursor.isNull(_cursorIndexOfIsPremium)) && (_cursor.isNull(_cursorIndexOfActivationDate)) && (_cursor.isNull(_cursorIndexOfColor)))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSerialNum;
            _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
            final boolean _tmpIsPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp != 0;
            final String _tmpActivationDate;
            _tmpActivationDate = _cursor.getString(_cursorIndexOfActivationDate);
            final Tracker.Color _tmpColor;
            _tmpColor = TrackerColorConverter.fromIntToColor(_cursor.getInt(_cursorIndexOfColor));
            _tmpTracker = new Tracker(_tmpId,_tmpSerialNum,_tmpIsPremium,_tmpActivationDate,_tmpColor);
          }  else  {
            _tmpTracker = null;
          }
          final Pet _tmpPet;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // Example: trackers 5 and 7 with one pet whose trackerId is 5 give pairs (tracker 5,
            // that pet) and (tracker 7, null).
            _tmpPet = _collectionPet.get(_tmpKey_1);
          } else {
            _tmpPet = null;
          }
          _item = new PetAndTracker();
          _item.tracker = _tmpTracker;
          _item.pet = _tmpPet;
          _result.add(_item);
        }
        // Commits only after every row has been mapped; an exception leaves the transaction to
        // roll back in the outer finally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PetAndTracker>> getPetAndTrackerWithLiveData() {
    final String _sql = "SELECT * From Tracker";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches both Pet and Tracker with inTransaction true, so a change to either table reruns the
    // paired query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pet","Tracker"}, true, new Callable<List<PetAndTracker>>() {
      @Override
      public List<PetAndTracker> call() throws Exception {
        // Opened per run, so each refresh reads trackers and pets from one consistent state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activationDate");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final LongSparseArray<Pet> _collectionPet = new LongSparseArray<Pet>();
            while (_cursor.moveToNext()) {
              if (_cursor.isNull(_cursorIndexOfId)) {
                continue;
              }
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionPet.put(_tmpKey, null);
            }
            // Same rewind as the synchronous read: the pairing pass must restart from the first
            // row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipPetAscomSoltemexCompanionScreensPetManagementModelPet(_collectionPet);
            final List<PetAndTracker> _result = new ArrayList<PetAndTracker>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PetAndTracker _item;
              final Tracker _tmpTracker;
              if (! ((_cursor.isNull(_cursorIndexOfId)) && (_cursor.isNull(_cursorIndexOfSerialNum)) && (_cursor.isNull(_cursorIndexOfIsPremium)) && (_cursor.isNull(_cursorIndexOfActivationDate)) && (_cursor.isNull(_cursorIndexOfColor)))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpSerialNum;
                _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
                final boolean _tmpIsPremium;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
                _tmpIsPremium = _tmp != 0;
                final String _tmpActivationDate;
                _tmpActivationDate = _cursor.getString(_cursorIndexOfActivationDate);
                final Tracker.Color _tmpColor;
                _tmpColor = TrackerColorConverter.fromIntToColor(_cursor.getInt(_cursorIndexOfColor));
                _tmpTracker = new Tracker(_tmpId,_tmpSerialNum,_tmpIsPremium,_tmpActivationDate,_tmpColor);
              }  else  {
                _tmpTracker = null;
              }
              final Pet _tmpPet;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpPet = _collectionPet.get(_tmpKey_1);
              } else {
                _tmpPet = null;
              }
              _item = new PetAndTracker();
              _item.tracker = _tmpTracker;
              _item.pet = _tmpPet;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the statement stays alive for later reruns until
            // finalize.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getTrackerSerialNumberWithId(final long trackerId) {
    // Returns null both when no row has this id and when the matching row stores a NULL serial.
    final String _sql = "SELECT serialNum FROM TRACKER WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trackerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false on an empty result; if several rows share the id, only the first is
      // read.
      if(_cursor.moveToFirst()) {
        // Index 0 is serialNum, the only selected column.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Replaces each key's null value with the Pet whose trackerId equals that key; keys with no pet
   * stay null.
   */
  private void __fetchRelationshipPetAscomSoltemexCompanionScreensPetManagementModelPet(
      final LongSparseArray<Pet> _map) {
    // No keys means no query.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<Pet> _tmpInnerMap = new LongSparseArray<Pet>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPetAscomSoltemexCompanionScreensPetManagementModelPet(_tmpInnerMap);
          // Copies the chunk's results into the caller's map, overwriting the placeholder nulls
          // for those keys.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Pet>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk left when the key count is not a multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipPetAscomSoltemexCompanionScreensPetManagementModelPet(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns here so the full key set is never bound in one statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per key is appended to the IN list, so the argument count equals the map
    // size.
    _stringBuilder.append("SELECT `id`,`name`,`birthDate`,`profilePicturePath`,`dogPinPath`,`race`,`weight`,`height`,`gender`,`sterilized`,`chipId`,`trackerId` FROM `Pet` WHERE `trackerId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Uses the lenient lookup; if trackerId is absent from the result, no pet can be matched and
      // all values stay null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "trackerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndex(_cursor, "birthDate");
      final int _cursorIndexOfProfilePicturePath = CursorUtil.getColumnIndex(_cursor, "profilePicturePath");
      final int _cursorIndexOfDogPinPath = CursorUtil.getColumnIndex(_cursor, "dogPinPath");
      final int _cursorIndexOfRace = CursorUtil.getColumnIndex(_cursor, "race");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndex(_cursor, "gender");
      final int _cursorIndexOfSterilized = CursorUtil.getColumnIndex(_cursor, "sterilized");
      final int _cursorIndexOfChipId = CursorUtil.getColumnIndex(_cursor, "chipId");
      final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndex(_cursor, "trackerId");
      while(_cursor.moveToNext()) {
        // Pets with a null trackerId cannot belong to any key and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Writes only into keys that were requested, so the map never gains keys of its own.
        if (_map.containsKey(_tmpKey)) {
          final Pet _item_1;
          final long _tmpId;
          // Each absent column falls back to 0 for numbers or null for objects instead of
          // throwing.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpBirthDate;
          if (_cursorIndexOfBirthDate == -1) {
            _tmpBirthDate = null;
          } else {
            _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
          }
          final String _tmpProfilePicturePath;
          if (_cursorIndexOfProfilePicturePath == -1) {
            _tmpProfilePicturePath = null;
          } else {
            _tmpProfilePicturePath = _cursor.getString(_cursorIndexOfProfilePicturePath);
          }
          final String _tmpDogPinPath;
          if (_cursorIndexOfDogPinPath == -1) {
            _tmpDogPinPath = null;
          } else {
            _tmpDogPinPath = _cursor.getString(_cursorIndexOfDogPinPath);
          }
          final String _tmpRace;
          if (_cursorIndexOfRace == -1) {
            _tmpRace = null;
          } else {
            _tmpRace = _cursor.getString(_cursorIndexOfRace);
          }
          final int _tmpWeight;
          if (_cursorIndexOfWeight == -1) {
            _tmpWeight = 0;
          } else {
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
          }
          final int _tmpHeight;
          if (_cursorIndexOfHeight == -1) {
            _tmpHeight = 0;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          final Pet.Sex _tmpGender;
          if (_cursorIndexOfGender == -1) {
            _tmpGender = null;
          } else {
            // Gender and sterilized states are stored as integers and decoded by their converters.
            _tmpGender = SexConverter.fromIntToSex(_cursor.getInt(_cursorIndexOfGender));
          }
          final Pet.Sterilized _tmpSterilized;
          if (_cursorIndexOfSterilized == -1) {
            _tmpSterilized = null;
          } else {
            _tmpSterilized = SterilizedConverter.fromIntToSterilized(_cursor.getInt(_cursorIndexOfSterilized));
          }
          final String _tmpChipId;
          if (_cursorIndexOfChipId == -1) {
            _tmpChipId = null;
          } else {
            _tmpChipId = _cursor.getString(_cursorIndexOfChipId);
          }
          final long _tmpTrackerId;
          if (_cursorIndexOfTrackerId == -1) {
            _tmpTrackerId = 0;
          } else {
            _tmpTrackerId = _cursor.getLong(_cursorIndexOfTrackerId);
          }
          _item_1 = new Pet(_tmpId,_tmpName,_tmpBirthDate,_tmpProfilePicturePath,_tmpDogPinPath,_tmpRace,_tmpWeight,_tmpHeight,_tmpGender,_tmpSterilized,_tmpChipId,_tmpTrackerId);
          // put overwrites, so if several pets share one trackerId, the last one read is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed even if building a Pet throws.
      _cursor.close();
    }
  }
}
