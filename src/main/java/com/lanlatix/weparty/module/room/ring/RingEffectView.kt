/*
 * Plays a looping SVGA animation over two user names and a description, and reports the end of
 * play to a PlayerListener. play checks the source type and URL, then loads the animation. On the
 * loader's verbose log it shows the root and posts a hide after a fixed delay, which reports
 * completion. A tap on the root ends play early, and stop halts and clears the animation and hides
 * the root. pause and resume act on the animation only and leave visibility unchanged.
 */
package com.lanlatix.weparty.module.room.ring

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import binding.RingEffectBinding
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.frame.ext.isNotNullOrEmpty
import com.lanlatix.frame.util.JsonUtils
import androidx.core.net.toUri as parseUri
import com.opensource.svgaplayer.control.SvgaLogger
import effect.EffectSource
import app.player.PlayerListener
import ring.RingEffect as RingEffectSource
import entity.LogExtra
import app.ui.utils.getBaseActivity
import android.view.LayoutInflater

/**
 * 播放 SVGA 特效并展示双方名字的视图
 */
class RingEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    /**
     * With attachToParent set to true, the inflated layout is a child of this FrameLayout from
     * construction.
     */
    private val binding = RingEffectBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Delay from each verbose log of the loader to the automatic hide and its onComplete.
     */
    private val hideDelayMs = 5000L

    override fun addToParent(
        parent: ViewGroup, params: ViewGroup.LayoutParams
    ) {
        parent.addView(this, params)
    }

    override val isVisibility: Boolean get() {
        return visibility == VISIBLE
    }

    override fun pause() {
        binding.svgaView.pauseAnimation()
    }

    override fun resume() {
        binding.svgaView.startAnimation()
    }

    @SuppressLint("SetTextI18n")
    override fun play(source: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        // A source of any other type, or a null or empty URL, goes to the else branch: it reports
        // error code 100 and hides the root.
        if (source is RingEffectSource && source.url.isNotNullOrEmpty()) {
            val uri = source.url.parseUri()
            // A URL that fails to parse reports 101, but the names and click handlers below are
            // still set.
            if (uri == null) {
                listener?.onError(101)
            } else {
                binding.svgaView.apply {
                    setAutoPlay(true)
                    // With this loop count the animation never ends by itself, so the delayed hide
                    // is what ends the effect.
                    loops = Int.MAX_VALUE
                    setUrl(source.url, null, object : SvgaLogger {
                        override fun logError(s: String?, e: Throwable?) {
                            listener?.onError(101)
                        }

                        override fun logVerbose(s: String?, resource: LogExtra?) {
                            binding.root.visibility = VISIBLE
                            binding.root.postDelayed({
                                // 展示固定时长后隐藏；页面已销毁或视图已隐藏时不处理
                                if (this@apply.getBaseActivity()?.let { it.isFinishing || it.isDestroyed } == false && this@RingEffectView.isVisibility && binding.root.visibility == VISIBLE) {
                                    listener?.onComplete()
                                    binding.root.visibility = GONE
                                }
                            }, hideDelayMs)
                        }
                    })
                }
            }
            // Each name is cut to 10 with JsonUtils.truncate, and a space pads its inner side.
            binding.leftNameText.text = "${JsonUtils.truncate(source.fromUser.name, 10)} "
            binding.rightNameText.text = " ${JsonUtils.truncate(source.toUser.name, 10)}"
            binding.descText.text = source.description
            binding.svgaView.setOnClickListener {
                // 消费点击，避免传到根布局
            }
            // stop hides the root before onComplete, so any pending delayed hide then finds it
            // GONE and does nothing.
            binding.root.setOnClickListener {
                stop()
                listener?.onComplete()
            }
        } else {
            listener?.onError(100)
            binding.root.visibility = GONE
        }
    }

    override fun removeFromParent(parent: ViewGroup) {
        parent.removeView(this)
    }

    /**
     * This overload from EffectRenderer takes a Boolean and sets this view's visibility, which
     * isVisibility reads back.
     */
    override fun setVisibility(visibility: Boolean) {
        this.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * The listener is not notified here; callers that need completion, such as the root tap
     * handler, call onComplete themselves.
     */
    override fun stop() {
        binding.svgaView.apply {
            stopAnimation(true)
            clear()
        }
        binding.root.visibility = GONE
    }
}
