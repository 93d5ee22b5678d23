/*
 * Plays a WebpEffectSpec as an animated image through Fresco, inside a NetworkImageView that fills
 * this layout. play builds a controller for the spec's key. Once the final image is set, a frame
 * listener counts passes over the last frame and either stops after repeatCount passes or, for -1,
 * reports each pass as an infinite loop. A failed load, a non-animated image and a finished
 * playback all go through clearAndComplete.
 */
package com.lanlatix.weparty.module.operation.weight

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.fresco.animation.drawable.AnimatedDrawable2 as AnimatedDrawable
import com.facebook.fresco.animation.drawable.BaseAnimationListener as AnimationListenerAdapter
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.util.ImageRequestUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import effect.EffectSource
import app.player.PlayerListener

/**
 * WebP 特效视图：使用 Fresco 渲染 WebP 等多帧动图。
 */
class WebpEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    /**
     * Created on first use in init, where it is added to fill this layout.
     */
    private val networkImageView: NetworkImageView by lazy {
        NetworkImageView(context)
    }

    init {
        addView(networkImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override val isVisibility: Boolean
        get() = this@WebpEffectView.visibility == View.VISIBLE

    override fun setVisibility(visible: Boolean) {
        this@WebpEffectView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        parent.addView(this@WebpEffectView, params)
    }

    override fun removeFromParent(parent: ViewGroup) {
        parent.removeView(this@WebpEffectView)
    }

    /**
     * Pausing does nothing, so playback continues until stop or completion.
     */
    override fun pause() {}

    /**
     * A source that is not a WebpEffectSpec, including null, only reports onError(100) to the
     * listener.
     */
    override fun play(source: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        (source as? WebpEffectSpec)?.let { spec ->
            val repeatForever = spec.repeatCount == -1
            // Reusing the old controller lets Fresco swap the image on the same view, and
            // auto-play starts the animation once the image is set.
            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestUtils.buildImageRequest(spec.key))
                .setOldController(networkImageView.controller)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, anim)
                        // Only multi-frame drawables get loop counting; a still image or a null
                        // anim completes at once.
                        if (anim != null && anim is AnimatedDrawable) {
                            val totalFrameCount = anim.frameCount
                            // Counts finished passes; it starts at zero each time a final image is
                            // set, so every play counts afresh.
                            var loopsPlayed = 0
                            anim.setAnimationListener(object : AnimationListenerAdapter() {
                                override fun onAnimationFrame(drawable: Drawable, frameNumber: Int) {
                                    super.onAnimationFrame(drawable, frameNumber)
                                    // The last frame index marks the end of a pass: with 12
                                    // frames, frame 11 ends each pass.
                                    if (frameNumber == totalFrameCount - 1) {
                                        if (repeatForever) {
                                            // 进入持续循环模式，每次循环都通知外部
                                            spec.listener?.onInfiniteLoop()
                                            listener?.onInfiniteLoop()
                                            // 不停止动画，不完成播放，让其自然循环
                                            return
                                        } else {
                                            loopsPlayed++
                                            if (loopsPlayed >= spec.repeatCount) {
                                                anim.stop()
                                                clearAndComplete(listener)
                                            }
                                        }
                                    }
                                }
                            })
                        } else {
                            clearAndComplete(listener)
                        }
                    }

                    // A failed load also completes instead of calling onError.
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        clearAndComplete(listener)
                    }
                })
                .setAutoPlayAnimations(true)
                .build()
            networkImageView.controller = controller
        } ?: listener?.onError(100)
    }

    /**
     * Detaching the controller clears the image but, unlike clearAndComplete, sends no onComplete.
     */
    override fun stop() {
        networkImageView.controller = null
    }

    /**
     * Clears the image first so the finished effect is no longer shown when onComplete runs.
     */
    private fun clearAndComplete(listener: PlayerListener?) {
        networkImageView.controller = null
        listener?.onComplete()
    }
}
