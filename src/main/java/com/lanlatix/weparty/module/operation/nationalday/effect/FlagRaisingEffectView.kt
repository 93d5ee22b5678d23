/*
 * Shows a flag raising effect, either an SVGA animation or an MP4 video played by the inner effect
 * view, next to a vertical ranking list of users taken from the source's notify data, with a mute
 * button and a close button. Callers drive it through EffectRenderer: play shows the content and
 * queues the effect, pause and resume forward to the effect view, and stop hides the content. A
 * wrapping listener hides the content on completion or error before passing the event on to the
 * caller's listener. The mute choice lasts across plays.
 */
package com.lanlatix.weparty.module.operation.nationalday.effect

import effect.EffectSource
import source.FlagRaisingSource
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FlagRaisingEffectBinding
import app.game.ui.RankItemBinder
import app.room.notify.FlagUserInfo
import app.player.PlayerListener
import app.video.effect.VideoEffectEntity
import com.lanlatix.frame.effect.svga.data.PathType
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import svga.SVGAEffectEntity as SvgaEffectEntity

class FlagRaisingEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), EffectRenderer {

    /**
     * Inflated with attachToParent set to true, so the layout's views are added to this
     * FrameLayout during construction.
     */
    private val binding: FlagRaisingEffectBinding =
        FlagRaisingEffectBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = RecyclerAdapter()

    /**
     * Toggled by the voice button and kept between plays; a video started later is muted if this
     * flag or the source's own flag is set.
     */
    private var muted = false

    init {
        with(binding) {
            rankRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter.register(FlagUserInfo::class.java, RankItemBinder())
            rankRv.adapter = adapter
            voiceCloseBtn.setOnClickListener {
                muted = !muted
                val res = if (muted) {
                    R.drawable.operation_voice_mute_ic
                } else {
                    R.drawable.operation_voice_un_mute_ic
                }
                voiceCloseBtn.setImageResource(res)
                effectView.setMute(muted)
            }
        }
    }

    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        parent.addView(this, params)
    }

    override fun removeFromParent(parent: ViewGroup) {
        parent.removeView(this)
    }

    override val isVisibility: Boolean get() {
        return visibility == View.VISIBLE
    }

    override fun setVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun stop() {
        binding.root.visibility = View.GONE
        binding.effectView.stop()
    }

    override fun pause() {
        binding.effectView.pause()
    }

    override fun resume() {
        binding.effectView.play()
    }

    override fun play(source: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        // Any source that is not a FlagRaisingSource, including null, reports error code 100 and
        // shows nothing.
        val flagSource = source as? FlagRaisingSource ?: run {
            listener?.onError(100)
            return
        }
        binding.root.visibility = View.VISIBLE
        val path = flagSource.path
        val effectListener = object : PlayerListener {

            override fun onError(code: Int) {
                binding.root.visibility = View.GONE
                listener?.onError(code)
            }

            override fun onComplete() {
                binding.root.visibility = View.GONE
                listener?.onComplete()
            }
        }
        // The format is chosen by file extension. A path ending in neither .svga nor .mp4 adds no
        // effect, but the content has already been made visible and the ranking list is still
        // filled.
        if (path.endsWith(".svga")) {
            val svgaEntity =
                SvgaEffectEntity(path, pathType = PathType.FILE, playListener = effectListener)
            binding.effectView.addEffect(svgaEntity)
        } else if (path.endsWith(".mp4")) {
            // Mute if either flag is set; for example, muted false with isMute true gives true.
            val mute = muted || flagSource.isMute
            val videoEffectEntity = VideoEffectEntity(
                path,
                playListener = effectListener,
                mute = mute,
                width = -1,
                height = -2
            )
            binding.effectView.addEffect(videoEffectEntity)
        }
        val notify = flagSource.notify
        // The whole ranking list is replaced, which is why a full notifyDataSetChanged refresh
        // follows.
        adapter.setItems(notify.flagUserInfoList)
        adapter.notifyDataSetChanged()
        // A manual close hides and stops the effect, then reports completion to the caller's
        // listener as if playback had ended.
        binding.closeBtn.setOnClickListener {
            stop()
            listener?.onComplete()
        }
    }
}
