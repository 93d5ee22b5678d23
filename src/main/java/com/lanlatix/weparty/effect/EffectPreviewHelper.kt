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

    /** Loads an effect into a preview view; also reached as EffectPreviewHelper.load(...). */
    companion object EffectLoader {
        /** Shows [url] in [view] (an image, SVGA or video by its kind); the same URL again is left playing. */
        fun load(view: EffectPreviewView, url: String?) = view.setMedal(url)

        /** Shows [url] in [view], even when it shows it already. */
        fun loadUrl(view: EffectPreviewView, url: String?) = view.setURL(url ?: "")

        /** Shows [url] in [view] as an effect of [type], played as [extraConfig] says. */
        fun play(view: EffectPreviewView, url: String?, type: EffectAnimType?, extraConfig: EffectConfig? = null) =
            view.setURL(url ?: "", type, config = extraConfig)

        /** Shows [url] in [view], played as [config] says. */
        fun loadEffect(view: EffectPreviewView, url: String?, config: EffectConfig? = null) =
            view.setURL(url ?: "", config = config)
    }

    interface PlayCallback {
        fun onPlayStart() {}
        fun onPlayEnd()
        // Checked on attach to decide whether playback starts.
        fun shouldPlay(): Boolean
    }
}
