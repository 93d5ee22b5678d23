package com.lanlatix.weparty.room.gift.view

import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.commonui.layout.IDynamicView
import com.lanlatix.weparty.module.gift.effect.SendGiftNoticeLayout
import com.lanlatix.weparty.room.gift.widget.GiftFallingLayout
import com.lanlatix.weparty.room.gift.widget.StaticGiftEffectLayout
import com.lanlatix.weparty.room.widget.EdgeFlashEffectView

/** The room's gift effect layer (animations, static icons of gifts). */
internal class GiftEffectViewHolder(layers: DynamicLayers<*, *>, id: Int) : IDynamicView<EffectView>(layers, id)

/** The edge flash a gift with a flash plays around the screen. */
internal class EdgeFlashHolder(layers: DynamicLayers<*, *>, id: Int) : IDynamicView<EdgeFlashEffectView>(layers, id)

/** The send-gift notices; made, it gets its [listener] and the gift module is prepared. */
internal class NoticeHolder(
    private val listener: SendGiftNoticeLayout.Listener,
    layers: DynamicLayers<*, *>,
    id: Int
) : IDynamicView<SendGiftNoticeLayout>(layers, id) {
    override fun onViewCreated(view: SendGiftNoticeLayout) {
        view.listener = listener
        listener.prepareGiftModule()
    }
}

/** The layer of combo gifts' flying icons. */
internal class StaticHolder(layers: DynamicLayers<*, *>, id: Int) : IDynamicView<StaticGiftEffectLayout>(layers, id)

/** The layer where a ready free gift falls. */
internal class FallingHolder(layers: DynamicLayers<*, *>, id: Int) : IDynamicView<GiftFallingLayout>(layers, id)

/** The banner of a lucky gift's reward. */
internal class BannerHolder(layers: DynamicLayers<*, *>, id: Int) : IDynamicView<EffectView>(layers, id)
