/*
 * Stores the user's local music list in the SQLite table music through Room's open helper, turning
 * each MusicItem into ten columns and back. The column mapping in values() and the positional
 * reads in getAllMusic must stay in step. The list methods repeat the single-item insert or delete
 * once per item.
 */
package com.lanlatix.weparty.module.music.datasource.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import musicdata.MusicItem;

/** LocalMusicDataSource on the music table of AppDatabase. */
public final class LocalMusicDataSource_Impl implements LocalMusicDataSource {
  private final RoomDatabase __db;

  public LocalMusicDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private SupportSQLiteDatabase writable() {
    return __db.getOpenHelper().getWritableDatabase();
  }

  /**
   * name goes to title and subName to artist; hasAlbumIcon is stored as 1 or 0, and getAllMusic
   * turns it back with != 0.
   */
  private static ContentValues values(MusicItem item) {
    final ContentValues _values = new ContentValues();
    _values.put("audioId", item.getId());
    _values.put("albumId", item.getAlbumId());
    _values.put("album", item.getAlbum());
    _values.put("title", item.getName());
    _values.put("artist", item.getSubName());
    _values.put("duration", item.getDuration());
    _values.put("hasAlbumIcon", item.getHasAlbumIcon() ? 1 : 0);
    _values.put("path", item.getPath());
    _values.put("url", item.getUrl());
    _values.put("addTime", item.getAddTime());
    return _values;
  }

  @Override
  public void insertMusic(MusicItem musicItem) {
    // CONFLICT_REPLACE drops any row that clashes on a unique or primary key before inserting, so
    // storing a song again overwrites it instead of failing.
    writable().insert("music", SQLiteDatabase.CONFLICT_REPLACE, values(musicItem));
  }

  @Override
  public void deleteMusic(MusicItem musicItem) {
    // Matches on audioId only; an item with no stored row deletes nothing.
    writable().delete("music", "audioId = ?", new Object[] {musicItem.getId()});
  }

  @Override
  public void insertMusicList(List<MusicItem> musicItems) {
    // Each item is its own statement with no enclosing transaction, so if one throws, the items
    // before it stay written.
    for (MusicItem item : musicItems) {
      insertMusic(item);
    }
  }

  @Override
  public void updateMusic(MusicItem musicItem) {
    writable().update("music", SQLiteDatabase.CONFLICT_REPLACE, values(musicItem), "audioId = ?",
        new Object[] {musicItem.getId()});
  }

  @Override
  public void deleteMusicList(List<MusicItem> musicItems) {
    for (MusicItem item : musicItems) {
      deleteMusic(item);
    }
  }

  @Override
  public List<MusicItem> getAllMusic() {
    final List<MusicItem> _result = new ArrayList<>();
    // Column indexes 0 to 9 line up with the constructor arguments below; try-with-resources
    // closes the cursor, and an empty table gives an empty list.
    try (Cursor _cursor = __db.query("SELECT audioId, albumId, album, title, artist, duration, hasAlbumIcon, path, url, addTime FROM music", null)) {
      while (_cursor.moveToNext()) {
        _result.add(new MusicItem(_cursor.getLong(0), _cursor.getLong(1), _cursor.getString(2),
            _cursor.getString(3), _cursor.getString(4), _cursor.getLong(5), _cursor.getInt(6) != 0,
            _cursor.getString(7), _cursor.getString(8), _cursor.getLong(9)));
      }
    }
    return _result;
  }
}
