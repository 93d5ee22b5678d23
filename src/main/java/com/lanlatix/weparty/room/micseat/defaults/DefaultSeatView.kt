/*
 * Open base for the default seat views. It adds the decors every default seat shares and binds all
 * decors to the layer ids in DecorViewIds. Subclasses extend initDecorViews and call super, so
 * these six decors are added before their own.
 */
package com.lanlatix.weparty.room.micseat.defaults

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.AvatarDecorView
import com.lanlatix.weparty.room.micseat.decor.AvatarFrameDecorView
import com.lanlatix.weparty.room.micseat.decor.CpEffectDecorView
import com.lanlatix.weparty.room.micseat.decor.EmotionDecorView
import com.lanlatix.weparty.room.micseat.decor.IntimacyEffectDecorView
import com.lanlatix.weparty.room.micseat.decor.MuteDecorView

/**
 * 房间麦位：默认麦位视图
 */
open class DefaultSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseDefaultSeatView(context, attrs, defStyleAttr) {

    @CallSuper
    override fun initDecorViews() {
        addDecorView(AvatarDecorView(dynamicLayers))
        addDecorView(EmotionDecorView(dynamicLayers))
        addDecorView(AvatarFrameDecorView(dynamicLayers))
        addDecorView(MuteDecorView(dynamicLayers))
        addDecorView(CpEffectDecorView(dynamicLayers))
        addDecorView(IntimacyEffectDecorView(dynamicLayers))
    }

    /**
     * Each default seat view gets a DecorDynamicLayers built on itself and the shared DecorViewIds
     * array.
     */
    override fun createDecorLayers(): DecorDynamicLayers {
        return DecorDynamicLayers(this, DecorViewIds.DECOR_VIEW_IDS)
    }
}
