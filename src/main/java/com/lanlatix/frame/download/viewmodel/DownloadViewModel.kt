package com.lanlatix.frame.download.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.download.manager.getDownloadRepository
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import platform.ApiResult

/** Downloads a screen's resources while the screen lasts. */
class DownloadViewModel : BaseViewModel() {

    /**
     * Fetches [url] into [dir] (a file already there is reused); the LiveData then holds the saved
     * file's path, or the error.
     */
    fun download(dir: String, url: String, priority: TaskPriority = TaskPriority.NORMAL): LiveData<ApiResult<String>> {
        val result = MutableLiveData<ApiResult<String>>()
        viewModelScope.launch {
            updateLiveData(result, getDownloadRepository().downloadResource(dir, url, priority), false)
        }
        return result
    }

    fun downloadFile(dir: String, url: String, priority: TaskPriority = TaskPriority.NORMAL) = download(dir, url, priority)

    fun enqueue(dir: String, url: String, priority: TaskPriority = TaskPriority.NORMAL) = download(dir, url, priority)
}
