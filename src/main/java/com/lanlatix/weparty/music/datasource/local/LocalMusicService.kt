/*
 * Reads the device's songs from the media store and keeps the user's own list in the app
 * database's music table. loadMusic queries the content resolver synchronously and builds one
 * MusicItem per cursor row. The my-music methods pass straight through to the DAO.
 */
package com.lanlatix.weparty.music.datasource.local

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import musicdata.MusicItem

/**
 * The music on the device: [loadMusic] reads the device's songs from the media store; the user's
 * own list ("my music") is the music table of the app database.
 */
class LocalMusicService {

    /**
     * A getter, so the DAO is fetched from the app's database on each access.
     */
    private val musicDao get() = App.instance.database.getMusicDao()

    /** The songs on the device, as the media store lists them. */
    fun loadMusic(): List<MusicItem> {
        val list = ArrayList<MusicItem>()
        // The cursor is read by index, so this order must match the indexes below: 0 id, 1 album
        // id, 2 album, 3 title, 4 artist, 5 duration, 6 data.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
        )
        // Only rows with a nonzero IS_MUSIC, sorted by title. A null cursor leaves the list empty.
        AppUtil.getAppContext().contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
            "${MediaStore.Audio.Media.IS_MUSIC} != 0", null, MediaStore.Audio.Media.TITLE
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val albumId = cursor.getLong(1)
                // Opens the album art and closes it at once. The result is true only when a stream
                // opened, and false when it was null or opening threw.
                val hasAlbumIcon = runCatching {
                    AppUtil.getAppContext().contentResolver.openInputStream(
                        ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
                    )?.close() != null
                }.getOrDefault(false)
                // Null text columns become empty strings. Device songs get an empty url and an
                // addTime of 0.
                list.add(
                    MusicItem(
                        id = cursor.getLong(0), albumId = albumId, album = cursor.getString(2) ?: "",
                        name = cursor.getString(3) ?: "", subName = cursor.getString(4) ?: "",
                        duration = cursor.getLong(5), hasAlbumIcon = hasAlbumIcon,
                        path = cursor.getString(6) ?: "", url = "", addTime = 0L,
                    )
                )
            }
        }
        return list
    }

    fun getMyMusic(): List<MusicItem> = musicDao.getAllMusic()

    fun addMyMusic(item: MusicItem) = musicDao.insertMusic(item)

    fun updateMyMusic(item: MusicItem) = musicDao.updateMusic(item)

    fun removeMyMusic(item: MusicItem) = musicDao.deleteMusic(item)
}
