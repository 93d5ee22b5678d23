/*
 * Implements the Room database for this message store: it builds the open helper that creates,
 * checks and drops three tables (session_table, message_table, del_session_table), and the
 * invalidation tracker that watches those same tables, and it hands out DAO instances. When the
 * helper opens a database file, RoomOpenHelper calls the delegate below: createAllTables for a new
 * file, onValidateSchema to compare the real tables with the expected ones, and onOpen to store
 * the connection and start change tracking. The two volatile DAO fields are the only state shared
 * across threads, and each is built at most once per database instance under this object's lock.
 * Migration support is minimal: no auto migrations, and FTS trigger cleanup before migrations.
 */
package com.lanlatix.weparty.message.datasource;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.lanlatix.weparty.message.datasource.dao.DeleteSessionDao;
import com.lanlatix.weparty.message.datasource.dao.MessageDao;
import com.lanlatix.weparty.message.datasource.dao.MessageDaoMarker;
import com.lanlatix.weparty.message.datasource.dao.MessageEntityDao;
import com.lanlatix.weparty.message.datasource.dao.MessageEntityDao_Impl;
import com.lanlatix.weparty.message.datasource.dao.MessageOperatorDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MessageDatabase_Impl extends MessageDatabase {
  /**
   * Built lazily by messageOperatorDao(). It is volatile so that the unlocked null check there
   * sees a fully constructed DAO published by another thread.
   */
  public volatile MessageOperatorDao _messageOperatorDao;

  /**
   * Built lazily by messageEntityDao(), with the same volatile double-checked pattern as the field
   * above.
   */
  public volatile MessageEntityDao _messageEntityDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 10 given to the delegate is the schema version it reports. The two strings after the
    // delegate are the expected identity hashes. The first one is the same value that
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so running this against a file that already has some
        // tables adds only the missing ones. Only official_1v1_read_offset_msg_id has a DEFAULT,
        // and onValidateSchema expects exactly that default of "0".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_table` (`session_id` TEXT NOT NULL, `from_uid` INTEGER NOT NULL, `uids` TEXT NOT NULL, `read_offset_msg_id` INTEGER NOT NULL, `official_1v1_read_offset_msg_id` INTEGER NOT NULL DEFAULT 0, `latest_msg_info` TEXT, `latest_msg_time` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, PRIMARY KEY(`session_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`primaryKey` TEXT NOT NULL, `uid` INTEGER NOT NULL, `session_id` TEXT NOT NULL, `msg_id` INTEGER NOT NULL, `official_1v1_msg_id` INTEGER NOT NULL, `msg_body` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `sender` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        // Because this index is unique, two message rows with equal uid, session_id, msg_id and
        // official_1v1_msg_id conflict even when their primaryKey values differ.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_table_uid_session_id_msg_id_official_1v1_msg_id` ON `message_table` (`uid`, `session_id`, `msg_id`, `official_1v1_msg_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `del_session_table` (`session_id` TEXT NOT NULL, `latest_msg_id` INTEGER NOT NULL, PRIMARY KEY(`session_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row in room_master_table, so recreating
        // the tables overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1e5d01546433813d9c51e23a0baed96')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped. room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `session_table`");
        _db.execSQL("DROP TABLE IF EXISTS `message_table`");
        _db.execSQL("DROP TABLE IF EXISTS `del_session_table`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The connection is stored and change tracking is set up before the user callbacks run, so
        // a callback can already use the database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // Each Column is given its name, SQL type, NOT NULL flag, primary key position (1 for the
        // key column, 0 otherwise), default value and how it was created. The whole TableInfo must
        // equal what TableInfo.read finds in the file.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSessionTable = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsSessionTable.put("session_id", new androidx.room.util.TableInfo.Column("session_id", "TEXT", true, 1, null, 1));
        _columnsSessionTable.put("from_uid", new androidx.room.util.TableInfo.Column("from_uid", "INTEGER", true, 0, null, 1));
        _columnsSessionTable.put("uids", new androidx.room.util.TableInfo.Column("uids", "TEXT", true, 0, null, 1));
        _columnsSessionTable.put("read_offset_msg_id", new androidx.room.util.TableInfo.Column("read_offset_msg_id", "INTEGER", true, 0, null, 1));
        // Only this column expects a default, "0". A file where the column was added without
        // DEFAULT 0 fails the equality check below.
        _columnsSessionTable.put("official_1v1_read_offset_msg_id", new androidx.room.util.TableInfo.Column("official_1v1_read_offset_msg_id", "INTEGER", true, 0, "0", 1));
        _columnsSessionTable.put("latest_msg_info", new androidx.room.util.TableInfo.Column("latest_msg_info", "TEXT", false, 0, null, 1));
        _columnsSessionTable.put("latest_msg_time", new androidx.room.util.TableInfo.Column("latest_msg_time", "INTEGER", true, 0, null, 1));
        _columnsSessionTable.put("hidden", new androidx.room.util.TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSessionTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSessionTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSessionTable = new androidx.room.util.TableInfo("session_table", _columnsSessionTable, _foreignKeysSessionTable, _indicesSessionTable);
        final androidx.room.util.TableInfo _existingSessionTable = androidx.room.util.TableInfo.read(_db, "session_table");
        // Tables are checked in order: sessions, then messages, then deleted sessions. The first
        // mismatch returns at once with an Expected/Found text, so later tables are not reported.
        if (!_infoSessionTable.equals(_existingSessionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "session_table(com.lanlatix.weparty.message.datasource.entity.SessionEntity).\n"
                  + " Expected:\n" + _infoSessionTable + "\n"
                  + " Found:\n" + _existingSessionTable);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMessageTable = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsMessageTable.put("primaryKey", new androidx.room.util.TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
        _columnsMessageTable.put("uid", new androidx.room.util.TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        _columnsMessageTable.put("session_id", new androidx.room.util.TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
        _columnsMessageTable.put("msg_id", new androidx.room.util.TableInfo.Column("msg_id", "INTEGER", true, 0, null, 1));
        _columnsMessageTable.put("official_1v1_msg_id", new androidx.room.util.TableInfo.Column("official_1v1_msg_id", "INTEGER", true, 0, null, 1));
        _columnsMessageTable.put("msg_body", new androidx.room.util.TableInfo.Column("msg_body", "TEXT", true, 0, null, 1));
        _columnsMessageTable.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsMessageTable.put("sender", new androidx.room.util.TableInfo.Column("sender", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMessageTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMessageTable = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // This must match the CREATE UNIQUE INDEX in createAllTables: same name, unique, the same
        // four columns in the same order, all ascending. Changing one without the other fails
        // validation.
        _indicesMessageTable.add(new androidx.room.util.TableInfo.Index("index_message_table_uid_session_id_msg_id_official_1v1_msg_id", true, Arrays.<String>asList("uid", "session_id", "msg_id", "official_1v1_msg_id"), Arrays.<String>asList("ASC", "ASC", "ASC", "ASC")));
        final androidx.room.util.TableInfo _infoMessageTable = new androidx.room.util.TableInfo("message_table", _columnsMessageTable, _foreignKeysMessageTable, _indicesMessageTable);
        final androidx.room.util.TableInfo _existingMessageTable = androidx.room.util.TableInfo.read(_db, "message_table");
        if (!_infoMessageTable.equals(_existingMessageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "message_table(com.lanlatix.weparty.message.datasource.entity.MessageEntity).\n"
                  + " Expected:\n" + _infoMessageTable + "\n"
                  + " Found:\n" + _existingMessageTable);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDelSessionTable = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsDelSessionTable.put("session_id", new androidx.room.util.TableInfo.Column("session_id", "TEXT", true, 1, null, 1));
        _columnsDelSessionTable.put("latest_msg_id", new androidx.room.util.TableInfo.Column("latest_msg_id", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDelSessionTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDelSessionTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDelSessionTable = new androidx.room.util.TableInfo("del_session_table", _columnsDelSessionTable, _foreignKeysDelSessionTable, _indicesDelSessionTable);
        final androidx.room.util.TableInfo _existingDelSessionTable = androidx.room.util.TableInfo.read(_db, "del_session_table");
        if (!_infoDelSessionTable.equals(_existingDelSessionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "del_session_table(com.lanlatix.weparty.message.datasource.entity.DelSessionEntity).\n"
                  + " Expected:\n" + _infoDelSessionTable + "\n"
                  + " Found:\n" + _existingDelSessionTable);
        }
        // This point is reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before any migration runs. There is no matching
        // work after migration.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }
    }, "c1e5d01546433813d9c51e23a0baed96", "d5bc166f9aa107264eb854fa203d6b2a");
    // The helper is built from the config's context and file name, with the RoomOpenHelper above
    // as its callback. The delegate hooks run when the helper opens the database, not here.
    final SupportSQLiteOpenHelper.Configuration _infoBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_infoBuilder);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared. Only the three named
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session_table","message_table","del_session_table");
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // A new empty list is returned on each call: no auto migrations exist, so the spec map
    // argument is ignored.
    return new ArrayList<androidx.room.migration.Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each key is a DAO class, and each value is the converter list returned by the static method
    // named beside it.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageEntityDao.class, MessageEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageOperatorDao.class, MessageDao.getRequiredConverters());
    _typeConvertersMap.put(MessageDaoMarker.class, DeleteSessionDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MessageEntityDao messageEntityDao() {
    // The fast path reads the volatile field without locking once the DAO exists. The check is
    // repeated inside the lock so two threads racing past the first check still create only one
    // instance.
    if (_messageEntityDao != null) {
      return _messageEntityDao;
    } else {
      synchronized(this) {
        if(_messageEntityDao == null) {
          _messageEntityDao = new MessageEntityDao_Impl(this);
        }
        return _messageEntityDao;
      }
    }
  }

  @Override
  public MessageOperatorDao messageOperatorDao() {
    // Same double-checked creation as messageEntityDao(). The concrete type built for the
    // MessageOperatorDao interface is MessageDao.
    if (_messageOperatorDao != null) {
      return _messageOperatorDao;
    } else {
      synchronized(this) {
        if(_messageOperatorDao == null) {
          _messageOperatorDao = new MessageDao(this);
        }
        return _messageOperatorDao;
      }
    }
  }
}
