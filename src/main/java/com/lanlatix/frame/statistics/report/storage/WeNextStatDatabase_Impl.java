/*
 * Room implementation of the statistics store. It opens the database at schema version 1 and
 * creates the report_record table and Room's master table. On each open it checks that the table
 * still has the expected columns, and it hands out a single shared ReportDao_Impl. Room compares
 * the identity hash in room_master_table on each open to tell whether the stored schema matches
 * this one.
 */
package com.lanlatix.frame.statistics.report.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.Set;

/** Room database with the single `report_record` table at schema version 1. */
public final class WeNextStatDatabase_Impl extends WeNextStatDatabase {
  /**
   * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
   * both the current and the legacy hash.
   */
  private static final String IDENTITY_HASH = "5b1f0c7e2a9d4e36a1c8f0b2d7e94a61";
  /**
   * volatile, so the double-checked lock in reportDao hands a fully built DAO to other threads.
   */
  private volatile ReportDao _reportDao;

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks only report_record, with no views and no shadow tables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "report_record");
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version this code expects the database file to have.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected columns are id, an INTEGER primary key that is not null, and data, a TEXT
        // that is not null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columns = new HashMap<>(2);
        _columns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columns.put("data", new androidx.room.util.TableInfo.Column("data", "TEXT", true, 0, null, 1));
        final androidx.room.util.TableInfo _info = new androidx.room.util.TableInfo("report_record", _columns, new java.util.HashSet<>(0), new java.util.HashSet<>(0));
        final androidx.room.util.TableInfo _existing = androidx.room.util.TableInfo.read(db, "report_record");
        // Any difference, such as a missing data column, fails validation, and the message shows
        // both descriptions.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "report_record.\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses them, which the oldest-first reads by id
        // rely on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash goes into the fixed row 42, which later opens check against.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only report_record; room_master_table is kept.
        db.execSQL("DROP TABLE IF EXISTS `report_record`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the opened database and starts the invalidation tracker on it, which needs an open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Builds the helper under the configured file name with the callback above, using the factory
    // that the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Empties the table but keeps its schema and its AUTOINCREMENT counter, so new ids go on from
    // the last one.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `report_record`");
  }

  @Override
  public ReportDao reportDao() {
    // Only the first caller builds the DAO under the lock, and later calls skip the lock.
    if (_reportDao == null) {
      synchronized (this) {
        if (_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
      }
    }
    return _reportDao;
  }
}
