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

import ssSss5s5S.sSS55SS_2;
import ssSss5s5S.sSs5S55S_2;

/**
 * Room database with a single `music` table at schema version 1. The delegate below creates,
 * validates and drops that table.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked read in getMusicDao sees a fully constructed DAO published by another
   * thread.
   */
  public volatile LocalMusicDataSource musicDao;

  @Override
  @NonNull
  public List<domino.action.S5sSss5Ss5_2> getAutoMigrations(
      @NonNull final Map<Class<? extends sSSSsssS5s.sss55SSsS5_2>, sSSSsssS5s.sss55SSsS5_2> autoMigrationSpecs
      ) {
    return new ArrayList<domino.action.S5sSss5Ss5_2>();
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // `music` is the only observed table. There are no shadow tables or views, so both maps stay
    // empty.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "music");
  }

  @Override
  @NonNull
  public sSs5S55S_2 createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult S55ss5ssS(@NonNull final sSS55SS_2 db) {
        // This map must match the CREATE statement below in name, type, NOT NULL and primary-key
        // position. audioId is the only column with position 1 because it is the key. Any
        // difference makes validation fail on open.
        final HashMap<String, S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2> _columnsMusic = new HashMap<String, S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2>(10);
        _columnsMusic.put("audioId", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("audioId", "INTEGER", true, 1, null, 1));
        _columnsMusic.put("albumId", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("albumId", "INTEGER", true, 0, null, 1));
        _columnsMusic.put("album", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("album", "TEXT", true, 0, null, 1));
        _columnsMusic.put("title", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("title", "TEXT", true, 0, null, 1));
        _columnsMusic.put("artist", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("artist", "TEXT", true, 0, null, 1));
        _columnsMusic.put("duration", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("duration", "INTEGER", true, 0, null, 1));
        _columnsMusic.put("hasAlbumIcon", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("hasAlbumIcon", "INTEGER", true, 0, null, 1));
        _columnsMusic.put("path", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("path", "TEXT", true, 0, null, 1));
        _columnsMusic.put("url", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("url", "TEXT", true, 0, null, 1));
        _columnsMusic.put("addTime", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("addTime", "INTEGER", true, 0, null, 1));
        final HashSet<S5Ssss55.Ss55sSsSs_2.s5SS55s55_2> _foreignKeysMusic = new HashSet<S5Ssss55.Ss55sSsSs_2.s5SS55s55_2>(0);
        final HashSet<S5Ssss55.Ss55sSsSs_2.Ss55sSsSs_3> _indicesMusic = new HashSet<S5Ssss55.Ss55sSsSs_2.Ss55sSsSs_3>(0);
        final S5Ssss55.Ss55sSsSs_2 _infoMusic = new S5Ssss55.Ss55sSsSs_2("music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        final S5Ssss55.Ss55sSsSs_2 _existingMusic = S5Ssss55.Ss55sSsSs_2.sss55SSsS5(db, "music");
        // On mismatch, both the expected and the found schema go into the message, so the
        // differing column can be read from the error.
        if (!_infoMusic.equals(_existingMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "music(com.lanlatix.weparty.module.music.data.MusicItem).\n"
                  + " Expected:\n" + _infoMusic + "\n"
                  + " Found:\n" + _existingMusic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void Ss55sSsSs(@NonNull final sSS55SS_2 db) {
      }

      @Override
      public void sss55SSsS5(@NonNull final sSS55SS_2 db) {
        // Changing this statement also requires changing the column map above and the identity
        // hash, or the schema check rejects the database.
        db.Ss55("CREATE TABLE IF NOT EXISTS `music` (`audioId` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `album` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `duration` INTEGER NOT NULL, `hasAlbumIcon` INTEGER NOT NULL, `path` TEXT NOT NULL, `url` TEXT NOT NULL, `addTime` INTEGER NOT NULL, PRIMARY KEY(`audioId`))");
        db.Ss55("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash. It must stay equal to the first hash passed to
        // RoomOpenHelper below.
        db.Ss55("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd96fd8e8dcb68ba5b597456e1122c0ac')");
      }

      @Override
      public void S5sSss5Ss5(@NonNull final sSS55SS_2 db) {
        // The table is dropped before callbacks run, so they see the schema without `music`.
        db.Ss55("DROP TABLE IF EXISTS `music`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.S5sSss5Ss5(db);
          }
        }
      }

      @Override
      public void s5SS55s55(@NonNull final sSS55SS_2 db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.sss55SSsS5(db);
          }
        }
      }

      @Override
      public void SSSsS(@NonNull final sSS55SS_2 db) {
        // mDatabase and the invalidation tracker are set before callbacks run, so callbacks can
        // already query and observe tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.s5SS55s55(db);
          }
        }
      }

      @Override
      public void sSSSSSs(@NonNull final sSS55SS_2 db) {
        S5Ssss55.S5sSss5Ss5_2.S5sSss5Ss5(db);
      }
    }, "d96fd8e8dcb68ba5b597456e1122c0ac", "383eb2310df183bff9aeed9b5e2afaf5");
    final sSs5S55S_2.S5sSss5Ss5_2 _sqliteConfig = sSs5S55S_2.S5sSss5Ss5_2.sss55SSsS5(config.sss55SSsS5).SSSsS(config.S5sSss5Ss5).s5SS55s55(_openCallback).S5sSss5Ss5();
    final sSs5S55S_2 _helper = config.s5SS55s55.sss55SSsS5(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the music DAO needs, so Room can require them at build time.
    _typeConvertersMap.put(LocalMusicDataSource.class, LocalMusicDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends sSSSsssS5s.sss55SSsS5_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends sSSSsssS5s.sss55SSsS5_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends sSSSsssS5s.sss55SSsS5_2>>();
    return _autoMigrationSpecsSet;
  }

  // Lazily creates the DAO once, with double-checked locking.
  @Override
  public LocalMusicDataSource getMusicDao() {
    if (musicDao != null) {
      return musicDao;
    } else {
      synchronized(this) {
        // Checks again under the lock, because another thread may have created the DAO after the
        // unlocked check.
        if(musicDao == null) {
          musicDao = new LocalMusicDataSource_Impl(this);
        }
        return musicDao;
      }
    }
  }
}
