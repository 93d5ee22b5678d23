/*
 * Connects a shared music manager to UI observers. The class registers itself as a manager
 * listener at construction and removes itself in onCleared. In between, it turns manager callbacks
 * into pushes on its LiveData fields. Request methods launch on serviceScope, call the manager,
 * log the payload, report a MusicStatEvent and, where they return one, deliver the result through
 * an ObservableLiveData created for that call. Playback controls forward synchronously to the
 * manager. A persisted local playing flag from MusicLocalService is mirrored into
 * bufferingLiveData.
 */
package com.lanlatix.weparty.music.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.media.data.MediaMusicReason
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.module.music.data.MusicPlayMode
import com.lanlatix.weparty.module.music.stat.MusicStatEvent
import com.lanlatix.weparty.music.datasource.local.MusicLocalService
import com.lanlatix.weparty.music.manager.MusicListener
import com.lanlatix.weparty.music.manager.getMusicManager
import app.media.music.MusicPlayerApi
import platform.ApiResult
import musicdata.MusicItem
import kotlinx.coroutines.launch

class MusicViewModel : BaseViewModel(), MusicPlayerApi, MusicListener {

    /**
     * Declared as an EventLiveData; it receives true from onRoomMusicConfigChanged.
     */
    override val isPlayingLiveData: ObservableData<Boolean> = EventLiveData()

    val localMusicList: LiveData<List<MusicItem>> = MutableLiveData()

    val myMusicList: LiveData<List<MusicItem>> = MutableLiveData()

    val localSearchList: LiveData<List<MusicItem>> = MutableLiveData()

    val playlist: LiveData<List<MusicItem>> = MutableLiveData()

    val playProgress: LiveData<Pair<MusicItem, Float>> = MutableLiveData()

    override val playStateLiveData: LiveData<Triple<MusicItem, MediaMusicPlayState, MediaMusicReason>> = MutableLiveData()

    val playModeLiveData: ObservableData<MusicPlayMode> = EventLiveData()

    val timingLiveData: LiveData<Pair<MusicItem, Float>> = MutableLiveData()

    override val bufferingLiveData: LiveData<Boolean> = MutableLiveData()

    /**
     * Lazy, so the local service is created only on the first call to setLocalPlaying or prepare.
     */
    private val musicLocalService by lazy { MusicLocalService() }

    init {
        // Registering in init means callbacks can arrive as soon as the object exists; this pairs
        // with removeListener in onCleared, so the registration spans the view model's lifetime.
        getMusicManager().addListener(this)
    }

    override fun stop() {
        getMusicManager().stop()
    }

    override fun onRoomMusicConfigChanged() {
        // Sends true whatever the new config holds, so observers get a signal to react rather than
        // a playing state.
        isPlayingLiveData.send(true)
    }

    override fun getCurrentMusic(): MusicItem? {
        return getMusicManager().getCurrentMusic()
    }

    override fun onPlayModeChanged(mode: MusicPlayMode) {
        playModeLiveData.send(mode)
    }

    override fun onPlayProgress(musicItem: MusicItem, progress: Float) {
        playProgress.emit(Pair(musicItem, progress), false)
    }

    override fun onPlayStateChanged(
        musicItem: MusicItem,
        state: MediaMusicPlayState,
        reason: MediaMusicReason
    ) {
        playStateLiveData.emit(Triple(musicItem, state, reason), false)
    }

    override fun onMyMusicChanged(list: List<MusicItem>) {
        localSearchList.send(list)
    }

    override fun onMyMusicItemChanged(list: List<MusicItem>) {
        playlist.emit(list, false)
    }

    override fun onLocalMusicChanged(list: List<MusicItem>) {
        localMusicList.send(list)
    }

    override fun onLocalMusicItemChanged(list: List<MusicItem>) {
        myMusicList.emit(list, false)
    }

    public override fun onCleared() {
        super.onCleared()
        // Unregistering here ends the pairing started in init; without it the manager would keep
        // holding this cleared view model as a listener.
        getMusicManager().removeListener(this)
    }

    /**
     * 拿到我的歌单
     */
    fun getMyMusic() {
        // The fetched list is only logged, and nothing is returned to the caller.
        serviceScope.launch {
            val musicItems = getMusicManager().getMyMusic()
            AppLogger.logPayloadTrace("tag_music_list", "getMyMusic", musicItems)
        }
    }

    /**
     * 搜索我的歌单
     */
    fun searchMyMusic(keywords: String): LiveData<ApiResult<List<MusicItem>>> {
        // Each call builds its own ObservableLiveData, so two searches in flight never share a
        // result; the caller must observe the returned object.
        val future = ObservableLiveData<ApiResult<List<MusicItem>>>()
        serviceScope.launch {
            val result = getMusicManager().searchMyMusic(keywords)
            AppLogger.logPayloadTrace("tag_music_list", "searchMyMusic, keywords:$keywords", result)

            MusicStatEvent(MusicStatEvent.Action.SEARCH_MUSIC).apply {
                contentStat.set(keywords)
                // Success with no items reports EMPTY, and Success with items reports SUCCESS.
                // Anything else reports FAILED. For example, a search for "abc" that returns 0
                // items is reported as EMPTY, not FAILED.
                resultStat.set(
                    if (result is ApiResult.Success) {
                        if (result.data.isEmpty()) CommonEventValue.Result.EMPTY else CommonEventValue.Result.SUCCESS
                    } else {
                        CommonEventValue.Result.FAILED
                    }
                )
                // An error code is attached only when the result is a Failure.
                if (result is ApiResult.Failure) {
                    errorStat.set(result.error.statError)
                }
                sourceStat.set(MusicStatEvent.SearchSource.MY_MUSIC)
            }.reportNow()

            // The statistics event is reported before observers receive the result.
            future.send(result)
        }
        return future
    }

    /**
     * 拿到本地歌曲
     */
    fun getLocalMusic(refresh: Boolean): LiveData<ApiResult<List<MusicItem>>> {
        val future = ObservableLiveData<ApiResult<List<MusicItem>>>()
        serviceScope.launch {
            val result = getMusicManager().getLocalMusic(refresh)
            AppLogger.logPayloadTrace("tag_music_list", "getLocalMusic, refresh:$refresh", result)
            future.send(result)
        }
        return future
    }

    /**
     * 搜索本地歌曲
     */
    fun searchLocalMusic(keywords: String): LiveData<ApiResult<List<MusicItem>>> {
        val future = ObservableLiveData<ApiResult<List<MusicItem>>>()
        // Follows the same steps as searchMyMusic; only the search call and the reported source
        // differ.
        serviceScope.launch {
            val result = getMusicManager().searchLocalMusic(keywords)
            AppLogger.logPayloadTrace("tag_music_list", "searchLocalMusic, keywords:$keywords", result)

            MusicStatEvent(MusicStatEvent.Action.SEARCH_MUSIC).apply {
                contentStat.set(keywords)
                resultStat.set(
                    if (result is ApiResult.Success) {
                        if (result.data.isEmpty()) CommonEventValue.Result.EMPTY else CommonEventValue.Result.SUCCESS
                    } else {
                        CommonEventValue.Result.FAILED
                    }
                )
                if (result is ApiResult.Failure) {
                    errorStat.set(result.error.statError)
                }
                sourceStat.set(MusicStatEvent.SearchSource.LOCAL_MUSIC)
            }.reportNow()

            future.send(result)
        }
        return future
    }

    /**
     * 添加歌曲到我的歌单
     */
    fun addToMyMusic(item: MusicItem): LiveData<ApiResult<Any>> {
        val future = ObservableLiveData<ApiResult<Any>>()
        serviceScope.launch {
            val result = getMusicManager().addToMyMusic(item)
            AppLogger.logPayloadTrace("tag_music_list", "addToMyMusic, item:$item", result)

            MusicStatEvent(MusicStatEvent.Action.ADD_MUSIC).apply {
                nameStat.set(item.name)
                // Unlike the searches, adding has no EMPTY case: any Success is SUCCESS, whatever
                // its data.
                resultStat.set(
                    if (result is ApiResult.Success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED
                )
                if (result is ApiResult.Failure) {
                    errorStat.set(result.error.statError)
                }
            }.reportNow()

            future.send(result)
        }
        return future
    }

    /**
     * 删除我的歌单中的某首歌
     */
    fun removeFromMyMusic(item: MusicItem) {
        // No LiveData is returned, so the outcome is visible only through the log and the
        // statistics event.
        serviceScope.launch {
            val result = getMusicManager().removeFromMyMusic(item)
            AppLogger.logPayloadTrace("tag_music_list", "removeFromMyMusic, item:$item", result)

            MusicStatEvent(MusicStatEvent.Action.REMOVE_MUSIC).apply {
                nameStat.set(item.name)
                resultStat.set(
                    if (result is ApiResult.Success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED
                )
                if (result is ApiResult.Failure) {
                    errorStat.set(result.error.statError)
                }
            }.reportNow()
        }
    }

    /**
     * 播放音乐
     */
    fun playMusic(item: MusicItem) {
        getMusicManager().playMusic(item)
        // The play event is reported right after the manager call, with no check of whether
        // playback started.
        MusicStatEvent(MusicStatEvent.Action.PLAY_MUSIC).apply { nameStat.set(item.name) }.reportNow()
    }

    fun clear() {
        getMusicManager().clear()
    }

    fun seekTo(progress: Int) {
        getMusicManager().setVolume(progress)
    }

    fun getLocalMusicCount(): Int {
        return getMusicManager().getPlayingIndex()
    }

    fun getMyMusicCount(): Int {
        return getMusicManager().getCurrentPosition()
    }

    fun getPlaybackPosition(): Float {
        return getMusicManager().getProgress()
    }

    fun getPlayIndex(): Int {
        return getMusicManager().getDuration()
    }

    /**
     * 获取当前播放模式
     */
    fun getCurrentPlayMode(): MusicPlayMode {
        // Reads the mode from the manager at call time; ongoing changes arrive through
        // playModeLiveData.
        return getMusicManager().getPlayMode()
    }

    /**
     * 获取当前播放状态
     */
    fun getCurrentPlayState(): MediaMusicPlayState {
        // A synchronous snapshot; state transitions are pushed through playStateLiveData instead.
        return getMusicManager().getPlayState()
    }

    /**
     * 只有值变化时才通知并保存到本地
     */
    fun setLocalPlaying(value: Boolean) {
        // Nothing is sent or written when the stored value already equals the new one. For
        // example, with true stored, setLocalPlaying(true) returns at once. setLocalPlaying(false)
        // then sends false and stores false.
        if (musicLocalService.getLocalPlaying() == value) return
        // The observers are notified before the new value is persisted.
        bufferingLiveData.send(value)
        musicLocalService.setLocalPlaying(value)
    }

    fun resumePlayback() {
        getMusicManager().resume()
    }

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        getMusicManager().pause()
    }

    /**
     * Satisfies the player interface's pause by delegating to pausePlayback.
     */
    override fun pause() = pausePlayback()

    fun playNext() {
        getMusicManager().release()
    }

    fun setPlaybackPosition(position: Int) {
        getMusicManager().seekTo(position)
    }

    override fun prepare() {
        // Unlike setLocalPlaying, this republishes the stored flag unconditionally, so observers
        // receive the current value even when it has not changed.
        bufferingLiveData.send(musicLocalService.getLocalPlaying())
    }
}
