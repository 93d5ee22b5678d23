/*
 * Wraps MediaRecorder for one take at a time. setOutputPath and setMaxDuration come before start,
 * which builds, prepares and starts a new recorder, marks the take as begun and starts a 100 ms
 * progress tick on the main thread. stop ends the take, keeps its length, cancels the tick and
 * releases the recorder. The recorder's own max-duration event runs that same stop and then the
 * recorded callback. The callbacks are plain fields, read at the moment each event happens.
 */
package com.lanlatix.frame.audio.recorder

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.lanlatix.frame.log.AppLogger

/**
 * Records the microphone into an AAC file. While it records, the progress callback hears the
 * share of the longest take done (0..100); a take that reaches the longest length stops by itself
 * and is handed to the recorded callback.
 */
class InnerMediaRecorder {
    private var recorder: MediaRecorder? = null
    private var outputPath: String? = null
    private var maxDuration = 0
    private var startedAt = 0L
    private var duration = 0L
    private var onStart: (() -> Unit)? = null
    private var onStop: (() -> Unit)? = null
    private var onRecorded: (() -> Unit)? = null
    private var onProgress: ((Int) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())

    var isRecording = false
        private set

    /**
     * Reposts itself every 100 ms while recording. Each tick reports the elapsed time as a share
     * of maxDuration, held at 100: for example, 15000 ms of 60000 gives 25. With no maximum set it
     * reports nothing and stops ticking.
     */
    private val progressTick = object : Runnable {
        override fun run() {
            if (!isRecording || maxDuration <= 0) return
            val elapsed = SystemClock.elapsedRealtime() - startedAt
            onProgress?.invoke((elapsed * 100 / maxDuration).toInt().coerceAtMost(100))
            handler.postDelayed(this, 100L)
        }
    }

    fun setOutputPath(path: String) {
        outputPath = path
    }

    /** The longest take, in milliseconds. */
    fun setMaxDuration(millis: Int) {
        maxDuration = millis
    }

    /** The last take's length in milliseconds. */
    fun getDuration(): Long = duration

    fun start() {
        // Without an output path nothing starts and no callback runs.
        val path = outputPath ?: return
        try {
            // The inner also stores the recorder before it is configured, so the catch below can
            // release one that failed in prepare or start.
            recorder = MediaRecorder().also { recorder = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                if (maxDuration > 0) setMaxDuration(maxDuration)
                setOnInfoListener { _, what, _ ->
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        // Runs the ordinary stop, so the stop callback fires before the recorded
                        // one.
                        this@InnerMediaRecorder.stop()
                        onRecorded?.invoke()
                    }
                }
                prepare()
                start()
            }
        } catch (e: Exception) {
            AppLogger.e("InnerMediaRecorder", "cannot record to $path", e)
            recorder?.release()
            recorder = null
            return
        }
        isRecording = true
        startedAt = SystemClock.elapsedRealtime()
        onStart?.invoke()
        handler.post(progressTick)
    }

    fun stop() {
        // A second stop, or a stop after a failed start, does nothing.
        if (!isRecording) return
        isRecording = false
        duration = SystemClock.elapsedRealtime() - startedAt
        handler.removeCallbacks(progressTick)
        // MediaRecorder.stop throws when no audio was captured; the error is logged and the
        // recorder is still released below.
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            AppLogger.e("InnerMediaRecorder", "stopped with no audio", e)
        }
        recorder?.release()
        recorder = null
        onStop?.invoke()
    }

    fun release() {
        stop()
        recorder?.release()
        recorder = null
    }

    fun setOnStartCallback(callback: () -> Unit) {
        onStart = callback
    }

    fun setOnStopCallback(callback: () -> Unit) {
        onStop = callback
    }

    fun setOnRecordedCallback(callback: () -> Unit) {
        onRecorded = callback
    }

    fun setOnProgressCallback(callback: (Int) -> Unit) {
        onProgress = callback
    }
}
