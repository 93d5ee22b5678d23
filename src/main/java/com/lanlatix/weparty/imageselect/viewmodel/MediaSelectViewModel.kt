/*
 * Queries the media store on the io dispatcher, merges images and videos newest first, and builds
 * the folder list that folderList gives; the LiveData then carries the folder of everything, and
 * selectFolder switches it.
 */
package com.lanlatix.weparty.imageselect.viewmodel

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.imageselect.model.ImageInfo
import com.lanlatix.weparty.imageselect.model.MediaInfo
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.imageselect.model.VideoInfo
import folder.FolderInfo
import kotlinx.coroutines.launch

/**
 * The device's pictures and videos from its media store, in folders: first one of them all, then
 * one per folder of the device, each newest first. The folder shown is handed out by
 * [folderInfoLiveData].
 */
class MediaSelectViewModel : BaseViewModel() {
    private val folderLiveData = MutableLiveData<FolderInfo>()
    /**
     * Empty until loadMedia has finished, then replaced whole by each load.
     */
    private var folders: List<FolderInfo> = emptyList()

    fun folderInfoLiveData(): LiveData<FolderInfo> = folderLiveData

    fun folderList(): List<FolderInfo> = folders

    /**
     * Any folder is accepted; it need not be one of folders.
     */
    fun selectFolder(folder: FolderInfo) = publishResult(folderLiveData, folder)

    /** Reads the media of [mediaType] and shows the folder of them all. */
    fun loadMedia(mediaType: MediaType) {
        viewModelScope.launch(Dispatcher.io) {
            // Each entry is a modification time paired with a folder name and item, so one sort
            // orders both tables together.
            val media = ArrayList<Pair<Long, Pair<String, MediaInfo>>>()
            // ALL queries both tables, IMAGE only images, VIDEO only videos.
            if (mediaType != MediaType.VIDEO) media += query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false)
            if (mediaType != MediaType.IMAGE) media += query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true)
            media.sortByDescending { it.first }
            val all = media.map { it.second.second }
            // groupBy keeps the order in which names are first met, so folders follow their newest
            // item, and each list's first item is its newest, used as the cover; for example,
            // Camera items at 300 and 100 and a Download item at 200 give Camera, then Download.
            val byFolder = media.groupBy({ it.second.first }, { it.second.second })
                .map { (name, list) -> FolderInfo(name, list.first().uri, list) }
            // With no media the folder of everything has a null cover and an empty list.
            folders = listOf(FolderInfo(ResourceUtils.getString(R.string.image_select_all), all.firstOrNull()?.uri, all)) + byFolder
            publishResult(folderLiveData, folders.first())
        }
    }

    /** The items of one media table: when each was changed, its folder, the item. */
    private fun query(table: Uri, video: Boolean): List<Pair<Long, Pair<String, MediaInfo>>> {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DURATION,
        )
        // A null cursor gives no items.
        val cursor = AppUtil.getContext().contentResolver.query(table, projection, null, null, null) ?: return emptyList()
        return cursor.use { c ->
            val result = ArrayList<Pair<Long, Pair<String, MediaInfo>>>()
            while (c.moveToNext()) {
                // Rows without a file path are skipped.
                val path = c.getString(1) ?: continue
                val uri = ContentUris.withAppendedId(table, c.getLong(0)).toString()
                // Column indices follow the projection: 0 id, 1 path, 2 folder, 3 modified time, 4
                // duration.
                val item = if (video) VideoInfo(path, uri, c.getLong(4)) else ImageInfo(path, uri)
                // A row with no folder name joins the folder named by the empty string.
                result += c.getLong(3) to ((c.getString(2) ?: "") to item)
            }
            result
        }
    }
}
