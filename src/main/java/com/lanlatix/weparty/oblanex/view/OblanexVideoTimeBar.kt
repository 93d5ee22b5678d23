/*
 * A Media3 TimeBar drawn with one inflated SeekBar. The player controller pushes duration,
 * position and buffered position through the setters. Each change writes all three onto the
 * SeekBar as max, progress and secondaryProgress. Scrubbing is reported only when the finger
 * lifts: onStopTrackingTouch hands the SeekBar progress to every registered listener as
 * onScrubStop, with no start or move events. Key increments and ad markers are accepted and
 * ignored.
 */
package com.lanlatix.weparty.oblanex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.C
import androidx.media3.ui.TimeBar
import androidx.media3.ui.TimeBar.OnScrubListener
import com.lanlatix.frame.util.ScreenUtils
import oblanex.view.VideoTimeBarBinding
import java.util.concurrent.CopyOnWriteArraySet

class OblanexVideoTimeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), TimeBar {

    private val binding = VideoTimeBarBinding.inflate(LayoutInflater.from(context), this)
    private var duration: Long = 0L
    private var position: Long = 0L
    private var bufferedPosition: Long = 0L
    /**
     * A set, so adding the same listener twice registers it once; copy-on-write lets a listener
     * remove itself while notifyScrubPosition is iterating.
     */
    private val listeners = CopyOnWriteArraySet<OnScrubListener>()

    init {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // ignore
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // ignore
            }

            // Only the final progress is published, so the player seeks once per drag rather than
            // on every onProgressChanged tick.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    notifyScrubPosition(it.progress.toLong())
                }
            }
        })
    }

    private fun updateViews() {
        // The progress range mirrors the player's time values directly, so the SeekBar progress
        // can be passed back unchanged as a seek position.
        binding.seekBar.max = duration.toInt()
        binding.seekBar.progress = position.toInt()
        binding.seekBar.secondaryProgress = bufferedPosition.toInt()
    }

    override fun addListener(listener: OnScrubListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: OnScrubListener) {
        listeners.remove(listener)
    }

    override fun setKeyTimeIncrement(timeIncrementMs: Long) {
        // ignore
    }

    override fun setKeyCountIncrement(count: Int) {
        // ignore
    }

    override fun setPosition(position: Long) {
        // Skips the redraw when the controller repeats an unchanged value.
        if (this.position == position) {
            return
        }
        this.position = position
        updateViews()
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        if (this.bufferedPosition == bufferedPosition) {
            return
        }
        this.bufferedPosition = bufferedPosition
        updateViews()
    }

    override fun setDuration(duration: Long) {
        if (this.duration == duration) {
            return
        }
        this.duration = duration
        updateViews()
    }

    /**
     * Aims for about one update per dp of bar width, e.g. a 60000 duration on a 300 dp bar gives
     * 200. Before layout (width 0) or with an unknown or zero duration it returns Long.MAX_VALUE,
     * which also avoids dividing by zero.
     */
    override fun getPreferredUpdateDelay(): Long {
        val unitCount = ScreenUtils.pxToDp(binding.seekBar.width)
        return if (unitCount == 0) {
            Long.MAX_VALUE
        } else {
            val duration = duration
            if (duration == 0L || duration == C.TIME_UNSET) {
                Long.MAX_VALUE
            } else {
                duration / unitCount
            }
        }
    }

    override fun setAdGroupTimesMs(adGroupTimesMs: LongArray?, playedAdGroups: BooleanArray?, adGroupCount: Int) {
        // ignore
    }

    private fun notifyScrubPosition(position: Long) {
        // Lets the parent intercept touches again once the drag has ended.
        parent?.requestDisallowInterceptTouchEvent(false)
        invalidate()
        listeners.forEach {
            it.onScrubStop(this, position, false)
        }
    }

    companion object
}
