/*
 * Serves the music module's calls by passing them to the shared music manager. The exception is
 * getPlayerFor, which hands out the owner's MusicViewModel as the player, so callers with the same
 * owner share one player.
 */
package com.lanlatix.weparty.music

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.media.music.MusicPlayerApi
import com.lanlatix.weparty.module.music.IMusicService
import com.lanlatix.weparty.module.music.data.MusicEntrance
import com.lanlatix.weparty.module.music.data.StopMusicReason
import com.lanlatix.weparty.music.manager.getMusicManager
import com.lanlatix.weparty.music.viewmodel.MusicViewModel

/** The music module's service: the music manager, and the owner's music view model as its player. */
class MusicServiceImpl : IMusicService {

    override fun canEnter(entrance: MusicEntrance?): Boolean = getMusicManager().canEnter(entrance)

    /**
     * ViewModelProvider returns the view model the owner already holds, creating it on the first
     * call.
     */
    override fun getPlayerFor(owner: ViewModelStoreOwner): MusicPlayerApi =
        ViewModelProvider(owner)[MusicViewModel::class.java]

    override fun clear() = getMusicManager().clear()

    override fun stopMusic(reason: StopMusicReason) = getMusicManager().stop(reason)

    override fun release() = getMusicManager().release()

    /**
     * This class is itself the service.
     */
    override fun getService(): IMusicService = this
}
