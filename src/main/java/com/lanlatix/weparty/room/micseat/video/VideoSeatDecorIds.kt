/*
 * Holds the fixed decor id list that BaseVideoRoomSeatView passes to DecorDynamicLayers for every
 * video seat.
 */
package com.lanlatix.weparty.room.micseat.video

import com.lanlatix.weparty.room.R

/**
 * 视频房麦位 Decor 的层级顺序
 */
object VideoSeatDecorIds {

    /**
     * Eleven ids. This list has game frame, gift wish and diamonds ids where the PK list has halo
     * and MVP ids.
     */
    private val decorIds = intArrayOf(
        R.id.id_mic_seat_speaking_ripple_decor,
        R.id.id_mic_seat_avatar_decor,
        R.id.id_mic_seat_avatar_frame_decor,
        R.id.id_mic_seat_game_avatar_frame_decor,
        R.id.id_mic_seat_gift_wish_decor,
        R.id.id_mic_seat_name_decor,
        R.id.id_mic_seat_diamonds_decor,
        R.id.id_mic_seat_mute_decor,
        R.id.id_mic_seat_emotion,
        R.id.id_mic_seat_cp_effect_decor,
        R.id.id_mic_seat_intimacy_effect_decor
    )

    /**
     * Returns the shared array itself, so callers must not write into it.
     */
    fun getDecorIds(): IntArray = decorIds
}
