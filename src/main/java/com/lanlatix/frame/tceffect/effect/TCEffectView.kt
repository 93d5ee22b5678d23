/*
 * A FrameLayout that acts as an EffectRenderer by hosting a TCEffectAnimView child. play accepts
 * only a TcEffectSource. It sizes and attaches the child, maps the loop count and installs the
 * license key config and a play listener. Playback starts only when TCEffectManager reports a
 * license. Listener callbacks forward completion and errors to the caller's PlayerListener and
 * send PLAY stat events. The source's mute flag is kept so that a later setMute cannot unmute it.
 */
package com.lanlatix.frame.tceffect.effect

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.frame.tceffect.TCEffectManager
import com.lanlatix.frame.tceffect.stat.EffectStatEvent
import com.lanlatix.frame.util.runOnUiThread
import com.tencent.tcmediax.tceffectplayer.api.TCEffectAnimView
import com.tencent.tcmediax.tceffectplayer.api.TCEffectConfig
import com.tencent.tcmediax.tceffectplayer.api.TCEffectPlayerConstant
import app.player.PlayerListener
import effect.EffectSource
import com.lanlatix.frame.base.createLazy
import tceffectsource.TcEffectSource

internal class TCEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) , EffectRenderer {

    private val tcEffectAnimView: TCEffectAnimView by createLazy { TCEffectAnimView(context) }

    override val isVisibility: Boolean get() = visibility == VISIBLE

    /**
     * Set on each play call and combined with the mute argument in setMute.
     */
    private var sourceMuted = false

    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        parent.addView(this, params)
    }

    override fun removeFromParent(parent: ViewGroup) {
        parent.removeView(this)
    }

    override fun setVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    override fun play(source: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        // A null source or a source of any other type reports error 100 and leaves the child
        // untouched.
        val tcSource = source as? TcEffectSource ?: run {
            listener?.onError(100)
            return
        }

        sourceMuted = tcSource.mute
        tcEffectAnimView.setMute(tcSource.mute)

        // Falls back to new layout params before the animation view is attached; a
        // null width or height fills the parent.
        val params = (tcEffectAnimView.layoutParams as? LayoutParams)
            ?: LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.width = tcSource.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        params.height = tcSource.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        // Gravity is set only on the first attach. Reused params already carry CENTER.
        if (tcEffectAnimView.parent == null) {
            params.gravity = Gravity.CENTER
            addView(tcEffectAnimView, params)
        } else {
            tcEffectAnimView.layoutParams = params
        }
        tcEffectAnimView.visibility = VISIBLE
        // negative means loop forever, zero plays once
        val playCount = if (tcSource.loopCount < 0) {
            -1
        } else {
            // A loopCount of 3 is passed through unchanged as 3 plays.
            if (tcSource.loopCount == 0) {
                1
            } else {
                tcSource.loopCount
            }
        }
        tcEffectAnimView.setLoopCount(playCount)
        tcEffectAnimView.setScaleType(TCEffectPlayerConstant.ScaleType.CENTER_CROP)

        tcEffectAnimView.setFetchResource(tcSource.fetchResource)

        // The extend map carries the key from getLicenseKey, which is empty if no config was set.
        tcEffectAnimView.setConfig(
            TCEffectConfig.Builder()
                .setExtendMapParams(
                    hashMapOf(
                        "PARAM_OPTIONAL_STRING_EXTRA_LICENSE_KEY" to TCEffectManager.getLicenseKey()
                    )
                )
                .build()
        )

        // Replaced on every play, so callbacks always use this call's tcSource and listener.
        tcEffectAnimView.setPlayListener(object : TCEffectAnimView.IAnimPlayListener {

            override fun onPlayStart() {
                TCEffectManager.getStatLogger()?.logI(TAG, "onPlayStart")

                EffectStatEvent(EffectStatEvent.Action.PLAY)
                    .apply {
                        effectType.setValue(EffectStatEvent.Type.TC)
                        effectId.setValue(tcSource.effectId)
                    }.send()
            }

            override fun onPlayEvent(eventId: Int, bundle: Bundle?) {
            }

            override fun onPlayEnd() {
                TCEffectManager.getStatLogger()?.logI(TAG, "onPlayEnd")
                // Hiding the child and notifying completion run via runOnUiThread.
                runOnUiThread {
                    tcEffectAnimView.visibility = GONE
                    listener?.onComplete()
                }
            }

            override fun onPlayError(errorCode: Int) {
                TCEffectManager.getStatLogger()?.logE(TAG, "onPlayError, error:$errorCode")
                // Called directly on the callback's thread, without the UI-thread hop used in
                // onPlayEnd.
                listener?.onError(errorCode)

                EffectStatEvent(EffectStatEvent.Action.PLAY)
                    .apply {
                        effectType.setValue(EffectStatEvent.Type.TC)
                        effectId.setValue(tcSource.effectId)
                        this.errorCode.setValue(errorCode)
                    }.send()
            }
        })

        // Without a license, -1 is reported and startPlay is skipped. The child stays attached and
        // visible with its settings applied.
        if (!TCEffectManager.isLicensed()) {
            listener?.onError(-1)
        } else {
            tcEffectAnimView.startPlay(tcSource.path)
        }
    }

    override fun setMute(mute: Boolean) {
        super.setMute(mute)
        // The effective mute is an OR: with a muted source, setMute(false) still keeps the child
        // silent.
        tcEffectAnimView.setMute(mute || sourceMuted)
    }

    override fun stop() {
    }

    override fun pause() {
    }

    companion object {
        private const val TAG = "tag_effect_view_tc"
    }
}
