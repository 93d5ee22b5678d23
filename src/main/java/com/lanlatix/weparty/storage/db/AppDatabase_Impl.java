/*
 * Implements the app's Room database, which holds a single "music" table. createOpenHelper builds
 * a RoomOpenHelper whose delegate creates, validates and drops that table and passes lifecycle
 * events on to registered callbacks. onOpen stores the open connection and starts the invalidation
 * tracker for "music". getMusicDao hands every caller one shared LocalMusicDataSource_Impl.
 * clearAllTables empties the table inside a transaction, then checkpoints and vacuums the file.
 */
package com.lanlatix.weparty.storage.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.lanlatix.weparty.module.music.datasource.local.LocalMusicDataSource;
import com.lanlatix.weparty.module.music.datasource.local.LocalMusicDataSource_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a thread that passes the unlocked null check in getMusicDao sees a fully built
   * instance published by another thread.
   */
  public volatile LocalMusicDataSource musicDao;

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs
      ) {
    // No auto-migrations are declared, so the list is empty and the supplied spec map goes unused.
    return new ArrayList<androidx.room.migration.Migration>();
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views; the tracker watches
    // only "music".
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "music");
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the schema version. RoomOpenHelper checks the identity hash it is given against
    // the hash stored in room_master_table to detect schema changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // All ten columns are NOT NULL, with no default value. audioId is the only primary-key
        // column, at position 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMusic = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsMusic.put("audioId", new androidx.room.util.TableInfo.Column("audioId", "INTEGER", true, 1, null, 1));
        _columnsMusic.put("albumId", new androidx.room.util.TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
        _columnsMusic.put("album", new androidx.room.util.TableInfo.Column("album", "TEXT", true, 0, null, 1));
        _columnsMusic.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMusic.put("artist", new androidx.room.util.TableInfo.Column("artist", "TEXT", true, 0, null, 1));
        _columnsMusic.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsMusic.put("hasAlbumIcon", new androidx.room.util.TableInfo.Column("hasAlbumIcon", "INTEGER", true, 0, null, 1));
        _columnsMusic.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsMusic.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsMusic.put("addTime", new androidx.room.util.TableInfo.Column("addTime", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMusic = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMusic = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMusic = new androidx.room.util.TableInfo("music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        // The expected TableInfo is compared with one read from the live file, so any change in a
        // column's type, nullability or key makes validation fail.
        final androidx.room.util.TableInfo _existingMusic = androidx.room.util.TableInfo.read(db, "music");
        if (!_infoMusic.equals(_existingMusic)) {
          // The failed result carries both descriptions, so the error Room reports shows exactly
          // where the schemas differ.
          return new RoomOpenHelper.ValidationResult(false, "music(com.lanlatix.weparty.module.music.data.MusicItem).\n"
                  + " Expected:\n" + _infoMusic + "\n"
                  + " Found:\n" + _existingMusic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This SQL must match the TableInfo built in onValidateSchema; otherwise a freshly created
        // database would fail its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `music` (`audioId` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `album` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `duration` INTEGER NOT NULL, `hasAlbumIcon` INTEGER NOT NULL, `path` TEXT NOT NULL, `url` TEXT NOT NULL, `addTime` INTEGER NOT NULL, PRIMARY KEY(`audioId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row holding the identity hash. That hash must equal the
        // one given to RoomOpenHelper, or the next open treats the schema as changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd96fd8e8dcb68ba5b597456e1122c0ac')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the "music" table is dropped. Callbacks are then told that a destructive migration
        // happened.
        db.execSQL("DROP TABLE IF EXISTS `music`");
        // mCallbacks is null when no callbacks were registered, hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker is initialised, so the tracker and later
        // queries use this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room's FTS content-sync triggers are removed before any migration step runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }
    }, "d96fd8e8dcb68ba5b597456e1122c0ac", "383eb2310df183bff9aeed9b5e2afaf5");
    // The database name and this callback come from config. The factory in config decides which
    // helper implementation is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction sits in finally, so if the DELETE fails, nothing is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `music`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file. The cursor is closed at
      // once because only this side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already holds an outer one,
      // endTransaction only ended the nested one, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO class is mapped to the type converters its implementation reports it needs.
    _typeConvertersMap.put(LocalMusicDataSource.class, LocalMusicDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set is empty.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Lazily creates the DAO once, with double-checked locking.
  @Override
  public LocalMusicDataSource getMusicDao() {
    if (musicDao != null) {
      return musicDao;
    } else {
      synchronized(this) {
        // The second check under the lock makes sure that two threads racing past the first check
        // still create only one instance.
        if(musicDao == null) {
          musicDao = new LocalMusicDataSource_Impl(this);
        }
        return musicDao;
      }
    }
  }
}
