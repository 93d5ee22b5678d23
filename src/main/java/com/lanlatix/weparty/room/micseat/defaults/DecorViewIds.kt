/*
 * Lists the twelve view ids that DefaultSeatView.createDecorLayers passes to DecorDynamicLayers as
 * the layer ids for the default seat views.
 */
package com.lanlatix.weparty.room.micseat.defaults

import com.lanlatix.weparty.room.R

/**
 * 房间麦位：默认麦位装饰物
 */
object DecorViewIds {

    /**
     * The IntArray is mutable and shared by every DefaultSeatView, so writing into it would change
     * the layer ids of all of them.
     */
    val DECOR_VIEW_IDS = intArrayOf(
        R.id.id_mic_seat_decoration_decor,
        R.id.id_mic_seat_speaking_ripple_decor,
        R.id.id_mic_seat_avatar_decor,
        R.id.id_mic_seat_avatar_decoration_decor,
        R.id.id_mic_seat_avatar_frame_decor,
        R.id.id_mic_seat_gift_wish_decor,
        R.id.id_mic_seat_name_decor,
        R.id.id_mic_seat_diamonds_decor,
        R.id.id_mic_seat_mute_decor,
        R.id.id_mic_seat_emotion,
        R.id.id_mic_seat_cp_effect_decor,
        R.id.id_mic_seat_intimacy_effect_decor
    )
}
