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

import ssSss5s5S.sSS55SS_2;
import ssSss5s5S.sSs5S55S_2;

/**
 * Room database over session_table, message_table and del_session_table at schema version 10. Each
 * DAO is created lazily and at most once.
 */
public final class MessageDatabase_Impl extends MessageDatabase {
  /**
   * Volatile so the unlocked first read in the accessor sees a fully constructed DAO published by
   * another thread.
   */
  public volatile MessageOperatorDao _messageOperatorDao;

  public volatile MessageEntityDao _messageEntityDao;

  @Override
  @NonNull
  public sSs5S55S_2 createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 10 is the schema version. The hash passed after the delegate must equal the one written
    // into room_master_table below, or the open is rejected.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final sSS55SS_2 _db) {
        // The DEFAULT 0 on official_1v1_read_offset_msg_id must stay in step with the "0" default
        // given for that column during validation.
        _db.Ss55("CREATE TABLE IF NOT EXISTS `session_table` (`session_id` TEXT NOT NULL, `from_uid` INTEGER NOT NULL, `uids` TEXT NOT NULL, `read_offset_msg_id` INTEGER NOT NULL, `official_1v1_read_offset_msg_id` INTEGER NOT NULL DEFAULT 0, `latest_msg_info` TEXT, `latest_msg_time` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, PRIMARY KEY(`session_id`))");
        _db.Ss55("CREATE TABLE IF NOT EXISTS `message_table` (`primaryKey` TEXT NOT NULL, `uid` INTEGER NOT NULL, `session_id` TEXT NOT NULL, `msg_id` INTEGER NOT NULL, `official_1v1_msg_id` INTEGER NOT NULL, `msg_body` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `sender` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        // No two rows may share the same uid, session_id, msg_id and official_1v1_msg_id, even
        // when their primaryKey values differ.
        _db.Ss55("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_table_uid_session_id_msg_id_official_1v1_msg_id` ON `message_table` (`uid`, `session_id`, `msg_id`, `official_1v1_msg_id`)");
        _db.Ss55("CREATE TABLE IF NOT EXISTS `del_session_table` (`session_id` TEXT NOT NULL, `latest_msg_id` INTEGER NOT NULL, PRIMARY KEY(`session_id`))");
        _db.Ss55("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored hash is compared with the helper's expected hash on later opens. Changing
        // either one alone makes the open fail.
        _db.Ss55("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1e5d01546433813d9c51e23a0baed96')");
      }

      @Override
      public void dropAllTables(@NonNull final sSS55SS_2 _db) {
        // Only the data tables are dropped. room_master_table is left in place so createAllTables
        // can overwrite its row.
        _db.Ss55("DROP TABLE IF EXISTS `session_table`");
        _db.Ss55("DROP TABLE IF EXISTS `message_table`");
        _db.Ss55("DROP TABLE IF EXISTS `del_session_table`");
        // Callbacks hear about the destructive migration only after all three tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final sSS55SS_2 _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final sSS55SS_2 _db) {
        // mDatabase is assigned before the invalidation tracker and callbacks run, so they can
        // already query through this instance.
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
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final sSS55SS_2 _db) {
        // Validation rebuilds the expected schema and compares it with what the file holds. Any
        // edit to the CREATE statements must be repeated here. In each entry, true marks NOT NULL,
        // 1 marks the primary-key column, and the text value is the column default.
        final HashMap<String, S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2> _columnsSessionTable = new HashMap<String, S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2>(8);
        _columnsSessionTable.put("session_id", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("session_id", "TEXT", true, 1, null, 1));
        _columnsSessionTable.put("from_uid", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("from_uid", "INTEGER", true, 0, null, 1));
        _columnsSessionTable.put("uids", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("uids", "TEXT", true, 0, null, 1));
        _columnsSessionTable.put("read_offset_msg_id", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("read_offset_msg_id", "INTEGER", true, 0, null, 1));
        _columnsSessionTable.put("official_1v1_read_offset_msg_id", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("official_1v1_read_offset_msg_id", "INTEGER", true, 0, "0", 1));
        _columnsSessionTable.put("latest_msg_info", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("latest_msg_info", "TEXT", false, 0, null, 1));
        _columnsSessionTable.put("latest_msg_time", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("latest_msg_time", "INTEGER", true, 0, null, 1));
        _columnsSessionTable.put("hidden", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("hidden", "INTEGER", true, 0, null, 1));
        final HashSet<S5Ssss55.Ss55sSsSs_2.s5SS55s55_2> _foreignKeysSessionTable = new HashSet<S5Ssss55.Ss55sSsSs_2.s5SS55s55_2>(0);
        final HashSet<S5Ssss55.Ss55sSsSs_2.Ss55sSsSs_3> _indicesSessionTable = new HashSet<S5Ssss55.Ss55sSsSs_2.Ss55sSsSs_3>(0);
        final S5Ssss55.Ss55sSsSs_2 _infoSessionTable = new S5Ssss55.Ss55sSsSs_2("session_table", _columnsSessionTable, _foreignKeysSessionTable, _indicesSessionTable);
        final S5Ssss55.Ss55sSsSs_2 _existingSessionTable = S5Ssss55.Ss55sSsSs_2.sss55SSsS5(_db, "session_table");
        // The check stops at the first table that differs, so later tables are not inspected in
        // that pass.
        if (!_infoSessionTable.equals(_existingSessionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "session_table(com.lanlatix.weparty.message.datasource.entity.SessionEntity).\n"
                  + " Expected:\n" + _infoSessionTable + "\n"
                  + " Found:\n" + _existingSessionTable);
        }
        final HashMap<String, S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2> _columnsMessageTable = new HashMap<String, S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2>(8);
        _columnsMessageTable.put("primaryKey", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("primaryKey", "TEXT", true, 1, null, 1));
        _columnsMessageTable.put("uid", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("uid", "INTEGER", true, 0, null, 1));
        _columnsMessageTable.put("session_id", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("session_id", "TEXT", true, 0, null, 1));
        _columnsMessageTable.put("msg_id", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("msg_id", "INTEGER", true, 0, null, 1));
        _columnsMessageTable.put("official_1v1_msg_id", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("official_1v1_msg_id", "INTEGER", true, 0, null, 1));
        _columnsMessageTable.put("msg_body", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("msg_body", "TEXT", true, 0, null, 1));
        _columnsMessageTable.put("timestamp", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsMessageTable.put("sender", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("sender", "INTEGER", true, 0, null, 1));
        final HashSet<S5Ssss55.Ss55sSsSs_2.s5SS55s55_2> _foreignKeysMessageTable = new HashSet<S5Ssss55.Ss55sSsSs_2.s5SS55s55_2>(0);
        final HashSet<S5Ssss55.Ss55sSsSs_2.Ss55sSsSs_3> _indicesMessageTable = new HashSet<S5Ssss55.Ss55sSsSs_2.Ss55sSsSs_3>(1);
        // The name, uniqueness, column order and ASC ordering must match the CREATE UNIQUE INDEX
        // statement exactly, or validation fails.
        _indicesMessageTable.add(new S5Ssss55.Ss55sSsSs_2.Ss55sSsSs_3("index_message_table_uid_session_id_msg_id_official_1v1_msg_id", true, Arrays.<String>asList("uid", "session_id", "msg_id", "official_1v1_msg_id"), Arrays.<String>asList("ASC", "ASC", "ASC", "ASC")));
        final S5Ssss55.Ss55sSsSs_2 _infoMessageTable = new S5Ssss55.Ss55sSsSs_2("message_table", _columnsMessageTable, _foreignKeysMessageTable, _indicesMessageTable);
        final S5Ssss55.Ss55sSsSs_2 _existingMessageTable = S5Ssss55.Ss55sSsSs_2.sss55SSsS5(_db, "message_table");
        if (!_infoMessageTable.equals(_existingMessageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "message_table(com.lanlatix.weparty.message.datasource.entity.MessageEntity).\n"
                  + " Expected:\n" + _infoMessageTable + "\n"
                  + " Found:\n" + _existingMessageTable);
        }
        final HashMap<String, S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2> _columnsDelSessionTable = new HashMap<String, S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2>(2);
        _columnsDelSessionTable.put("session_id", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("session_id", "TEXT", true, 1, null, 1));
        _columnsDelSessionTable.put("latest_msg_id", new S5Ssss55.Ss55sSsSs_2.sss55SSsS5_2("latest_msg_id", "INTEGER", true, 0, null, 1));
        final HashSet<S5Ssss55.Ss55sSsSs_2.s5SS55s55_2> _foreignKeysDelSessionTable = new HashSet<S5Ssss55.Ss55sSsSs_2.s5SS55s55_2>(0);
        final HashSet<S5Ssss55.Ss55sSsSs_2.Ss55sSsSs_3> _indicesDelSessionTable = new HashSet<S5Ssss55.Ss55sSsSs_2.Ss55sSsSs_3>(0);
        final S5Ssss55.Ss55sSsSs_2 _infoDelSessionTable = new S5Ssss55.Ss55sSsSs_2("del_session_table", _columnsDelSessionTable, _foreignKeysDelSessionTable, _indicesDelSessionTable);
        final S5Ssss55.Ss55sSsSs_2 _existingDelSessionTable = S5Ssss55.Ss55sSsSs_2.sss55SSsS5(_db, "del_session_table");
        if (!_infoDelSessionTable.equals(_existingDelSessionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "del_session_table(com.lanlatix.weparty.message.datasource.entity.DelSessionEntity).\n"
                  + " Expected:\n" + _infoDelSessionTable + "\n"
                  + " Found:\n" + _existingDelSessionTable);
        }
        // The check passes only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(@NonNull final sSS55SS_2 _db) {
      }

      @Override
      public void onPreMigrate(@NonNull final sSS55SS_2 _db) {
        S5Ssss55.S5sSss5Ss5_2.S5sSss5Ss5(_db);
      }
    }, "c1e5d01546433813d9c51e23a0baed96", "d5bc166f9aa107264eb854fa203d6b2a");
    // The helper is built from the configured context and database name, with the open callback
    // above handling create, migrate and validate.
    final sSs5S55S_2.S5sSss5Ss5_2 _infoBuilder = sSs5S55S_2.S5sSss5Ss5_2.sss55SSsS5(config.context).SSSsS(config.name).s5SS55s55(_openCallback).S5sSss5Ss5();
    final sSs5S55S_2 _helper = config.sqliteOpenHelperFactory.sss55SSsS5(_infoBuilder);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for changes to these three tables. A new table must be added
    // here to be tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session_table","message_table","del_session_table");
  }

  @Override
  @NonNull
  public List<domino.action.S5sSss5Ss5_2> getAutoMigrations(
      @NonNull final Map<Class<? extends sSSSsssS5s.sss55SSsS5_2>, sSSSsssS5s.sss55SSsS5_2> autoMigrationSpecs) {
    // No automatic migrations are supplied, so moving away from version 10 must be handled outside
    // this list.
    return new ArrayList<domino.action.S5sSss5Ss5_2>();
  }

  @Override
  @NonNull
  public Set<Class<? extends sSSSsssS5s.sss55SSsS5_2>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends sSSSsssS5s.sss55SSsS5_2>> _autoMigrationSpecs = new HashSet<Class<? extends sSSSsssS5s.sss55SSsS5_2>>();
    return _autoMigrationSpecs;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO type; each entry lists the type converters that DAO needs supplied.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageEntityDao.class, MessageEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageOperatorDao.class, MessageDao.getRequiredConverters());
    _typeConvertersMap.put(MessageDaoMarker.class, DeleteSessionDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MessageEntityDao messageEntityDao() {
    // Double-checked locking: the fast path skips the lock once a DAO exists. The second null
    // check inside the lock stops two threads from each creating one.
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
    // Same lazy, single-instance pattern as messageEntityDao(), backed by a MessageDao.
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
