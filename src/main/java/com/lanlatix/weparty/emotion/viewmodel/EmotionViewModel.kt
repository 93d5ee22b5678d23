package com.lanlatix.weparty.emotion.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.emotion.EmotionRepository
import app.emotion.callback.EmotionPackageCallback
import app.emotion.data.SendEmotionNotify
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.emotion.manager.getEmotionManager
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionLuckyNumber
import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.RoomNotInRoomError
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The emotion panels' view model over the emotion manager: the packages it lists, sending an
 * emotion in the room (each result an event), and the emotions that arrive in the room.
 */
class EmotionViewModel : BaseViewModel(), EmotionRepository, EmotionPackageCallback {
    private val emotionManager = getEmotionManager()
    private val packages = MutableLiveData<List<EmotionPackage>>()
    private val sendResults = EventLiveData<ApiResult<Boolean>>()
    private val sendEvents = EventLiveData<Pair<EmotionInfo, SendEmotionScene>?>()
    private val arrivedEmotions = EventLiveData<SendEmotionNotify?>()
    private val playedEmotions = EventLiveData<SendEmotionNotify?>()

    init {
        emotionManager.addListener(this)
    }

    override fun onPackagesLoaded(list: List<EmotionPackage>) = packages.postValue(list)

    override fun onSuccess(data: SendEmotionNotify) = arrivedEmotions.emit(data)

    override fun onFailure(data: SendEmotionNotify) = playedEmotions.emit(data)

    /** The result of each emotion sent by [updateEmotionLayout]. */
    override fun isEmotionEnabled(): ObservableData<ApiResult<Boolean>> = sendResults

    /** The result images of the emotion [claim] (downloaded first), [maxConnections] of them from index [offset]. */
    override fun getEmotionPaths(offset: Int, claim: Int, maxConnections: Int): LiveData<ApiResult<List<String>>> {
        val result = MutableLiveData<ApiResult<List<String>>>()
        viewModelScope.launch {
            val emotion = emotionManager.getEmotion(claim, false)
            if (emotion !is ApiResult.Success) return@launch result.send(emotion as ApiResult.Failure)
            val download = emotionManager.suspendDownloadEmotion(emotion.value)
            if (download is ApiResult.Failure) return@launch result.send(download)
            result.send(ApiResult.Success((offset until offset + maxConnections).mapNotNull {
                emotionManager.getEmotionAnimationResultPath(emotion.value, it)
            }))
        }
        return result
    }

    /** Sends the emotion [delayMs], picked in [data], in the room [ttl], to the mic user [timeoutMs] or users [access] if given. */
    override fun sendEmotion(ttl: Long, delayMs: Int, data: SendEmotionScene, timeoutMs: Long?, access: List<Long>?): LiveData<ApiResult<Boolean>> {
        val result = MutableLiveData<ApiResult<Boolean>>()
        viewModelScope.launch { result.send(emotionManager.sendEmotion(ttl, delayMs, 0, timeoutMs, access, data.scene)) }
        return result
    }

    /** Hands [resource] picked in [host] to the observers of [getEmotionSendEvents], which send it. */
    override fun recordEmotionSend(resource: EmotionInfo, host: SendEmotionScene) = sendEvents.emit(resource to host)

    /** The packages: the kept ones at once, then the server's. */
    override fun getEmotionPackages(): LiveData<List<EmotionPackage>> {
        emotionManager.getEmotionPackages(false)
        return packages
    }

    override fun getLuckyNumber(): LiveData<ApiResult<EmotionLuckyNumber>> {
        val result = MutableLiveData<ApiResult<EmotionLuckyNumber>>()
        viewModelScope.launch { result.send(emotionManager.getLuckyNumber()) }
        return result
    }

    override fun getEmotionSendEvents(): ObservableData<Pair<EmotionInfo, SendEmotionScene>?> = sendEvents

    override fun getEmotionInfo(snapshot: Int): LiveData<ApiResult<EmotionInfo>> {
        val result = MutableLiveData<ApiResult<EmotionInfo>>()
        viewModelScope.launch { result.send(emotionManager.getEmotion(snapshot, false)) }
        return result
    }

    /** The emotions sent in the room, once their files are on the device. */
    override fun getBannerEvents(): ObservableData<SendEmotionNotify?> = arrivedEmotions

    /** The emotions whose animation has played. */
    override fun getBannerClicks(): ObservableData<SendEmotionNotify?> = playedEmotions

    /** Sends the emotion [region], picked in the scene [limit], in the room the user is in; the result comes in [isEmotionEnabled]. */
    override fun updateEmotionLayout(region: Int, limit: Int) {
        viewModelScope.launch {
            val roomId = RoomModule.getRoomId()?.toLongOrNull()
                ?: return@launch sendResults.emit(ApiResult.Failure(RoomNotInRoomError()))
            sendResults.emit(emotionManager.sendEmotion(roomId, region, 0, null, null, limit))
        }
    }

    /** A panel shown asks for the packages again. */
    override fun setPanelVisible(uid: Boolean) {
        if (uid) emotionManager.getEmotionPackages(false)
    }

    override fun onCleared() {
        emotionManager.removeListener(this)
        super.onCleared()
    }
}
