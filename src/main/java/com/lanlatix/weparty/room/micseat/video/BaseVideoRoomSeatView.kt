/*
 * Common base for video-room seats. It sets a 47 dp base size, adds six shared decors and orders
 * layers by VideoSeatDecorIds. Subclasses add their own decors after calling the super
 * initDecorViews.
 */
package com.lanlatix.weparty.room.micseat.video

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import app.ui.utils.dpToPx
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.AvatarFrameDecorView
import com.lanlatix.weparty.room.micseat.decor.CpEffectDecorView
import com.lanlatix.weparty.room.micseat.decor.EmotionDecorView
import com.lanlatix.weparty.room.micseat.decor.IntimacyEffectDecorView
import com.lanlatix.weparty.room.micseat.decor.MuteDecorView
import com.lanlatix.weparty.room.micseat.decor.SpeakingRippleDecorView
import com.lanlatix.weparty.room.micseat.defaults.BaseDefaultSeatView

/**
 * 视频房麦位的基类
 */
abstract class BaseVideoRoomSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDefaultSeatView(context, attrs, defStyleAttr) {

    /**
     * Overrides the parent's base size with 47 dp, converted to pixels at construction.
     */
    override var baseSize: Int = 47.dpToPx

    /**
     * Subclasses must call this, or the emotion, avatar frame, mute, ripple, CP and intimacy
     * decors are never added.
     */
    @CallSuper
    override fun initDecorViews() {
        // 心情
        addDecorView(EmotionDecorView(dynamicLayers))

        // 头像框
        addDecorView(AvatarFrameDecorView(dynamicLayers))

        // 静音
        addDecorView(MuteDecorView(dynamicLayers))

        // 水波
        addDecorView(SpeakingRippleDecorView(dynamicLayers))

        // CP 特效
        addDecorView(CpEffectDecorView(dynamicLayers))

        // 亲密关系
        addDecorView(IntimacyEffectDecorView(dynamicLayers))
    }

    override fun createDecorLayers(): DecorDynamicLayers {
        return DecorDynamicLayers(this, VideoSeatDecorIds.getDecorIds())
    }

    override fun onSeatUpdated(old: MicSeatInfo?, new: MicSeatInfo?) {
        super.onSeatUpdated(old, new)
        // Runs after the parent's update on every seat update, passing null to both the gender and
        // visibility-callback setters.
        onGenderChanged(null, null)
        setVisibilityCallback(null)
    }
}
