/*
 * Callbacks a listener implements to hear of changes to the my-music and local song lists, to
 * playback progress, state and mode, and to the room music config. The notifier classes in this
 * package each wrap one of these calls with the arguments they captured.
 */
package com.lanlatix.weparty.music.manager

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.media.data.MediaMusicReason
import com.lanlatix.weparty.module.music.data.MusicPlayMode
import musicdata.MusicItem

interface MusicListener : BaseListener {
    fun onMyMusicItemChanged(list: List<MusicItem>)

    fun onLocalMusicItemChanged(list: List<MusicItem>)

    fun onMyMusicChanged(list: List<MusicItem>)

    fun onLocalMusicChanged(list: List<MusicItem>)

    fun onPlayProgress(musicItem: MusicItem, progress: Float)

    fun onPlayStateChanged(musicItem: MusicItem, state: MediaMusicPlayState, reason: MediaMusicReason)

    fun onPlayModeChanged(mode: MusicPlayMode)

    fun onRoomMusicConfigChanged()
}
