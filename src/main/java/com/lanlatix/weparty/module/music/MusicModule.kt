/*
 * Gives the rest of the app one fixed object for the music feature: each IMusicService call on
 * MusicModule is forwarded to whatever getService() returns. emptyService() supplies an
 * implementation that does nothing, refuses entry and has no player, so callers need no null
 * checks of their own.
 */
package com.lanlatix.weparty.module.music

import androidx.lifecycle.ViewModelStoreOwner
import app.media.music.MusicPlayerApi
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.weparty.module.music.data.MusicEntrance
import com.lanlatix.weparty.module.music.data.StopMusicReason

/**
 * @Description 音乐模块功能入口
 */
object MusicModule : BaseDynamicModule<IMusicService>(IMusicService::class), IMusicService {

    override fun getModuleName(): String = "music"

    /**
     * Every member here does nothing or returns false or null, so code that reaches it treats the
     * music feature as unavailable.
     */
    override fun emptyService(): IMusicService {
        return object : IMusicService {
            override fun canEnter(entrance: MusicEntrance?): Boolean = false

            override fun getPlayerFor(owner: ViewModelStoreOwner): MusicPlayerApi? = null

            override fun clear() {
            }

            override fun stopMusic(reason: StopMusicReason) {
            }

            /**
             * Returns null, while MusicModule dereferences its own getService() result directly.
             */
            override fun getService(): IMusicService? = null

            override fun release() {
            }

        }
    }

    override fun canEnter(entrance: MusicEntrance?): Boolean = getService().canEnter(entrance)

    override fun getPlayerFor(owner: ViewModelStoreOwner): MusicPlayerApi? {
        return getService().getPlayerFor(owner)
    }

    override fun clear() {
        getService().clear()
    }

    override fun stopMusic(reason: StopMusicReason) {
        getService().stopMusic(reason)
    }

    override fun release() {
        getService().release()
    }
}
