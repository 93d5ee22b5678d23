/*
 * Groups chat room view resource ids into top-level IntArray lists: task, game, side, effect and
 * galdeToViewIds. The file holds only these values and no logic.
 */
package com.lanlatix.weparty.room.chatroom.page.chat

import com.lanlatix.weparty.room.R

val taskViewIds = intArrayOf(
    R.id.id_chat_room_task_aladdin_view,
    R.id.id_chat_room_red_packet_view,
)

val gameViewIds = intArrayOf(
    R.id.id_chat_room_game_state_view,
    R.id.id_chat_room_game_view,
    R.id.id_chat_room_activity_view,
)

val sideViewIds = intArrayOf(
    R.id.id_chat_room_rank_entrance_view,
    R.id.id_chat_room_music_view,
    R.id.id_chat_room_translate_setting_view,
    R.id.id_chat_room_activity_timer_view,
    R.id.id_chat_room_mic_charm_pk_view,
    R.id.id_chat_room_aladdin_mini_view,
)

/**
 * Lists 20 ids, including every id that ChatRoomDynamicLayerFactory handles. It also holds
 * id_chat_room_room_pk_view and id_chat_room_buy_new_user_notify, which that factory has no branch
 * for, so it would throw on them.
 */
val effectViewIds = intArrayOf(
    R.id.id_chat_room_danmaku_view,
    R.id.id_chat_room_room_pk_view,
    R.id.id_chat_room_room_pk_anim_view,
    R.id.id_chat_room_task_view,
    R.id.id_chat_room_betting_pk_view,
    R.id.id_chat_room_gift_combo_view,
    R.id.id_chat_room_voice_translate_view,
    R.id.id_chat_room_car_edge_flash_effect_view,
    R.id.id_chat_room_car_effect_view,
    R.id.id_chat_room_treasure_gift_view,
    R.id.id_chat_room_gift_flow_light_effect_view,
    R.id.id_chat_room_gift_static_effect_view,
    R.id.id_chat_room_gift_effect_view,
    R.id.id_chat_room_gift_notice_view,
    R.id.id_chat_room_gift_banner_view,
    R.id.id_chat_room_reward_view,
    R.id.id_chat_room_headline_view,
    R.id.id_chat_room_gift_falling_down_view,
    R.id.id_chat_room_enter_effect_view,
    R.id.id_chat_room_buy_new_user_notify,
)

/**
 * Holds only id_chat_room_room_pk_view, which is also in effectViewIds, so one id can belong to
 * more than one list.
 */
val galdeToViewIds = intArrayOf(
    R.id.id_chat_room_room_pk_view,
)
