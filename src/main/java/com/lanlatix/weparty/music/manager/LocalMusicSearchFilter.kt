/*
 * Matches a song whose name or subName contains the keywords, case-sensitively; empty keywords
 * match every song.
 */
package com.lanlatix.weparty.music.manager

import musicdata.MusicItem

private class LocalMusicSearchFilter(private val keywords: String) : (MusicItem) -> Boolean {
    override fun invoke(it: MusicItem): Boolean {
        return it.name.contains(keywords) || it.subName.contains(keywords)
    }
}
