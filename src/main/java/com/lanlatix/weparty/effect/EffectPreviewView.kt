/*
 * Previews an effect URL inside a frame, either as a still picture in a MedalImageView or as an
 * animation in a WeAnimView, each child created on first access. setURL stores the URL, type,
 * intent, fragment manager and config, then replaces the children, and reload replays those stored
 * values. Attaching to a window calls reload unless a PlayCallback declines. Detaching resets the
 * animation but keeps the stored state.
 */
package com.lanlatix.weparty.effect

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.medal.view.MedalImageView
import com.lanlatix.weparty.module.store.StoreModule
import app.ui.utils.isMp4
import app.ui.utils.isSvga
import app.ui.utils.isTcmp4
import app.ui.utils.setVisible

class EffectPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), EffectPreviewHelper {

    var animType: EffectAnimType? = null
    var playingUrl: String? = null
    var previewUrl: String = ""
    var fragmentManager: androidx.fragment.app.FragmentManager? = null
    private var playCallback: EffectPreviewHelper.PlayCallback? = null
    private var config: EffectConfig? = null
    private var intent: Intent? = null

    /**
     * Looks up the animation child by id and creates it only when absent, so repeated reads
     * between removeAllViews calls share one instance; addView supplies FrameLayout params, which
     * are then set to fill the frame and center.
     */
    val weAnim: WeAnimView
        get() {
            val anim =
                this.findViewById<WeAnimView>(R.id.effect_view_we_anim_view) ?: WeAnimView(context).apply {
                    id = R.id.effect_view_we_anim_view
                    this@EffectPreviewView.addView(this)
                    (this.layoutParams as LayoutParams).apply {
                        width = LayoutParams.MATCH_PARENT
                        height = LayoutParams.MATCH_PARENT
                        gravity = Gravity.CENTER
                    }.let {
                        layoutParams = it
                    }
                    bindStoreClick(this)
                }
            return anim
        }

    /**
     * Does nothing unless both the intent and the fragment manager were given to the last setURL.
     */
    private fun openStoreIntent(view: View) {
        val intent = this.intent ?: return
        val fragmentManager = this.fragmentManager ?: return
        StoreModule.handleIntent(intent, fragmentManager)
    }

    private fun setImageView(url: String) {
        val view = medalImageView
        view.setImage(url, false)
    }

    private fun setImageView(resId: Int) {
        val view = medalImageView
        view.setImage(resId, false)
    }

    /**
     * The callbacks read playCallback only when they fire, so a callback set by setViewConfig
     * after playback begins still hears the end.
     */
    fun playWeAnim(url: String, type: EffectAnimType, config: EffectConfig?) {
        weAnim.setUrl(url, type, config, {
            this@EffectPreviewView.playCallback?.onPlayStart()
        }, {
            this@EffectPreviewView.playCallback?.onPlayEnd()
        })
    }

    fun reload() {
        setURL(previewUrl, animType, intent, fragmentManager, config)
    }

    /**
     * The click is bound only when a child is created, so it reflects the intent and fragment
     * manager held at that moment; setURL stores them before it creates children.
     */
    fun bindStoreClick(view: View) {
        if(fragmentManager != null && intent != null){
            view.setOnClickListener(this::openStoreIntent)
        }
    }

    fun releaseViews() {
        this.findViewById<WeAnimView>(R.id.effect_view_we_anim_view)?.apply {
            reset()
        }
        this.findViewById<View>(R.id.effect_view_image)?.apply {
            setVisible(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // With no callback set, the stored effect always replays on attach.
        if (playCallback == null || playCallback?.shouldPlay() == true) {
            reload()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) {
            return
        }
        // Children stay attached; the next setURL removes and rebuilds them.
        releaseViews()
    }

    val medalImageView: MedalImageView
        get() {
            val view =
                this.findViewById<MedalImageView>(R.id.effect_view_image) ?: MedalImageView(context).apply {
                    id = R.id.effect_view_image
                    this@EffectPreviewView.addView(this)
                    (layoutParams as LayoutParams).apply {
                        width = LayoutParams.MATCH_PARENT
                        height = LayoutParams.MATCH_PARENT
                        gravity = Gravity.CENTER
                    }.let {
                        layoutParams = it
                    }
                    bindStoreClick(this)
                }
            return view
        }

    fun setImg(resId: Int) {
        setImageView(resId)
    }


    override fun setMedal(
        medal: String?,
        type: EffectAnimType?,
        intent: Intent?,
        fragmentManager: androidx.fragment.app.FragmentManager?,
        mute: Boolean?
    ) {
        // Skips an unchanged URL, so the effect keeps playing. A null medal never matches the
        // stored string, so it clears every child, including a picture from setImg, before setURL
        // gets an empty URL.
        if (previewUrl == medal) {
            return
        }
        removeAllViews()
        setURL(
            previewUrl = medal ?: "",
            type = type,
            intent = intent,
            fragmentManager = fragmentManager,
            EffectConfig(-1, mute = mute)
        )
    }

    override fun setURL(
        previewUrl: String,
        type: EffectAnimType?,
        intent: Intent?,
        fragmentManager: androidx.fragment.app.FragmentManager?,
        config: EffectConfig?
    ) {
        // State is saved before the empty check so that reload can use it. An empty URL after a
        // shown one clears the children; a picture set by setImg before any URL stays.
        val shownUrl = this.previewUrl
        this.previewUrl = previewUrl
        this.animType = type
        this.playingUrl = null
        this.fragmentManager = fragmentManager
        this.intent = intent
        this.config = config
        if (previewUrl.isEmpty()) {
            if (shownUrl.isNotEmpty()) removeAllViews()
            return
        }
        // Without an explicit type, guess it from the URL
        val realType = type ?: when {
            // For example, a URL that isSvga accepts becomes SVGA, one accepted by isMp4 or
            // isTcmp4 becomes TC, and any other URL shows as an image.
            previewUrl.isSvga() -> EffectAnimType.SVGA
            previewUrl.isMp4() -> EffectAnimType.TC
            previewUrl.isTcmp4() -> EffectAnimType.TC
            else -> EffectAnimType.IMAGE
        } ?: return

        // Only one child is shown at a time; without this, an image and an animation could both
        // remain.
        removeAllViews()
        when (realType) {
            EffectAnimType.IMAGE -> setImageView(previewUrl)
            else -> playWeAnim(previewUrl, realType, config)
        }
    }

    /**
     * Setting this before attach lets shouldPlay decide whether onAttachedToWindow reloads.
     */
    fun setViewConfig(playCallback: EffectPreviewHelper.PlayCallback) {
        this.playCallback = playCallback
    }
}
