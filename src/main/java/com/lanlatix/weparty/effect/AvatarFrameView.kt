/*
 * Looks up an avatar frame decoration by id through the profile module and plays it as an SVGA or
 * TC animation on this view. The lifecycle and view-model owners come from the view tree, so
 * showAvatarFrame runs its lookup at once when attached and otherwise waits for the first attach.
 * The observed result drives updateFrame on success, or reset and hiding on failure, and tells the
 * caller whether a frame was applied. updateFrame picks the player from the resource's animation
 * type and hides the view for any type it cannot play.
 */
package com.lanlatix.weparty.effect

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import decor.model.AvatarFrameConfig
import decor.model.DecorItem
import platform.ApiResult
import app.ui.utils.setGone
import app.ui.utils.setVisible

class AvatarFrameView(
    context: Context,
    attrs: AttributeSet? = null
): WeAnimView(context, attrs) {

    companion object

    /**
     * The callback gets true only when the result is a Success holding an AvatarFrameConfig, and
     * false for a Success holding another item or for a Failure. Nothing is reported if either
     * owner is missing.
     */
    fun showAvatarFrame(
        frameId: Long,
        playAnim: Boolean = true,
        onGetFrameSuccessCallback: (Boolean) -> Unit = {}
    ){
        if(isAttachedToWindow){
            val viewModelStoreOwner = this.findViewTreeViewModelStoreOwner() ?: return
            val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: return
            val profileDecorFlow = ProfileModule.observeUserInfoFlow(viewModelStoreOwner)
                ?.getDecor(frameId, DecorType.AVATAR_FRAME, playAnim)
            profileDecorFlow?.observe(lifecycleOwner) {
                // Results that arrive after the view has left the window are ignored, so a
                // detached view is never shown or reset.
                if (!isAttachedToWindow) return@observe
                if (it is ApiResult.Success<DecorItem>) {
                    (it.value as? AvatarFrameConfig)?.let { frameConfig ->
                        setVisible()
                        updateFrame(frameConfig)
                        onGetFrameSuccessCallback(true)
                    } ?: onGetFrameSuccessCallback(false)
                } else if (it is ApiResult.Failure) {
                    reset()
                    setGone()
                    onGetFrameSuccessCallback(false)
                }
            }
        }else{
            // The listener removes itself on the first attach, so the lookup runs once per call;
            // the body then repeats the attached branch above.
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    val viewModelStoreOwner = this@AvatarFrameView.findViewTreeViewModelStoreOwner()?: return
                    val lifecycleOwner = this@AvatarFrameView.findViewTreeLifecycleOwner() ?: return
                    val profileDecorFlow = ProfileModule.observeUserInfoFlow(viewModelStoreOwner)
                        ?.getDecor(frameId, DecorType.AVATAR_FRAME, playAnim)
                    profileDecorFlow?.observe(lifecycleOwner) {
                        if (!isAttachedToWindow) return@observe
                        if (it is ApiResult.Success<DecorItem>) {
                            (it.value as? AvatarFrameConfig)?.let { frameConfig ->
                                setVisible()
                                updateFrame(frameConfig)
                                onGetFrameSuccessCallback(true)
                            } ?: onGetFrameSuccessCallback(false)
                        } else if (it is ApiResult.Failure) {
                            reset()
                            setGone()
                            onGetFrameSuccessCallback(false)
                        }
                    }
                }
                override fun onViewDetachedFromWindow(view: View) {

                }
            })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun updateFrame(frame: AvatarFrameConfig?, listener: EffectPlayListener? = null) {
        if (frame == null) {
            reset()
            setGone()
            return
        }
        val resource = frame.effectResource
        // fromType gives null for a missing or unknown type. That case and IMAGE both fall to the
        // branch that resets and hides the view.
        when (EffectAnimType.fromType(resource.animType)) {
            EffectAnimType.SVGA -> {
                showSvgaFrame(frame, resource, listener)
            }
            // MP4 resources also go through showTcFrame, which always passes TC to setUrl.
            EffectAnimType.TC, EffectAnimType.MP4 -> {
                showTcFrame(frame, resource ,listener)
            }
            else -> {
                reset()
                setGone()
            }
        }
    }

    private fun showTcFrame(frame: AvatarFrameConfig, resource: EffectResource, listener: EffectPlayListener?) {
        // The TC fetch resource comes from the item's goods extra config and is null when the item
        // has none.
        val extraConfig = TCExtraConfig(frame.goodsExtraConfig?.createTCFetchResource())
        val config = EffectConfig(
            loopCount = -1,
            tcExtraConfig = extraConfig
        )
        setUrl(resource.resourceUrl, EffectAnimType.TC, config, listener)
    }

    private fun showSvgaFrame(frame: AvatarFrameConfig, resource: EffectResource, listener: EffectPlayListener?) {
        // The dynamic entity supplier likewise comes from the goods extra config and is null when
        // there is none.
        val extraConfig = SVGAExtraConfig(
            dynamicEntitySupplier = frame.goodsExtraConfig?.createSVGADynamicSupplier(),
        )
        val config = EffectConfig(
            loopCount = -1,
            svgaExtraConfig = extraConfig
        )
        setUrl(resource.resourceUrl, EffectAnimType.SVGA, config, listener)
    }
}
