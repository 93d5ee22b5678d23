/*
 * Declares local storage operations for MusicItem records: single and batch insert and delete, an
 * update, and a read of every stored item.
 */
package com.lanlatix.weparty.module.music.datasource.local

import musicdata.MusicItem

interface LocalMusicDataSource {

    /**
     * 插入歌曲
     */
    fun insertMusic(musicItem: MusicItem)

    /**
     * 删除歌曲
     */
    fun deleteMusic(musicItem: MusicItem)

    /**
     * 插入歌曲列表
     */
    fun insertMusicList(musicItems: List<MusicItem>)

    /**
     * 更新歌曲信息
     */
    fun updateMusic(musicItem: MusicItem)

    /**
     * 删除歌曲列表
     */
    fun deleteMusicList(musicItems: List<MusicItem>)

    /**
     * 获取所有歌曲
     */
    fun getAllMusic(): List<MusicItem>

}
