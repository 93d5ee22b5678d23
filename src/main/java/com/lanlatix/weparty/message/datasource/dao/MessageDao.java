/*
 * Reads and writes message_table rows through raw SQL on the writable database. values turns a
 * MessageEntity into a row, and entity turns a row back into one. Reads go through query, which
 * binds the arguments and maps each row. Writes either insert many entities in one transaction,
 * set a single body, or run a SqlStatement supplied by the caller. COLUMNS fixes the order in
 * which entity reads columns by position, so the two must change together.
 */
package com.lanlatix.weparty.message.datasource.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import database.SqlStatement;
import entity.MessageEntity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** MessageOperatorDao on the message_table of MessageDatabase. */
public final class MessageDao implements MessageOperatorDao {
  /**
   * The order must match entity(): position 0 is primaryKey read as a string, 1 is uid read as a
   * long, and so on up to 7, sender, read as a long.
   */
  static final String COLUMNS = "primaryKey, uid, session_id, msg_id, official_1v1_msg_id, msg_body, timestamp, sender";

  /**
   * Rows per page for queryPage; page n skips n × 20 rows.
   */
  private static final int PAGE_SIZE = 20;

  private final RoomDatabase __db;

  public MessageDao(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private SupportSQLiteDatabase writable() {
    return __db.getOpenHelper().getWritableDatabase();
  }

  /**
   * The keys are the table's column names. updateBodies inserts this as the full row.
   */
  static ContentValues values(MessageEntity entity) {
    final ContentValues _values = new ContentValues();
    _values.put("primaryKey", entity.getPrimaryKey());
    _values.put("uid", entity.getUid());
    _values.put("session_id", entity.getSid());
    _values.put("msg_id", entity.getMessageId());
    _values.put("official_1v1_msg_id", entity.getOfficial1V1MessageId());
    _values.put("msg_body", entity.getBody());
    _values.put("timestamp", entity.getMessageTime());
    _values.put("sender", entity.getSender());
    return _values;
  }

  /** Reads a row whose first columns are COLUMNS, from [offset]. */
  static MessageEntity entity(Cursor _cursor, int offset) {
    // Reads by position starting at offset, so an offset of 0 works for a row selected with
    // COLUMNS first.
    return new MessageEntity(_cursor.getString(offset), _cursor.getLong(offset + 1), _cursor.getString(offset + 2),
        _cursor.getLong(offset + 3), _cursor.getLong(offset + 4), _cursor.getString(offset + 5),
        _cursor.getLong(offset + 6), _cursor.getLong(offset + 7));
  }

  private List<MessageEntity> query(String sql, Object[] args) {
    final List<MessageEntity> _result = new ArrayList<>();
    // Closing the cursor through try-with-resources still happens if mapping throws. No matching
    // rows gives an empty list.
    try (Cursor _cursor = writable().query(new SimpleSQLiteQuery(sql, args))) {
      while (_cursor.moveToNext()) {
        _result.add(entity(_cursor, 0));
      }
    }
    return _result;
  }

  /** Stores each message, replacing the stored copy of the same message. */
  @Override
  public void updateBodies(List<MessageEntity> entities) {
    final SupportSQLiteDatabase _db = writable();
    // Runs as one transaction: if any insert throws, endTransaction runs without
    // setTransactionSuccessful and nothing is kept. An empty list commits nothing.
    _db.beginTransaction();
    try {
      for (MessageEntity entity : entities) {
        // CONFLICT_REPLACE deletes any row that clashes on a unique key and inserts this one, so
        // the whole row is rewritten, not only the body.
        _db.insert("message_table", SQLiteDatabase.CONFLICT_REPLACE, values(entity));
      }
      _db.setTransactionSuccessful();
    } finally {
      _db.endTransaction();
    }
  }

  /**
   * The user's messages of a session up to a read offset (message id, then 1v1 message id),
   * newest first, at most [limit].
   */
  @Override
  public List<MessageEntity> queryMessages(long uid, String sessionId, long readOffsetMessageId,
      long official1V1ReadOffset, int limit) {
    // Example: with offset 100 and 1v1 offset 5, this returns every message with msg_id below 100,
    // plus those with msg_id 100 and 1v1 id up to 5.
    return query("SELECT " + COLUMNS + " FROM message_table WHERE uid = ? AND session_id = ? AND (msg_id < ?"
        + " OR (msg_id = ? AND official_1v1_msg_id <= ?)) ORDER BY msg_id DESC, official_1v1_msg_id DESC LIMIT ?",
        new Object[] {uid, sessionId, readOffsetMessageId, readOffsetMessageId, official1V1ReadOffset, limit});
  }

  /** The number of stored messages of a session. */
  @Override
  public int countMatching(String sessionId) {
    try (Cursor _cursor = writable().query(new SimpleSQLiteQuery(
        "SELECT COUNT(*) FROM message_table WHERE session_id = ?", new Object[] {sessionId}))) {
      // Returns 0 if the cursor has no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    }
  }

  /** Sets the body of the message with the primary key. */
  @Override
  public void updateColumn(String primaryKey, String body) {
    // Changes nothing if no row has this primary key.
    writable().execSQL("UPDATE message_table SET msg_body = ? WHERE primaryKey = ?", new Object[] {body, primaryKey});
  }

  /** Runs a statement that changes rows, and returns how many it changed. */
  @Override
  public int insertRows(SqlStatement statement) {
    // An empty statement returns 0 without touching the database.
    if (statement.getSql().isEmpty()) {
      return 0;
    }
    final SupportSQLiteStatement _stmt = writable().compileStatement(statement.getSql());
    try {
      // Binds the arguments by position into the compiled statement.
      SimpleSQLiteQuery.bind(_stmt, statement.getArgs());
      return _stmt.executeUpdateDelete();
    } finally {
      // A failure while closing is ignored, so it cannot hide the returned count or an exception
      // from execution.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  /** One page of a session's messages, newest first. */
  @Override
  public List<MessageEntity> queryPage(String sessionId, int page) {
    // Example: page 2 gives LIMIT 20 OFFSET 40, which is rows 41 to 60 by descending msg_id.
    return query("SELECT " + COLUMNS + " FROM message_table WHERE session_id = ? ORDER BY msg_id DESC LIMIT ? OFFSET ?",
        new Object[] {sessionId, PAGE_SIZE, page * PAGE_SIZE});
  }
}
