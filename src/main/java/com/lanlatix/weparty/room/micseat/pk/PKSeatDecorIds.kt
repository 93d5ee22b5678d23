/*
 * Holds the fixed list of decor ids that PKSeatsView hands to DecorDynamicLayers when it builds a
 * seat's layers.
 */
package com.lanlatix.weparty.room.micseat.pk

import com.lanlatix.weparty.room.R

/**
 * PK 麦位 Decor 的层级顺序
 */
object PKSeatDecorIds {

    /**
     * Eleven ids. Where the video list has game frame, gift wish and diamonds ids, this one has PK
     * halo, MVP halo and MVP label ids.
     */
    private val decorIds = intArrayOf(
        R.id.id_mic_seat_speaking_ripple_decor,
        R.id.id_mic_seat_pk_halo_decor,
        R.id.id_mic_seat_pk_mvp_halo_decor,
        R.id.id_mic_seat_avatar_decor,
        R.id.id_mic_seat_pk_mvp_label_decor,
        R.id.id_mic_seat_avatar_frame_decor,
        R.id.id_mic_seat_name_decor,
        R.id.id_mic_seat_mute_decor,
        R.id.id_mic_seat_emotion,
        R.id.id_mic_seat_cp_effect_decor,
        R.id.id_mic_seat_intimacy_effect_decor,
    )

    /**
     * Returns the same array on every call, not a copy, so a write into it changes the order for
     * every PK seat.
     */
    fun getDecorIds(): IntArray = decorIds
}
