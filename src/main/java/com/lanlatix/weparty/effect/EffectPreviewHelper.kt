package com.lanlatix.weparty.effect

import android.content.Intent

interface EffectPreviewHelper {

    /**
     * Stores the URL and its options, then shows it at once. An empty URL shows nothing.
     */
    fun setURL(
        previewUrl: String,
        type: EffectAnimType? = null,
        intent: Intent? = null,
        fragmentManager: androidx.fragment.app.FragmentManager? = null,
        config: EffectConfig? = null
    )

    fun setMedal(
        medal: String?,
        type: EffectAnimType? = null,
        intent: Intent? = null,
        fragmentManager: androidx.fragment.app.FragmentManager? = null,
        mute: Boolean? = true
    )

    interface PlayCallback {
        fun onPlayStart()
        fun onPlayEnd()
        // Checked on attach to decide whether playback starts.
        fun shouldPlay(): Boolean
    }
}
