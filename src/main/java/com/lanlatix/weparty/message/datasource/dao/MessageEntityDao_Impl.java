/*
 * Reads and writes message rows of message_table with hand-built SQL on the Room database's
 * writable SQLite handle, and pairs each row with its SQLite rowid as a MessageRecord. Every read
 * goes through query, which appends rowid to the shared column list and orders by msg_id. Writes
 * turn the record's message into values through MessageDao, and update and delete find the
 * existing row by the record's rowid.
 */
package com.lanlatix.weparty.message.datasource.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import entity.MessageRecord;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** MessageEntityDao on the message_table of MessageDatabase, a record being a row with its row id. */
public final class MessageEntityDao_Impl implements MessageEntityDao {
  private final RoomDatabase __db;

  public MessageEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Each call fetches the writable database from the open helper; reads use it too.
   */
  private SupportSQLiteDatabase writable() {
    return __db.getOpenHelper().getWritableDatabase();
  }

  /**
   * The where text is joined straight into the SQL, so the callers here pass only fixed text with
   * ? placeholders and put their values in args. Rowid comes after the selected columns, so
   * reading it at index 8 lines up only while MessageDao.COLUMNS names eight columns.
   */
  private List<MessageRecord> query(String where, Object[] args) {
    final List<MessageRecord> _result = new ArrayList<>();
    try (Cursor _cursor = writable().query(new SimpleSQLiteQuery(
        "SELECT " + MessageDao.COLUMNS + ", rowid FROM message_table WHERE " + where + " ORDER BY msg_id ASC", args))) {
      while (_cursor.moveToNext()) {
        _result.add(new MessageRecord(_cursor.getLong(8), MessageDao.entity(_cursor, 0)));
      }
    }
    return _result;
  }

  @Override
  public void insert(MessageRecord messageRecord) {
    // Only the message's values are written; on a unique-constraint clash the old row is replaced
    // by this one.
    writable().insert("message_table", SQLiteDatabase.CONFLICT_REPLACE, MessageDao.values(messageRecord.getMessage()));
  }

  @Override
  public void update(MessageRecord messageRecord) {
    writable().update("message_table", SQLiteDatabase.CONFLICT_REPLACE, MessageDao.values(messageRecord.getMessage()),
        "rowid = ?", new Object[] {messageRecord.getRowId()});
  }

  @Override
  public MessageRecord getById(long id) {
    final List<MessageRecord> _result = query("rowid = ?", new Object[] {id});
    // Rowid is unique, so at most one row matches; no match gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void delete(MessageRecord messageRecord) {
    writable().delete("message_table", "rowid = ?", new Object[] {messageRecord.getRowId()});
  }

  @Override
  public List<MessageRecord> listBySession(long sessionId) {
    return query("session_id = ?", new Object[] {String.valueOf(sessionId)});
  }

  @Override
  public void deleteAll(List<MessageRecord> messageRecord) {
    // One delete statement runs per record; an empty list deletes nothing.
    for (MessageRecord record : messageRecord) {
      delete(record);
    }
  }

  /** A conversation is a session under its numeric id. */
  @Override
  public List<MessageRecord> listByConversation(long conversationId) {
    return listBySession(conversationId);
  }
}
