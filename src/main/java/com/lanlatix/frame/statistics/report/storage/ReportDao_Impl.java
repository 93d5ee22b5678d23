/*
 * Runs the record store's SQL directly on the report_record table. Inserts keep JSON text, reads
 * return records oldest first by id, and deletes remove sent records by id or all at once. Writes
 * go through the open helper's writable database.
 */
package com.lanlatix.frame.statistics.report.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

/** ReportDao on the report_record table of WeNextStatDatabase. */
public final class ReportDao_Impl implements ReportDao {
  private final RoomDatabase __db;

  public ReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  private SupportSQLiteDatabase writable() {
    return __db.getOpenHelper().getWritableDatabase();
  }

  @Override
  public void insert(ReportRecord record) {
    final ContentValues _values = new ContentValues();
    // An id of 0 is left out so that SQLite assigns the next one. A set id replaces any row that
    // already has it.
    if (record.getId() != 0) {
      _values.put("id", record.getId());
    }
    _values.put("data", record.getData());
    writable().insert("report_record", SQLiteDatabase.CONFLICT_REPLACE, _values);
  }

  @Override
  public List<ReportRecord> getEarliest(int size) {
    final List<ReportRecord> _result = new ArrayList<>();
    // Ascending ids put the oldest records first, and LIMIT caps the batch. For example, size 50
    // with 120 kept rows returns the first 50.
    try (Cursor _cursor = __db.query("SELECT id, data FROM report_record ORDER BY id ASC LIMIT ?", new Object[] {size})) {
      while (_cursor.moveToNext()) {
        _result.add(new ReportRecord(_cursor.getLong(0), _cursor.getString(1)));
      }
    }
    return _result;
  }

  @Override
  public List<Long> getAllIds() {
    final List<Long> _result = new ArrayList<>();
    try (Cursor _cursor = __db.query("SELECT id FROM report_record ORDER BY id ASC", null)) {
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getLong(0));
      }
    }
    return _result;
  }

  @Override
  public void deleteByIds(List<Long> ids) {
    // An empty list would give an invalid IN () clause, so the method returns early.
    if (ids.isEmpty()) {
      return;
    }
    final StringBuilder _sql = new StringBuilder("DELETE FROM report_record WHERE id IN (");
    // One placeholder per id, so three ids give IN (?,?,?).
    for (int i = 0; i < ids.size(); i++) {
      _sql.append(i == 0 ? "?" : ",?");
    }
    _sql.append(")");
    writable().execSQL(_sql.toString(), ids.toArray());
  }

  @Override
  public void clearAll() {
    writable().execSQL("DELETE FROM report_record");
  }
}
