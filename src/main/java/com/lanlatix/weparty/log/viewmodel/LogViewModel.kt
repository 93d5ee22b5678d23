/*
 * Uploads log files and asks the server for a user's logs. uploadLog reads the folder on
 * Dispatchers.IO and keeps the files modified within the type's days. It sends them as multipart
 * parts named "files" and emits the response data or the failure. fetchLogs only forwards the uid.
 * Both methods return their LiveData at once and fill it later from viewModelScope.
 */
package com.lanlatix.weparty.log.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.log.api.LogApi
import com.lanlatix.weparty.log.data.UploadLogType
import com.lanlatix.weparty.storage.file.FilePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import platform.ApiResult
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Sends the app's log files (the folder FilePath.logPath) to the server.
 */
class LogViewModel : BaseViewModel() {

    private val logApi by lazy { App.instance.networkService.getService(LogApi::class.java) }

    fun uploadLog(type: UploadLogType): LiveData<ApiResult<Any?>> {
        val ret = ObservableLiveData<ApiResult<Any?>>()
        viewModelScope.launch {
            val parts = withContext(Dispatchers.IO) {
                // ALL's Int.MAX_VALUE days is taken as no limit, so the cutoff is 0 and every file
                // passes. FIVE_DAY gives now minus 432,000,000 ms.
                val since = if (type.days == Int.MAX_VALUE) 0L
                else System.currentTimeMillis() - TimeUnit.DAYS.toMillis(type.days.toLong())
                // listFiles can return null, and orEmpty turns that into no parts; isFile leaves
                // subfolders out.
                File(FilePath.logPath).listFiles().orEmpty()
                    .filter { it.isFile && it.lastModified() >= since }
                    .map { MultipartBody.Part.createFormData("files", it.name, it.asRequestBody(LOG_TYPE)) }
            }
            ret.setValueSafe(
                when (val result = logApi.uploadLog(parts)) {
                    is ApiResult.Success -> ApiResult.Success(result.value.data)
                    is ApiResult.Failure -> result
                }
            )
        }
        return ret
    }

    fun fetchLogs(uid: Long): LiveData<ApiResult<Any?>> {
        val ret = ObservableLiveData<ApiResult<Any?>>()
        viewModelScope.launch {
            ret.setValueSafe(
                when (val result = logApi.fetchUserLog(uid)) {
                    is ApiResult.Success -> ApiResult.Success(result.value.data)
                    is ApiResult.Failure -> result
                }
            )
        }
        return ret
    }

    companion object {
        /**
         * Every log file is sent as raw bytes under this media type.
         */
        private val LOG_TYPE = "application/octet-stream".toMediaType()
    }
}
