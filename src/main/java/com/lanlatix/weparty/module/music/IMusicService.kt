package com.lanlatix.weparty.module.music

import androidx.lifecycle.ViewModelStoreOwner
import app.media.music.MusicPlayerApi
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.music.data.MusicEntrance
import com.lanlatix.weparty.module.music.data.StopMusicReason

/**
 * @Description 音乐模块对外提供的服务接口
 */
interface IMusicService : BaseService<IMusicService> {

    /**
     * 是否可进入音乐页面
     */
    fun canEnter(entrance: MusicEntrance?): Boolean

    /**
     * 获取 owner 对应的 [MusicPlayerApi]
     * @param owner 持有者
     * @return MusicPlayerApi?
     */
    fun getPlayerFor(owner: ViewModelStoreOwner): MusicPlayerApi?

    /**
     * 清除音乐模块资源
     */
    fun clear()

    /**
     * 停止播放音乐
     */
    fun stopMusic(reason: StopMusicReason)

    /**
     * 释放资源
     */
    fun release()
}
