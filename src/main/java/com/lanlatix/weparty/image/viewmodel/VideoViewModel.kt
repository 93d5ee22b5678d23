package com.lanlatix.weparty.image.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.download.manager.getDownloadRepository
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.storage.file.FilePath
import kotlinx.coroutines.launch
import platform.ApiResult

/** The video preview's view model: a network video is played from the copy fetched into the video cache. */
class VideoViewModel : BaseViewModel() {

    /** The local path of [url]'s video, fetched once (a copy already there is reused); null when it can't be had. */
    fun resolveUrl(url: String): LiveData<String?> {
        val result = MutableLiveData<String?>()
        viewModelScope.launch {
            val dir = FilePath.videoDir()
            val download = if (dir == null) null else getDownloadRepository().downloadResource(dir, url, TaskPriority.HIGH)
            updateLiveData(result, (download as? ApiResult.Success)?.data, false)
        }
        return result
    }
}
