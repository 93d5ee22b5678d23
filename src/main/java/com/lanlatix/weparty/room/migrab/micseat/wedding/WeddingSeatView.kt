/*
 * Builds the wedding mic seat on top of the default seat view. It swaps in wedding-specific
 * avatar, avatar frame, name and identity decors, and keeps the shared emotion, mute, speaking
 * ripple, CP effect and intimacy effect decors. Its decor layers are built from
 * WeddingDecorIds.decorIds rather than the base set.
 */
package com.lanlatix.weparty.room.migrab.micseat.wedding

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.CpEffectDecorView
import com.lanlatix.weparty.room.micseat.decor.EmotionDecorView
import com.lanlatix.weparty.room.micseat.decor.IntimacyEffectDecorView
import com.lanlatix.weparty.room.micseat.decor.MuteDecorView
import com.lanlatix.weparty.room.micseat.decor.SpeakingRippleDecorView
import com.lanlatix.weparty.room.micseat.defaults.BaseDefaultSeatView

/**
 * 婚礼麦位 View
 */
class WeddingSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDefaultSeatView(context, attrs, defStyleAttr), WeddingSeatDecor {

    /**
     * The decors are added once each, in this fixed sequence, and all share the same dynamicLayers
     * object. Keep that in mind when inserting or reordering entries.
     */
    override fun addDecorViews() {
        addDecorView(EmotionDecorView(dynamicLayers))
        addDecorView(WeddingAvatarDecorView(dynamicLayers))
        addDecorView(WeddingAvatarFrameDecorView(dynamicLayers))
        addDecorView(MuteDecorView(dynamicLayers))
        addDecorView(WeddingNameDecorView(dynamicLayers, false))
        addDecorView(WeddingIdentityDecorView(dynamicLayers))
        addDecorView(SpeakingRippleDecorView(dynamicLayers))
        addDecorView(CpEffectDecorView(dynamicLayers))
        addDecorView(IntimacyEffectDecorView(dynamicLayers))
    }

    /**
     * Overrides the base layers with ones keyed by WeddingDecorIds.decorIds.
     */
    override fun createDecorLayers(): DecorDynamicLayers = DecorDynamicLayers(this, WeddingDecorIds.decorIds)

}
