/*
 * Maps each global broadcast kind to a numeric id and a string resource for its text, and findById
 * turns a received id back into its kind.
 */
package com.lanlatix.weparty.room.micseat.globalbroadcast.data

import androidx.annotation.StringRes
import com.lanlatix.weparty.room.R

enum class RoomGlobalBroadcastEnum(val id: Int, @StringRes val text: Int) {
    SEND_GIFT(1, R.string.room_send_gift_global_broadcast),
    LUCKY_FRUIT(2, R.string.room_lucky_fruit_global_broadcast),
    SLOT(3, R.string.room_slot_global_broadcast),
    LEVEL1_ROCKET(4, R.string.room_level1_rocket_global_broadcast),
    LEVEL2_ROCKET(5, R.string.room_level2_global_broadcast),
    TEEN_PATTI(8, R.string.room_teen_patti_global_broadcast),
    VEHICLE_EFFECT(9, R.string.room_vehicle_effect_broadcast),
    GREEDY_PRO(10, R.string.room_greedy_pro_global_broadcast),
    LUCKY_PRO(12, R.string.room_lucky_pro_global_broadcast),
    GREEDY_BOX(13, R.string.room_greedy_box_global_broadcast),
    SLOT_PRO(14, R.string.room_slot_pro_global_broadcast),
    DRAGON_TIGER(15, R.string.room_dragon_tiger_global_broadcast),
    RUSSIA_ROULETTE(16, R.string.room_russia_roulette_global_broadcast),
    TEXAS_COWBOY(17, R.string.room_texas_cowboy_global_broadcast),
    LUCKY_77(18, R.string.room_lucky_77_global_broadcast);

    companion object {
        /**
         * Scans every entry on each call and returns the first whose id matches. An id that no
         * entry uses, such as 6, 7 or 11, gives null, so callers must handle an unknown kind.
         */
        fun findById(id: Int): RoomGlobalBroadcastEnum? {
            return values().find { it.id == id }
        }
    }
}
