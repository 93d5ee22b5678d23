/*
 * Lists the decor view ids that make up a wedding mic seat.
 */
package com.lanlatix.weparty.room.migrab.micseat.wedding

import com.lanlatix.weparty.room.R

object WeddingDecorIds {

    /**
     * Eight ids, each annotated with the layer it identifies.
     */
    val decorIds: IntArray = intArrayOf(
        R.id.id_mic_seat_avatar_decor,              // 头像
        R.id.id_mic_seat_avatar_frame_decor,        // 头像框
        R.id.id_mic_seat_wedding_identity_decor,    // 人员身份标识
        R.id.id_mic_seat_name_decor,                // 昵称
        R.id.id_mic_seat_mute_decor,                // 静音标记
        R.id.id_mic_seat_emotion,                   // 情绪
        R.id.id_mic_seat_cp_effect_decor,          // CP 特效
        R.id.id_mic_seat_intimacy_effect_decor,     // 亲密特效
    )
}
