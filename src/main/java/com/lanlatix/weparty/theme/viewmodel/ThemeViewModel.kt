/*
 * Connects theme screens to themeManager: it checks a video, uploads it with a generated thumbnail
 * (or uploads one image) to the OSS service, then registers the theme, applies it or fetches its
 * resources. The ViewModel registers as a themeManager listener when created and unregisters in
 * onCleared; in between, pushed theme lists and room theme changes flow into two long-lived
 * LiveData fields. Each request-style method returns a new ObservableLiveData and fills it with a
 * single result from a coroutine in viewModelScope. Most failures pass through
 * ErrorMapper.mapError before being published.
 */
package com.lanlatix.weparty.theme.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import platform.ApiResult as Rlt
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.WebViewCallback as VideoUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.imageselect.util.getVideoThumbnail as createThumbnail
import com.lanlatix.weparty.theme.data.DynamicThemeResourceType
import com.lanlatix.weparty.theme.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemePreFetchType
import com.lanlatix.weparty.theme.data.ThemeResource
import com.lanlatix.weparty.theme.data.ThemeVideoInvalidError
import com.lanlatix.weparty.theme.manager.themeManager
import app.network.ErrorMapper
import app.theme.api.ThemeApi
import listener.ThemeRoomListener
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Serves callers through ThemeApi and receives pushes from themeManager through ThemeRoomListener.
 */
class ThemeViewModel : BaseViewModel(), ThemeApi, ThemeRoomListener {
    /**
     * Written only by onThemesChanged and handed out by getDownloadedThemes, so every caller
     * shares the same stream.
     */
    private val _themeListLiveData: LiveData<List<ThemeInfo>> = MutableLiveData()
    /**
     * Written only by onRoomThemeChanged and handed out by getThemeConfig.
     */
    private val _themeConfig: LiveData<ThemeResource> = MutableLiveData()

    init {
        // Pairs with removeListener in onCleared, so a cleared ViewModel stops receiving theme
        // callbacks.
        themeManager.addListener(this)
    }

    override fun fetchThemes(
        videoPath: String,
        payToAdd: Boolean?
    ): LiveData<Rlt<List<ThemeInfo>>> = ObservableLiveData<Rlt<List<ThemeInfo>>>().also { result ->
        viewModelScope.launch(Dispatcher.io) {
            // Work runs on Dispatcher.io because the size, duration and thumbnail steps read the
            // file. Size must fall in (0, 10 MiB]: 10,485,760 bytes passes, 10,485,761 fails, and
            // a size of zero or less is rejected.
            val fileSize = FileUtils.fileSize(videoPath)
            if (fileSize <= 0 || fileSize > 10 * 1024 * 1024) { // 最多10M大小
                publishResult(result, Rlt.Failure(ThemeVideoInvalidError()))
                return@launch
            }
            val durationResult = VideoUtils.getDuration(videoPath)
            // Per the 10s comment, the duration is in milliseconds: 10000 passes and 10001 fails
            // with the same ThemeVideoInvalidError.
            if (durationResult <= 0 || durationResult > 10 * 1000) { // 最多10s
                publishResult(result, Rlt.Failure(ThemeVideoInvalidError()))
                return@launch
            }

            val videoThumbnailResult = createThumbnail(videoPath)
            if (videoThumbnailResult is Rlt.Failure) {
                // The thumbnail failure is published as it is, without going through ErrorMapper.
                publishResult(result, videoThumbnailResult)
                return@launch
            }
            // The Failure case has already returned, so the remaining result is treated as
            // Success.
            val videoThumbnailPath = (videoThumbnailResult as Rlt.Success<String>).data

            // 上传封面
            val cover = async {
                // The cover and video uploads run in parallel, and both are awaited before either
                // result is checked. A cover failure is therefore reported only after the video
                // upload ends, and it wins when both uploads fail.
                App.instance.ossService.upload(
                    UploadFile.LocalFile(
                        filePath = videoThumbnailPath,
                        type = UploadFile.FileType.IMAGE
                    )
                )
            }
            // 上传视频
            val video = async {
                App.instance.ossService.upload(
                    UploadFile.LocalFile(
                        filePath = videoPath,
                        type = UploadFile.FileType.VIDEO
                    )
                )
            }
            // 封面上传结果
            val coverResult = cover.await()
            // 视频上传结果
            val videoResult = video.await()

            // 封面上传失败
            if (coverResult is Rlt.Failure) {
                publishResult(result, Rlt.Failure(ErrorMapper.mapError(coverResult.error)))
                return@launch
            }

            // 视频上传失败
            if (videoResult is Rlt.Failure) {
                publishResult(result, Rlt.Failure(ErrorMapper.mapError(videoResult.error)))
                return@launch
            }
            // The thumbnail file is deleted here, after both uploads have succeeded.
            FileUtils.deleteFile(videoThumbnailPath)

            val coverUrl = (coverResult as Rlt.Success<String>).data
            val videoUrl = (videoResult as Rlt.Success<String>).data

            // payToAdd is passed through unchanged, including null.
            val resultData = themeManager.addTheme(coverUrl, videoUrl, payToAdd)
            val newResultData = when (resultData) {
                is Rlt.Success -> resultData
                is Rlt.Failure -> Rlt.Failure(ErrorMapper.mapError(resultData.error))
            }
            publishResult(result, newResultData)
        }
    }

    override fun getThemeConfig(): LiveData<ThemeResource> = _themeConfig

    override fun onRoomThemeChanged(themeResource: ThemeResource) {
        // Called by themeManager when the room theme changes; the new resource goes straight to
        // the shared config LiveData.
        publishValue(_themeConfig, themeResource, false)
    }

    override fun preFetchTheme(type: ThemePreFetchType?) {
        // Only delegates; no result is published to the caller.
        themeManager.preFetchTheme(type)
    }

    override fun onCleared() {
        super.onCleared()
        themeManager.removeListener(this)
    }

    override fun useTheme(themeInfo: ThemeInfo): LiveData<Rlt<Any>> = ObservableLiveData<Rlt<Any>>().also { result ->
        viewModelScope.launch {
            val resultData = themeManager.updateRoomThemeInfo(themeInfo)
            when (resultData) {
                is Rlt.Success -> publishResult(result, resultData)
                is Rlt.Failure -> publishResult(result, Rlt.Failure(ErrorMapper.mapError(resultData.error)))
            }
        }
    }

    override fun onThemesChanged(themes: List<ThemeInfo>) {
        publishResult(_themeListLiveData, themes)
    }

    override fun getThemeResourceUrl(themeResUrl: String, dynamicThemeResourceType: DynamicThemeResourceType): LiveData<Rlt<String>> =
        ObservableLiveData<Rlt<String>>().also { result ->
            viewModelScope.launch {
                // On success, the String result from suspendDownloadTheme is published unchanged;
                // only failures are mapped.
                val resultData = themeManager.suspendDownloadTheme(themeResUrl, dynamicThemeResourceType)
                when (resultData) {
                    is Rlt.Success -> publishResult(result, resultData)
                    is Rlt.Failure -> publishResult(result, Rlt.Failure(ErrorMapper.mapError(resultData.error)))
                }
            }
        }

    /**
     * Static-image variant with no size or duration checks: one image upload, then addTheme with
     * an empty video URL.
     */
    override fun fetchThemesFresh(
        imgPath: String,
        payToAdd: Boolean?
    ): LiveData<Rlt<List<ThemeInfo>>> = ObservableLiveData<Rlt<List<ThemeInfo>>>().also { result ->
        viewModelScope.launch {
            // 上传封面
            val uploadFile = UploadFile.LocalFile(
                filePath = imgPath,
                type = UploadFile.FileType.IMAGE
            )
            val coverResult = App.instance.ossService.upload(uploadFile)
            // 封面上传失败
            if (coverResult is Rlt.Failure) {
                val resultData = Rlt.Failure(ErrorMapper.mapError(coverResult.error))
                publishResult(result, resultData)
                // Both the early failure and the final result are logged under the same tag and
                // label.
                AppLogger.logPayloadTrace("tag_theme", "addStaticTheme", resultData)
                return@launch
            }
            val coverUrl = (coverResult as Rlt.Success<String>).data
            val resultData = themeManager.addTheme(coverUrl, "", payToAdd)
            val newResultData = when (resultData) {
                is Rlt.Success -> resultData
                is Rlt.Failure -> Rlt.Failure(ErrorMapper.mapError(resultData.error))
            }
            publishResult(result, newResultData)
            AppLogger.logPayloadTrace("tag_theme", "addStaticTheme", newResultData)
        }
    }

    override fun downloadTheme(themeId: Long): LiveData<Rlt<Any>> = ObservableLiveData<Rlt<Any>>().also { result ->
        viewModelScope.launch {
            // The themeManager.deleteTheme result is published raw, without ErrorMapper.
            publishResult(result, themeManager.deleteTheme(themeId))
        }
    }

    /**
     * Returns the same shared list stream that onThemesChanged fills.
     */
    override fun getDownloadedThemes(): LiveData<List<ThemeInfo>> = _themeListLiveData
}
