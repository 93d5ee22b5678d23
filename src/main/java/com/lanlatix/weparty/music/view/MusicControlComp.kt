/*
 * Drives the music panel's player bar from the activity-scoped MusicViewModel. Clicks on play,
 * mode, close and volume call the view model or the music manager, and a drag on the progress bar
 * seeks once the touch ends. Three LiveData streams (play state, progress and play mode) redraw
 * the bar. onCreate also draws the current mode and song directly. Progress is handled as a
 * fraction of the song's duration, which is read from the music manager on every redraw. The
 * volume control is a popup that is built anew on each tap.
 */
package com.lanlatix.weparty.music.view

import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.module.music.data.MusicPlayMode
import com.lanlatix.weparty.music.R
import com.lanlatix.weparty.music.manager.getMusicManager
import com.lanlatix.weparty.music.viewmodel.MusicViewModel
import music.ui.binding.MusicPlayerBarBinding
import music.ui.binding.MusicVolumeBinding
import musicdata.MusicItem

/**
 * The music panel's player bar: the current song, its time and progress (dragging seeks), play
 * and pause, the play mode, the volume and closing the music.
 */
class MusicControlComp(lifecycleOwner: LifecycleOwner, private val binding: MusicPlayerBarBinding) :
    ViewComponent(lifecycleOwner) {

    /**
     * Scoped to the host activity, so any other view that asks the same activity for
     * MusicViewModel gets this instance. It is lazy because the host activity is only needed on
     * first use, which is in onCreate.
     */
    private val musicViewModel by lazy { ViewModelProvider(requireHostActivity())[MusicViewModel::class.java] }

    override fun onCreate() {
        super.onCreate()
        binding.playButton.setOnClickListener {
            // A stopped player has nothing to resume, so STOP starts the current song again
            // through playMusic. With no current song the tap does nothing.
            when (musicViewModel.getCurrentPlayState()) {
                MediaMusicPlayState.PLAYING -> musicViewModel.pausePlayback()
                MediaMusicPlayState.PAUSED -> musicViewModel.resumePlayback()
                MediaMusicPlayState.STOP -> musicViewModel.getCurrentMusic()?.let { musicViewModel.playMusic(it) }
            }
        }
        binding.playModeButton.setOnClickListener { getMusicManager().switchPlayMode() }
        binding.playCloseButton.setOnClickListener { musicViewModel.stop() }
        binding.playVolumeButton.setOnClickListener { showVolume() }
        // The bar works in percent: 0 to 100 maps onto the song's duration, both when drawing and
        // when seeking.
        binding.progressBar.max = 100
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Seeks only when the drag ends, not on every change. For example, a duration of
            // 200000 with the thumb at 25 seeks to 200000 * 25 / 100 = 50000.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                musicViewModel.setPlaybackPosition(getMusicManager().getDuration() * seekBar.progress / 100)
            }
        })

        // The third part of the play state is not used here.
        musicViewModel.playStateLiveData.observe(viewLifecycleOwner) { (item, state, _) -> showSong(item, state) }
        musicViewModel.playProgress.observe(viewLifecycleOwner) { (_, progress) -> showProgress(progress) }
        musicViewModel.playModeLiveData.observe(viewLifecycleOwner) { showPlayMode(it) }
        // Reads the mode and the song straight from the view model as well, so the bar does not
        // depend on the streams already holding a value.
        showPlayMode(musicViewModel.getCurrentPlayMode())
        val current = musicViewModel.getCurrentMusic()
        // With no current song the whole bar is hidden. showSong makes it visible again when a
        // play state arrives.
        if (current == null) binding.root.isVisible = false else showSong(current, musicViewModel.getCurrentPlayState())
    }

    private fun showSong(item: MusicItem, state: MediaMusicPlayState) {
        binding.root.isVisible = true
        binding.musicNameView.text = item.name
        binding.playButton.setImageResource(
            if (state == MediaMusicPlayState.PLAYING) R.drawable.music_pause_green_40_ic else R.drawable.music_play_green_40_ic
        )
        // A stopped song shows zero progress. Otherwise the position is taken as a fraction of the
        // duration.
        showProgress(if (state == MediaMusicPlayState.STOP) 0f else musicViewModel.getPlaybackPosition())
    }

    /**
     * progress is a fraction from 0 to 1. With 0.25 and a duration of 240000, the bar shows 25 and
     * the elapsed text formats 60000.
     */
    private fun showProgress(progress: Float) {
        val duration = getMusicManager().getDuration().toLong()
        binding.progressBar.progress = (progress * 100).toInt()
        binding.playTimeView.text = TimeUtils.formatCountdown((duration * progress).toLong())
        binding.durationView.text = TimeUtils.formatCountdown(duration)
    }

    /**
     * Each play mode has its own icon. The when must cover every mode, so a new mode needs an icon
     * here.
     */
    private fun showPlayMode(mode: MusicPlayMode) {
        binding.playModeButton.setImageResource(
            when (mode) {
                MusicPlayMode.ORDER -> R.drawable.music_play_order_white_24_ic
                MusicPlayMode.RANDOM -> R.drawable.music_play_random_white_24_ic
                MusicPlayMode.CYCLE -> R.drawable.music_play_cycle_white_24_ic
            }
        )
    }

    /**
     * Builds a fresh volume view and popup on each tap, starting from the manager's current volume
     * as a percent.
     */
    private fun showVolume() {
        val volumeBinding = MusicVolumeBinding.inflate(android.view.LayoutInflater.from(binding.root.context))
        val volume = getMusicManager().getVolume()
        volumeBinding.volumeSeekBar.max = 100
        volumeBinding.volumeSeekBar.progress = volume
        volumeBinding.volumeRateView.text = "$volume%"
        volumeBinding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The label follows every change, but only drags made by the user reach the view
            // model.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                volumeBinding.volumeRateView.text = "$progress%"
                // The view model's seekTo sets the volume.
                if (fromUser) musicViewModel.seekTo(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // -2 means wrap content for both width and height. The popup is focusable and hangs below
        // the volume button.
        PopupWindow(volumeBinding.root, -2, -2, true).showAsDropDown(binding.playVolumeButton)
    }
}
