package app.media.music

import androidx.lifecycle.LiveData
import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.media.data.MediaMusicReason
import com.lanlatix.frame.mvvm.livedata.ObservableData
import musicdata.MusicItem

interface MusicPlayerApi {
    fun prepare()
    fun getIsPlayingLiveData(): ObservableData<Boolean>
    fun pause3()
    /**
     * Each emission carries the item together with its play state and the reason for it.
     */
    fun getPlayStateLiveData(): LiveData<Triple<MusicItem, MediaMusicPlayState, MediaMusicReason>>
    fun getBufferingLiveData(): LiveData<Boolean>
    /**
     * Returns null when no music is current.
     */
    fun getCurrentMusic(): MusicItem?
    fun stop()
}
