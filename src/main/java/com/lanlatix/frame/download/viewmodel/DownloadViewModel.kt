package com.lanlatix.frame.download.viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.frame.download.manager.getDownloadRepository
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import platform.Result2

/** Fetches a screen's resources into a folder: each call's LiveData gets the saved file's path, or the failure. */
class DownloadViewModel : BaseViewModel() {
    fun download(dir: String, url: String, priority: TaskPriority = TaskPriority.NORMAL): LiveData<Result2<String>> {
        val result = ObservableLiveData<Result2<String>>()
        viewModelScope.launch {
            result.send(getDownloadRepository().downloadResource(dir, url, priority))
        }
        return result
    }
}
