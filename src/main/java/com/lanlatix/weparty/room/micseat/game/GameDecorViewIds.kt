package com.lanlatix.weparty.room.micseat.game

import com.lanlatix.weparty.room.R

/**
 * 房间麦位：游戏匹配麦位装饰物
 */
object GameDecorViewIds {

    /** The layers of a game matching seat, bottom first: the cloak under the avatar, the marks over it. */
    val DECOR_VIEW_IDS = intArrayOf(
        R.id.id_mic_seat_game_cloak_decor,
        R.id.id_mic_seat_speaking_ripple_decor,
        R.id.id_mic_seat_avatar_decor,
        R.id.id_mic_seat_game_avatar_frame_decor,
        R.id.id_mic_seat_avatar_frame_decor,
        R.id.id_mic_seat_name_decor,
        R.id.id_mic_seat_game_role_decor,
        R.id.id_mic_seat_mute_decor,
        R.id.id_mic_seat_emotion,
        R.id.id_mic_seat_game_remove_user_decor,
    )
}
