package app.music.action

import musicdata.MusicItem

/** What a song of the music lists asks for: to be played, or taken out of my music. */
interface MusicActionListener {
    fun onPlayClick(item: MusicItem)

    fun onRemoveClick(item: MusicItem)
}
