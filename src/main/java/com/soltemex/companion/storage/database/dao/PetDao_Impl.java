/*
 * Implements PetDao on a Room database by hand-binding SQL for each call. Writes go one of two
 * ways: whole-entity insert, update and delete run through adapters that bind every Pet field in
 * column order, while the fixed statements (pairing, unpairing, clearing) reuse shared compiled
 * statements that each call acquires, binds and releases. Every write is wrapped in its own
 * transaction that is marked successful only after the statement runs and is ended in finally.
 * Reads run a pooled query, look up column indexes by name, and rebuild each row into a Pet, with
 * SexConverter and SterilizedConverter turning stored ints back into the enums they were written
 * from.
 */
package com.soltemex.companion.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.storage.converters.SexConverter;
import com.soltemex.companion.storage.converters.SterilizedConverter;

import java.util.ArrayList;
import java.util.List;

public final class PetDao_Impl implements PetDao {
  /**
   * Every statement, query and transaction in this class runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Pet into the INSERT OR REPLACE statement; the bind indexes must follow the column list
   * in its query.
   */
  private final EntityInsertionAdapter<Pet> __insertionAdapterOfPet;

  /**
   * Deletes by id alone, so the other fields of the Pet passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter<Pet> __deletionAdapterOfPet;

  /**
   * Binds 13 values: the 12 columns, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Pet> __updateAdapterOfPet;

  /**
   * Each of these shared statements is compiled once and reused, so every acquire must be matched
   * by a release, as the finally blocks do.
   */
  private final SharedSQLiteStatement __preparedStmtOfPairPetWithTracker;

  private final SharedSQLiteStatement __preparedStmtOfUnPairWithPetId;

  private final SharedSQLiteStatement __preparedStmtOfUnPairWithTrackerId;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public PetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPet = new EntityInsertionAdapter<Pet>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 binds NULL, so SQLite generates the key. Any other id replaces the stored pet
        // of that id.
        return "INSERT OR REPLACE INTO `Pet` (`id`,`name`,`birthDate`,`profilePicturePath`,`dogPinPath`,`race`,`weight`,`height`,`gender`,`sterilized`,`chipId`,`trackerId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pet value) {
        // Bound even when 0, because the query's nullif turns 0 into NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBirthDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBirthDate());
        }
        // Pets without a picture carry a null path, which the column takes.
        if (value.getProfilePicturePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePicturePath());
        }
        if (value.getDogPinPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDogPinPath());
        }
        if (value.getRace() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRace());
        }
        // Weight and height are written as longs but read back with getInt, so only int values
        // come back unchanged.
        stmt.bindLong(7, value.getWeight());
        stmt.bindLong(8, value.getHeight());
        // The queries below read this column back with SexConverter.fromIntToSex, so the two
        // conversions must stay inverse or a stored gender reads back as something else.
        stmt.bindLong(9, SexConverter.fromSexToInt(value.getGender()));
        // Read back with SterilizedConverter.fromIntToSterilized; the same pairing rule as gender
        // holds.
        stmt.bindLong(10, SterilizedConverter.fromSterilizedToInt(value.getSterilized()));
        if (value.getChipId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChipId());
        }
        // Bound as-is; 0 is the value getUnlinkedPets selects and the unpair statements write.
        stmt.bindLong(12, value.getTrackerId());
      }
    };
    this.__deletionAdapterOfPet = new EntityDeletionOrUpdateAdapter<Pet>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Pet` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pet value) {
        // A pet whose id matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPet = new EntityDeletionOrUpdateAdapter<Pet>(__db) {
      @Override
      public String createQuery() {
        // Matched by id. A pet with no row of that id changes nothing.
        return "UPDATE OR ABORT `Pet` SET `id` = ?,`name` = ?,`birthDate` = ?,`profilePicturePath` = ?,`dogPinPath` = ?,`race` = ?,`weight` = ?,`height` = ?,`gender` = ?,`sterilized` = ?,`chipId` = ?,`trackerId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pet value) {
        // Setting id to the same getId value that the WHERE clause matches keeps the row's key
        // unchanged.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBirthDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBirthDate());
        }
        // Pets without a picture carry a null path, which the column takes.
        if (value.getProfilePicturePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePicturePath());
        }
        if (value.getDogPinPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDogPinPath());
        }
        if (value.getRace() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRace());
        }
        stmt.bindLong(7, value.getWeight());
        stmt.bindLong(8, value.getHeight());
        stmt.bindLong(9, SexConverter.fromSexToInt(value.getGender()));
        stmt.bindLong(10, SterilizedConverter.fromSterilizedToInt(value.getSterilized()));
        if (value.getChipId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChipId());
        }
        stmt.bindLong(12, value.getTrackerId());
        // This 13th value picks the row; with parameter 1 it means a Pet's id cannot be changed
        // through update.
        stmt.bindLong(13, value.getId());
      }
    };
    // The SQL takes trackerId first and id second; pairPetWithTracker binds in that order, not in
    // its parameter order.
    this.__preparedStmtOfPairPetWithTracker = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Pet SET trackerId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnPairWithPetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Pet SET trackerId = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnPairWithTrackerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Pet SET trackerId = 0 WHERE trackerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Pet";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Pet pet) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPet.insert(pet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Pet> pets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All pets go in one transaction, so either every pet is stored or none.
      __insertionAdapterOfPet.insert(pets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Pet pet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed; it is discarded, so an update that matched no
      // pet passes silently.
      __updateAdapterOfPet.handle(pet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void pairPetWithTracker(final long id, final long trackerId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it goes back to the shared slot even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfPairPetWithTracker.acquire();
    int _argIndex = 1;
    // For example pairPetWithTracker(7, 3) binds 3 here and 7 below, setting trackerId to 3 on the
    // pet whose id is 7.
    _stmt.bindLong(_argIndex, trackerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The changed-row count is ignored; an id with no pet changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfPairPetWithTracker.release(_stmt);
    }
  }

  @Override
  public void unPairWithPetId(final long id) {
    __db.assertNotSuspendingTransaction();
    // Binding and running follow the same acquire, bind, transaction, release order as
    // pairPetWithTracker.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnPairWithPetId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnPairWithPetId.release(_stmt);
    }
  }

  @Override
  public void unPairWithTrackerId(final long trackerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnPairWithTrackerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, trackerId);
    __db.beginTransaction();
    try {
      // Every pet on that tracker is unpaired. Tracker rows are not touched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnPairWithTrackerId.release(_stmt);
    }
  }

  @Override
  public void deletePet(final Pet pet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE by the pet's id inside this transaction.
      __deletionAdapterOfPet.handle(pet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every pet row. Tracker rows are not touched by this statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<Pet> getAll() {
    final String _sql = "SELECT * FROM Pet";
    // Taken from Room's query pool with no argument slots and handed back in finally via release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is used as returned rather than copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfProfilePicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicturePath");
      final int _cursorIndexOfDogPinPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dogPinPath");
      final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfSterilized = CursorUtil.getColumnIndexOrThrow(_cursor, "sterilized");
      final int _cursorIndexOfChipId = CursorUtil.getColumnIndexOrThrow(_cursor, "chipId");
      final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerId");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<Pet> _result = new ArrayList<Pet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pet _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBirthDate;
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        final String _tmpProfilePicturePath;
        _tmpProfilePicturePath = _cursor.getString(_cursorIndexOfProfilePicturePath);
        final String _tmpDogPinPath;
        _tmpDogPinPath = _cursor.getString(_cursorIndexOfDogPinPath);
        final String _tmpRace;
        _tmpRace = _cursor.getString(_cursorIndexOfRace);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final Pet.Sex _tmpGender;
        _tmpGender = SexConverter.fromIntToSex(_cursor.getInt(_cursorIndexOfGender));
        final Pet.Sterilized _tmpSterilized;
        _tmpSterilized = SterilizedConverter.fromIntToSterilized(_cursor.getInt(_cursorIndexOfSterilized));
        final String _tmpChipId;
        _tmpChipId = _cursor.getString(_cursorIndexOfChipId);
        final long _tmpTrackerId;
        _tmpTrackerId = _cursor.getLong(_cursorIndexOfTrackerId);
        // The values must follow the order of Pet's constructor parameters, which differs from
        // nothing but must be kept in step if either side changes.
        _item = new Pet(_tmpId,_tmpName,_tmpBirthDate,_tmpProfilePicturePath,_tmpDogPinPath,_tmpRace,_tmpWeight,_tmpHeight,_tmpGender,_tmpSterilized,_tmpChipId,_tmpTrackerId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on success and on a throw
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Pet getPetByName(final String name) {
    final String _sql = "SELECT * FROM Pet WHERE name = ? LIMIT 1";
    // One argument slot, for the name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfProfilePicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicturePath");
      final int _cursorIndexOfDogPinPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dogPinPath");
      final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfSterilized = CursorUtil.getColumnIndexOrThrow(_cursor, "sterilized");
      final int _cursorIndexOfChipId = CursorUtil.getColumnIndexOrThrow(_cursor, "chipId");
      final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerId");
      final Pet _result;
      // Null when no pet has this name. A null name binds NULL, which matches no row.
      if(_cursor.moveToFirst()) {
        final Pet _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBirthDate;
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        final String _tmpProfilePicturePath;
        _tmpProfilePicturePath = _cursor.getString(_cursorIndexOfProfilePicturePath);
        final String _tmpDogPinPath;
        _tmpDogPinPath = _cursor.getString(_cursorIndexOfDogPinPath);
        final String _tmpRace;
        _tmpRace = _cursor.getString(_cursorIndexOfRace);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final Pet.Sex _tmpGender;
        _tmpGender = SexConverter.fromIntToSex(_cursor.getInt(_cursorIndexOfGender));
        final Pet.Sterilized _tmpSterilized;
        _tmpSterilized = SterilizedConverter.fromIntToSterilized(_cursor.getInt(_cursorIndexOfSterilized));
        final String _tmpChipId;
        _tmpChipId = _cursor.getString(_cursorIndexOfChipId);
        final long _tmpTrackerId;
        _tmpTrackerId = _cursor.getLong(_cursorIndexOfTrackerId);
        _item = new Pet(_tmpId,_tmpName,_tmpBirthDate,_tmpProfilePicturePath,_tmpDogPinPath,_tmpRace,_tmpWeight,_tmpHeight,_tmpGender,_tmpSterilized,_tmpChipId,_tmpTrackerId);
        // The row is mapped exactly as in getAll, with the same converters.
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Pet> getUnlinkedPets() {
    // A trackerId of 0 marks a pet without a tracker.
    final String _sql = "SELECT * FROM Pet WHERE trackerId = 0";
    // No argument slots, because the 0 is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfProfilePicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicturePath");
      final int _cursorIndexOfDogPinPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dogPinPath");
      final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfSterilized = CursorUtil.getColumnIndexOrThrow(_cursor, "sterilized");
      final int _cursorIndexOfChipId = CursorUtil.getColumnIndexOrThrow(_cursor, "chipId");
      final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerId");
      // An empty list, not null, when every pet has a tracker or there are no pets.
      final List<Pet> _result = new ArrayList<Pet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pet _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBirthDate;
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        final String _tmpProfilePicturePath;
        _tmpProfilePicturePath = _cursor.getString(_cursorIndexOfProfilePicturePath);
        final String _tmpDogPinPath;
        _tmpDogPinPath = _cursor.getString(_cursorIndexOfDogPinPath);
        final String _tmpRace;
        _tmpRace = _cursor.getString(_cursorIndexOfRace);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final Pet.Sex _tmpGender;
        _tmpGender = SexConverter.fromIntToSex(_cursor.getInt(_cursorIndexOfGender));
        final Pet.Sterilized _tmpSterilized;
        _tmpSterilized = SterilizedConverter.fromIntToSterilized(_cursor.getInt(_cursorIndexOfSterilized));
        final String _tmpChipId;
        _tmpChipId = _cursor.getString(_cursorIndexOfChipId);
        final long _tmpTrackerId;
        _tmpTrackerId = _cursor.getLong(_cursorIndexOfTrackerId);
        // Built as in getAll, so every returned pet carries a trackerId of 0.
        _item = new Pet(_tmpId,_tmpName,_tmpBirthDate,_tmpProfilePicturePath,_tmpDogPinPath,_tmpRace,_tmpWeight,_tmpHeight,_tmpGender,_tmpSterilized,_tmpChipId,_tmpTrackerId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
