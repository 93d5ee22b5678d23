/*
 * Manages room music state: the local library list, the "my music" list with its id set, and an
 * id-keyed map of items. Both lists hold the map's MusicItem objects, so a playing or inMyMusic
 * flag set once shows in both. Playback commands join the room channel, then drive
 * MediaMusicPlayer. Player callbacks for the current path update the flags, advance by play mode,
 * and reach MusicListener instances through addFrameTask. Most changes run inside launch or
 * withContext(coroutineContext). Leaving the room stops playback and clears everything, and a
 * parsed MusicConfig from global config gates canEnter.
 */
package com.lanlatix.weparty.music.manager

import android.util.Log
import com.lanlatix.frame.base.CommonCollectionElementAddExistError
import com.lanlatix.frame.base.CommonCollectionElementRemoveNoExistError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.media.MediaMusicPlayer
import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.media.data.MediaMusicReason
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.music.data.MusicEntrance
import com.lanlatix.weparty.module.music.data.MusicPlayMode
import com.lanlatix.weparty.module.music.data.StopMusicReason
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.music.constant.MusicNoExistError
import com.lanlatix.weparty.music.datasource.local.LocalMusicService
import com.lanlatix.weparty.room.data.JoinChannelReason
import com.lanlatix.weparty.room.data.LeaveChannelReason
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import musicconfig.MusicConfig
import musicdata.MusicItem
import room.protocol.FlowStateInfo
import app.room.listener.RoomListener

/**
 * Takes commands as MusicPlayer, player callbacks as media.listener.MusicListener, room entry and
 * exit as RoomListener, and room music config as GlobalConfigListener.
 */
class MusicManager : BaseFrame<MusicListener>(), MusicPlayer, media.listener.MusicListener, RoomListener,
    GlobalConfigListener {

    companion object {
        // 播放模式设置顺序是对应关系
        private val playModes = arrayOf(
            MusicPlayMode.ORDER,
            MusicPlayMode.RANDOM,
            MusicPlayMode.CYCLE
        )
    }

    /**
     * The init block calls setListener on this, so the player is created as soon as the manager is
     * constructed.
     */
    private val musicMediaService: MediaMusicPlayer by lazy { MediaMusicPlayer() }
    private val musicLocalService: LocalMusicService by lazy { LocalMusicService() }

    /**
     * Rebuilt by getLocalMusic, and each entry is the instance held in musicItemsById.
     */
    private val localMusicList = ArrayList<MusicItem>()

    /**
     * Newest first: addToMyMusic inserts at index 0 and getMyMusic sorts by addTime descending.
     */
    private val myMusicList = ArrayList<MusicItem>()
    /**
     * Mirrors the ids in myMusicList for membership checks, so it must change together with the
     * list.
     */
    private val myMusicIds = HashSet<Long>()

    // id->MusicItem
    private val musicItemsById = HashMap<Long, MusicItem>()

    /**
     * Set by playMusic. Callbacks compare its path with the player's file path to drop events from
     * other tracks. clear() resets it to null.
     */
    private var currentMusic: MusicItem? = null
    internal var playMode = MusicPlayMode.ORDER
    /**
     * Stays null until a config parses, and a failed parse sets it back to null. canEnter returns
     * false while it is null.
     */
    private var musicConfig: MusicConfig? = null

    /**
     * Milliseconds of the last config refresh request. It starts at 0, so the first
     * refreshMusicConfig call always requests.
     */
    private var lastRefreshTime: Long = 0L

    /**
     * Starts at 40 and is reapplied after every playMusic, so a newly started track uses the last
     * level set.
     */
    private var volumeLevel = 40

    /**
     * Registers with the player, the room module and the config manager, then applies any cached
     * config at once instead of waiting for a callback.
     */
    init {
        musicMediaService.setListener(this)
        RoomModule.addRoomListener(this)
        getGlobalConfigManager().addConfigListener(GlobalConfigType.GLOBAL_ROOM_MUSIC, this)
        getGlobalConfigManager().getConfigList(GlobalConfigType.GLOBAL_ROOM_MUSIC)?.let {
            onConfigGet(GlobalConfigType.GLOBAL_ROOM_MUSIC, it)
        }
    }

    override fun getPlayState(): MediaMusicPlayState {
        return musicMediaService.getPlayState()
    }

    /**
     * Only events for currentMusic's path are handled. STOP clears the playing flag on the shared
     * item, and only ALL_LOOPS_COMPLETED moves to the next track. Every matching state, STOP
     * included, is then forwarded to listeners.
     */
    override fun onMusicPlayStateChanged(filePath: String, state: MediaMusicPlayState, reason: MediaMusicReason) {
        super.onMusicPlayStateChanged(filePath, state, reason)
        launch {
            val musicItem = currentMusic
            if (musicItem == null) {
                AppLogger.logInfoText(
                    "tag_music_play",
                    "onMusicPlayStateChanged, filePath:$filePath, state:$state, reason:$reason, current play music is null",
                )
                return@launch
            }
            if (filePath != musicItem.path) {
                AppLogger.logInfoText(
                    "tag_music_play",
                    "onMusicPlayStateChanged, currPlayMusic$musicItem, filePath:$filePath, state:$state, reason:$reason, current play music not match",
                )
                return@launch
            }
            when (state) {
                MediaMusicPlayState.STOP -> {
                    // Looked up through the map so the flag lands on the instance both lists hold.
                    // After clear() empties the map, no item change is sent.
                    musicItemsById[musicItem.id]?.let {
                        it.playing = false
                        val items = listOf(it)
                        notifyMyMusicItemChanged(items)
                        notifyLocalMusicItemChanged(items)
                    }
                    // A natural end advances by play mode; a STOP with any other reason leaves the
                    // queue where it is.
                    if (reason == MediaMusicReason.ALL_LOOPS_COMPLETED) {
                        playNext(currentMusic)
                    }
                }
                else -> {}
            }
            notifyPlayStateChanged(musicItem, state, reason)
        }
    }

    /**
     * Needs a non-null entrance and a parsed config. The app's version code must not exceed
     * config.appVersion: with appVersion 500, code 500 passes and 501 fails. The user level must
     * be at least config.level, and then the entrance's own switch decides.
     */
    override fun canEnter(entrance: MusicEntrance?): Boolean {
        entrance ?: return false

        musicConfig?.let { config ->
            if (AppVersionInfo.getVersionCode() > config.appVersion) return false

            val selfUserInfo = ProfileModule.getSelfUserInfo() ?: return false
            val level = selfUserInfo.level
            if (level < config.level) return false

            return when (entrance) {
                MusicEntrance.CHAT_MORE_FUNCTION -> config.chatOpen
                MusicEntrance.CLUB_MUSIC_COMP -> config.clubOpen
            }
        }
        return false
    }

    /**
     * The argument is resolved by id to the shared instance, so an unknown id or an empty path
     * does nothing. A failed channel join is logged and ends the call before any flag changes.
     */
    override fun playMusic(musicItem: MusicItem) {
        launch {
            // 播放地址为空不允许播放
            val id = musicItem.id
            val item = musicItemsById[id] ?: return@launch
            if (item.path.isEmpty()) return@launch
            // 加入频道失败则不播放
            val joinResult = RoomModule.joinChannel(JoinChannelReason.PLAY_MUSIC)
            if (joinResult is platform.ApiResult.Failure) {
                AppLogger.logResult("tag_music_play", "play, join channel failed", joinResult)
                return@launch
            }

            val playingUpdated = mutableListOf<MusicItem>()
            // 停止旧 item
            currentMusic?.id?.let {
                musicItemsById[it]?.let { old ->
                    old.playing = false
                    playingUpdated.add(old)
                }
            }

            currentMusic = item
            item.playing = true
            playingUpdated.add(item)

            notifyMyMusicItemChanged(playingUpdated)
            notifyLocalMusicItemChanged(playingUpdated)

            // Volume is set after starting so the stored level applies to the new track.
            musicMediaService.playMusic(item.path)
            musicMediaService.setVolume(volumeLevel)
        }
    }

    override fun pause() {
        launch {
            musicMediaService.pause()
        }
    }

    override fun resume() {
        launch {
            musicMediaService.resume()
        }
    }

    override fun switchPlayMode() {
        launch {
            val index = (playModes.indexOf(playMode) + 1) % playModes.size
            setPlayMode(playModes[index])
        }
    }

    /**
     * isPlaying is read before stop() changes the state. Listeners always get STOP with
     * REAL_STOPPED_BY_USER, whatever the reason. The channel is left only for reasons other than
     * RTC_CHANGED and ROOM_LEAVED.
     */
    override fun stop(reason: StopMusicReason) {
        launch {
            val isPlaying = musicMediaService.getPlayState() != MediaMusicPlayState.STOP
            musicMediaService.stop()
            currentMusic?.let {
                notifyPlayStateChanged(it, MediaMusicPlayState.STOP, MediaMusicReason.REAL_STOPPED_BY_USER)
            }

            if (reason != StopMusicReason.RTC_CHANGED && reason != StopMusicReason.ROOM_LEAVED) {
                RoomModule.leaveChannel(LeaveChannelReason.CLOSE_MUSIC)
            }
            // Only this branch clears the playing flag here; for other reasons it stays as it was
            // unless a player STOP callback clears it.
            if (reason == StopMusicReason.RTC_CHANGED && isPlaying) {
                // RTC 切换时刷新播放状态
                val music = currentMusic ?: return@launch
                music.playing = false
                val items = listOf(music)
                notifyMyMusicItemChanged(items)
                notifyLocalMusicItemChanged(items)
            }
        }
    }

    override fun getCurrentMusic(): MusicItem? {
        return currentMusic
    }

    /** The place of the current song in my music, -1 when it is not there. */
    override fun getPlayingIndex(): Int = myMusicList.indexOf(currentMusic)

    override fun clearQueue() = clear()

    /**
     * INITIATIVE is neither RTC_CHANGED nor ROOM_LEAVED, so releasing also leaves the channel.
     */
    override fun release() = stop(StopMusicReason.INITIATIVE)

    override suspend fun fetchMyMusic(): platform.ApiResult<List<MusicItem>> = getMyMusic()

    override suspend fun fetchMyMusic(force: Boolean): platform.ApiResult<List<MusicItem>> {
        // Clearing first makes getMyMusic skip its cached branch and reload from storage.
        if (force) clearMyMusicList()
        return getMyMusic()
    }

    override fun getPlayMode(): MusicPlayMode {
        return playMode
    }

    override fun getCurrentPosition(): Int {
        return musicMediaService.getPosition()
    }

    override fun setVolume(volume: Int) {
        // Kept so the next playMusic can reapply it. getVolume reads the player's value, not this
        // field.
        volumeLevel = volume
        musicMediaService.setVolume(volume)
    }

    override fun getDuration(): Int {
        return musicMediaService.getDuration()
    }

    override fun getVolume(): Int {
        return musicMediaService.getVolume()
    }

    override fun getProgress(): Float {
        val total = getDuration()
        // Position over duration, for example 30000 / 120000 = 0.25. A zero or negative duration
        // returns 0 instead of dividing.
        return if (total <= 0) 0f else (getCurrentPosition().toFloat() / total)
    }

    /**
     * Filters by current path the same way as the state callback, then forwards the progress with
     * the matched item.
     */
    override fun onMusicProgress(filePath: String, progress: Float) {
        super.onMusicProgress(filePath, progress)
        launch {
            val musicItem = currentMusic
            if (musicItem == null) {
                AppLogger.logInfoText(
                    "tag_music_play",
                    "onMusicPlayProgress, filePath:$filePath, progress:$progress, current play music is null",
                )
                return@launch
            }
            if (filePath != musicItem.path) {
                AppLogger.logInfoText(
                    "tag_music_play",
                    "onMusicPlayProgress, currPlayMusic$musicItem, filePath:$filePath, progress:$progress, current play music not match",
                )
                return@launch
            }
            addFrameTask {
                onPlayProgress(musicItem, progress)
            }
        }
    }

    override suspend fun searchMyMusic(keywords: String): platform.ApiResult<out List<MusicItem>> {
        return withContext(coroutineContext) {
            // Case-insensitive substring match on name or subName, so empty keywords match every
            // item. The result is a new list.
            platform.ApiResult.Success(myMusicList.asSequence().filter {
                it.name.contains(
                    keywords,
                    true
                ) || it.subName.contains(keywords, true)
            }.toList())
        }
    }

    /**
     * Only items already in the map can be added, and a local item whose file is missing fails. A
     * new entry goes to the front, gets inMyMusic and addTime, is persisted on IO, and both lists
     * are notified.
     */
    override suspend fun addToMyMusic(musicItem: MusicItem): platform.ApiResult<out Any> {
        return withContext(coroutineContext) {
            val exist = musicItemsById[musicItem.id]
                ?: return@withContext platform.ApiResult.Failure(MusicNoExistError())
            // 本地音乐文件不存在则不能添加
            if (exist.isLocal && !FileUtils.isFileExists(exist.path)) {
                return@withContext platform.ApiResult.Failure(MusicNoExistError())
            }
            if (!myMusicIds.contains(exist.id)) {
                myMusicIds.add(exist.id)
                myMusicList.add(0, exist)
                exist.inMyMusic = true
                exist.addTime = System.currentTimeMillis()
                withContext(Dispatcher.IO) {
                    musicLocalService.addMyMusic(exist)
                }
                notifyMyMusicChanged()
                notifyLocalMusicChanged()
            } else {
                withContext(Dispatcher.IO) {
                    musicLocalService.updateMyMusic(exist)
                }
                return@withContext platform.ApiResult.Failure(CommonCollectionElementAddExistError())
            }
            platform.ApiResult.Success(Any())
        }
    }

    /**
     * Fails for an unknown id or one not in myMusicIds. Otherwise the entry comes out of the id
     * set, the list and storage, and then the flag is cleared.
     */
    override suspend fun removeFromMyMusic(musicItem: MusicItem): platform.ApiResult<out Any> {
        return withContext(coroutineContext) {
            val exist = musicItemsById[musicItem.id]
                ?: return@withContext platform.ApiResult.Failure(MusicNoExistError())
            if (exist.id !in myMusicIds) {
                return@withContext platform.ApiResult.Failure(CommonCollectionElementRemoveNoExistError())
            }

            myMusicIds.remove(exist.id)
            // Matched by id; if no entry matches, remove(null) leaves the list unchanged.
            val removeExist = myMusicList.firstOrNull { it.id == exist.id }
            myMusicList.remove(removeExist)

            withContext(Dispatcher.IO) {
                musicLocalService.removeMyMusic(exist)
            }

            exist.inMyMusic = false

            notifyMyMusicChanged()
            notifyLocalMusicChanged()
            platform.ApiResult.Success(Any())
        }
    }

    override suspend fun getMyMusic(): platform.ApiResult<out List<MusicItem>> {
        return withContext(coroutineContext) {
            // Any non-empty cache is returned as is, so callers who need a reload use
            // fetchMyMusic(true).
            if (myMusicList.isNotEmpty()) {
                notifyMyMusicChanged()
                return@withContext platform.ApiResult.Success(copyMusicList(myMusicList))
            }
            // The storage query runs on Dispatcher.IO and is awaited at once.
            val myLocalMusicQueryDeferred = async(Dispatcher.IO) {
                musicLocalService.getMyMusic()
            }
            val myMusicResult = myLocalMusicQueryDeferred.await()
            val deleteList = mutableListOf<MusicItem>()
            val badCaseList = mutableListOf<MusicItem>()
            val existItems = mutableListOf<MusicItem>()
            myMusicResult.forEach {
                // Entries whose file no longer exists are removed from storage and kept out of the
                // list.
                if (!FileUtils.isFileExists(it.path)) {
                    badCaseList.add(it)
                } else {
                    existItems.add(it)
                }
            }
            withContext(Dispatcher.IO) {
                // 本地缺失音乐，删除本地数据
                (deleteList + badCaseList).forEach {
                    musicLocalService.removeMyMusic(it)
                }
            }
            val list = existItems.asSequence()
                .sortedByDescending { it.addTime }
                .map { item ->
                    // 更新添加状态
                    val cached = musicItemsById[item.id]
                    // Reusing the cached instance keeps both lists on one object. A newly stored
                    // item keeps the inMyMusic value it was loaded with.
                    if (cached != null) {
                        cached.inMyMusic = true
                        cached
                    } else {
                        musicItemsById[item.id] = item
                        item
                    }
                }.toList()
            // 重新填充列表排序
            clearMyMusicList()
            // Goes through addMyMusicList so myMusicIds is refilled alongside the list.
            addMyMusicList(list)
            notifyMyMusicChanged()

            platform.ApiResult.Success(copyMusicList(myMusicList))
        }
    }

    /**
     * Sends the given items themselves, not a copy, so listeners see the live shared objects.
     */
    private suspend fun notifyMyMusicItemChanged(list: List<MusicItem>) {
        addFrameTask {
            onMyMusicItemChanged(list)
        }
    }

    /**
     * Reloads only when the list is empty or forceRefresh is true. A known id is replaced by the
     * existing map instance, so its playing and inMyMusic flags carry over. Listeners are notified
     * even when nothing was reloaded.
     */
    override suspend fun getLocalMusic(forceRefresh: Boolean): platform.ApiResult<out List<MusicItem>> {
        return withContext(coroutineContext) {
            if (localMusicList.isEmpty() || forceRefresh) {
                val localMusic = withContext(Dispatcher.IO) {
                    musicLocalService.loadMusic()
                }
                localMusicList.clear()
                localMusic.forEach { item ->
                    val cached = musicItemsById[item.id] ?: item.also { musicItemsById[it.id] = it }
                    localMusicList.add(cached)
                }
            }
            notifyLocalMusicChanged()
            platform.ApiResult.Success(copyMusicList(localMusicList))
        }
    }

    override suspend fun searchLocalMusic(keywords: String): platform.ApiResult<out List<MusicItem>> {
        return withContext(coroutineContext) {
            platform.ApiResult.Success(localMusicList.asSequence().filter {
                it.name.contains(keywords, true) || it.subName.contains(keywords, true)
            }.toList())
        }
    }

    /**
     * Calls the player directly, unlike pause and resume, which are launched.
     */
    override fun seekTo(progress: Int) {
        musicMediaService.seekTo(progress)
    }

    /**
     * Resets lists, map, play mode and currentMusic only. It does not stop the player, reset
     * volume, drop musicConfig or notify listeners.
     */
    override fun clear() {
        launch {
            localMusicList.clear()
            myMusicList.clear()
            myMusicIds.clear()
            musicItemsById.clear()
            playMode = MusicPlayMode.ORDER
            currentMusic = null
        }
    }

    private suspend fun notifyLocalMusicItemChanged(list: List<MusicItem>) {
        addFrameTask {
            onLocalMusicItemChanged(list)
        }
    }

    fun setPlayMode(mode: MusicPlayMode) {
        launch {
            // Listeners hear only about a real change of mode.
            if (playMode == mode) return@launch
            playMode = mode
            addFrameTask {
                onPlayModeChanged(playMode)
            }
        }
    }

    private suspend fun notifyLocalMusicChanged() {
        // The snapshot is taken before queuing, so later list changes do not reach this
        // notification.
        val items = copyMusicList(localMusicList)
        addFrameTask {
            onLocalMusicChanged(items)
        }
    }

    /**
     * Clears the list and the id set together to keep them in step.
     */
    private suspend fun clearMyMusicList() {
        withContext(coroutineContext) {
            myMusicList.clear()
            myMusicIds.clear()
        }
    }

    private suspend fun notifyMyMusicChanged() {
        val items = copyMusicList(myMusicList)
        addFrameTask {
            onMyMusicChanged(items)
        }
    }

    private suspend fun notifyPlayStateChanged(musicItem: MusicItem, state: MediaMusicPlayState, reason: MediaMusicReason) {
        addFrameTask {
            onPlayStateChanged(musicItem, state, reason)
        }
    }

    private suspend fun notifyRoomMusicConfigChanged() {
        addFrameTask {
            onRoomMusicConfigChanged()
        }
    }

    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        if (configType != GlobalConfigType.GLOBAL_ROOM_MUSIC) return
        // Only the first string is parsed, and an empty list changes nothing.
        val json = config.firstOrNull() ?: return
        launch {
            // A parse error is logged and stores null, which closes canEnter. Listeners are
            // notified in both cases.
            val parsedConfig: MusicConfig? = try {
                getGson().fromJson(json, object : TypeToken<MusicConfig>() {}.type)
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }
            musicConfig = parsedConfig
            notifyRoomMusicConfigChanged()
        }
    }

    override fun onRoomIn(roomId: Long, flowStateInfo: FlowStateInfo) {
        super.onRoomIn(roomId, flowStateInfo)
        // Entering a room requests a config refresh, subject to the ten-minute throttle.
        refreshMusicConfig()
    }

    override fun refreshMusicConfig() {
        val currentTime = System.currentTimeMillis()
        // 60 * 10 * 1000 = 600000 ms. A call five minutes after the last request is skipped, and
        // one ten minutes or more after it goes through.
        val refreshInterval = 60 * 10 * 1000
        if (currentTime - lastRefreshTime >= refreshInterval) {
            lastRefreshTime = System.currentTimeMillis()
            getGlobalConfigManager().observeConfigList(true, GlobalConfigType.GLOBAL_ROOM_MUSIC)
        }
    }

    override fun onRoomLeaved(roomId: Long, flowStateInfo: FlowStateInfo) {
        // ROOM_LEAVED stops playback without leaving the channel, then all state is cleared.
        stop(StopMusicReason.ROOM_LEAVED)
        clear()
    }

    private suspend fun addMyMusicList(items: List<MusicItem>) {
        withContext(coroutineContext) {
            myMusicList.addAll(items)
            // Re-adds every id after addAll; the set ignores ids already present.
            myMusicList.forEach { myMusicIds.add(it.id) }
        }
    }

    /**
     * Does nothing when my music is empty. CYCLE replays currItem, and a null currItem plays
     * nothing. ORDER plays the entry after currItem with wraparound: with size 3, index 2 gives 0,
     * and an item not in the list gives index -1, so the first entry plays. RANDOM picks any
     * index, the current one included.
     */
    private fun playNext(currItem: MusicItem?) {
        launch {
            val size = myMusicList.size
            if (size == 0) return@launch
            // 列表重复，播放同一首歌
            if (playMode == MusicPlayMode.CYCLE) {
                currItem?.let { playMusic(it) }
                return@launch
            }
            // 列表顺序，循环下一首
            if (playMode == MusicPlayMode.ORDER) {
                val index = myMusicList.indexOf(currItem)
                val nextIndex = (index + 1) % size
                val nextItem = myMusicList[nextIndex]
                // 下一首路径无效，跳过一首
                if (nextItem.path.isEmpty()) {
                    // An empty path is passed over by calling playNext with that item, so the one
                    // after it is tried.
                    playNext(nextItem)
                } else {
                    playMusic(nextItem)
                }
                return@launch
            }
            // 列表随机，播放随机下一首
            if (playMode == MusicPlayMode.RANDOM) {
                val randomIndex = (0 until size).random()
                playMusic(myMusicList[randomIndex])
                return@launch
            }
        }
    }

    /**
     * A shallow copy: callers get their own list, but the MusicItem objects stay shared.
     */
    private suspend fun copyMusicList(list: List<MusicItem>): List<MusicItem> {
        return withContext(coroutineContext) {
            ArrayList(list)
        }
    }
}
