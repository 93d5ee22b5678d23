/*
 * Keeps a song when its name or subName contains the keywords, case-sensitively; empty keywords
 * keep every song.
 */
package com.lanlatix.weparty.music.manager

import musicdata.MusicItem

private class MyMusicSearchFilter(private val keywords: String) : (MusicItem) -> Boolean {
    override fun invoke(it: MusicItem): Boolean {
        return it.name.contains(keywords) || it.subName.contains(keywords)
    }
}
