package com.lanlatix.weparty.music.manager

import com.lanlatix.frame.frame.ListenerManager
import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.weparty.module.music.data.MusicEntrance
import com.lanlatix.weparty.module.music.data.MusicPlayMode
import com.lanlatix.weparty.module.music.data.StopMusicReason
import platform.ApiResult
import musicdata.MusicItem

/**
 * Playback control plus my-music and local-music queries; listeners attach through
 * ListenerManager.
 */
interface MusicPlayer : ListenerManager<MusicListener> {

    fun getCurrentPosition(): Int

    fun getDuration(): Int

    fun getPlayingIndex(): Int

    fun getPlayMode(): MusicPlayMode

    fun getPlayState(): MediaMusicPlayState

    fun canEnter(entrance: MusicEntrance?): Boolean

    fun getCurrentMusic(): MusicItem?

    fun getProgress(): Float

    fun playMusic(musicItem: MusicItem)

    fun pause()

    fun resume()

    fun seekTo(position: Int)

    fun clearQueue()

    /**
     * Callers that omit a reason get StopMusicReason.INITIATIVE.
     */
    fun stop(reason: StopMusicReason = StopMusicReason.INITIATIVE)

    fun release()

    fun setVolume(volume: Int)

    /**
     * The overload without force leaves the choice of default behaviour to the implementation.
     */
    suspend fun fetchMyMusic(): ApiResult<List<MusicItem>>

    suspend fun fetchMyMusic(force: Boolean): ApiResult<List<MusicItem>>

    suspend fun searchLocalMusic(keywords: String): ApiResult<List<MusicItem>>

    suspend fun searchMyMusic(keywords: String): ApiResult<List<MusicItem>>

    suspend fun addToMyMusic(musicItem: MusicItem): ApiResult<Any>

    /**
     * These suspending calls report their outcome through ApiResult rather than a plain return
     * value.
     */
    suspend fun removeFromMyMusic(musicItem: MusicItem): ApiResult<Any>

    /** Steps to the next play mode (order, random, cycle, then order again). */
    fun switchPlayMode()

    fun getVolume(): Int

    /** My music, newest first (read from storage the first time). */
    suspend fun getMyMusic(): ApiResult<List<MusicItem>>

    /** The device's songs, read again when [forceRefresh] or not yet read. */
    suspend fun getLocalMusic(forceRefresh: Boolean): ApiResult<List<MusicItem>>

    /** Forgets the lists and the current song. */
    fun clear()

    /** Fetches the room music config again, at most once in ten minutes. */
    fun refreshMusicConfig()
}
