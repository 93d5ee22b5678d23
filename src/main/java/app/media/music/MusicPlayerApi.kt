/*
 * Declares a music player contract with prepare, pause and stop, the current MusicItem, and
 * observable playing, buffering and play-state data.
 */
package app.media.music

import androidx.lifecycle.LiveData
import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.media.data.MediaMusicReason
import com.lanlatix.frame.mvvm.livedata.ObservableData
import musicdata.MusicItem

interface MusicPlayerApi {
    fun prepare()
    val isPlayingLiveData: ObservableData<Boolean>
    fun pause()
    val playStateLiveData: LiveData<Triple<MusicItem, MediaMusicPlayState, MediaMusicReason>>
    val bufferingLiveData: LiveData<Boolean>
    fun getCurrentMusic(): MusicItem?
    fun stop()
}
