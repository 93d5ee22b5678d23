/*
 * Maps each play-center entry type to its icon and title resource ids, and a lucky-game level to
 * its rank icon. The lookups hold no state. They draw from two R classes, this room module's R and
 * com.lanlatix.weparty.R, so the package qualifier on each branch decides which resource table is
 * read.
 */
package com.lanlatix.weparty.room.playcenter.util

import com.lanlatix.weparty.module.level.data.LuckyGameLevel
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType

object RoomPlayCenterResources {

    /**
     * The when has no else, so every RoomPlayCenterType needs a branch here; adding a type won't
     * compile until both this and getTitleRes handle it.
     */
    fun getIconRes(type: RoomPlayCenterType): Int {
        return when (type) {
            RoomPlayCenterType.STORE -> R.drawable.room_play_center_store_ic
            RoomPlayCenterType.LOVE_STORE -> R.drawable.room_play_center_love_store_ic
            RoomPlayCenterType.BACKPACK -> R.drawable.room_play_center_backpack_ic
            RoomPlayCenterType.RED_PACKET -> R.drawable.room_play_center_red_packet_ic
            RoomPlayCenterType.ROULETTE -> R.drawable.room_play_center_roulette_ic
            // CHAT_MATCH, SUPER_GIFT, GLOBAL_ROOM_BROADCAST, BETTING_PK and ROOM_SETTINGS are
            // never built by PlayCenterManager.copyDataList, and neither are the lucky and board
            // games below; only the other types here appear in its list.
            RoomPlayCenterType.CHAT_MATCH -> R.drawable.room_play_center_chat_match_ic
            RoomPlayCenterType.PK -> R.drawable.room_play_center_pk_ic
            RoomPlayCenterType.LUCK_NUMBER -> R.drawable.room_play_center_lucky_number_ic
            RoomPlayCenterType.MIC_PK -> R.drawable.room_play_center_mic_pk_ic
            RoomPlayCenterType.SUPER_GIFT -> R.drawable.room_play_center_super_gift_ic
            RoomPlayCenterType.MUSIC -> R.drawable.room_play_center_music_ic
            // GLOBAL_ROOM_BROADCAST's drawable is the only room entry here without the _ic suffix.
            RoomPlayCenterType.GLOBAL_ROOM_BROADCAST -> R.drawable.room_play_center_global_broadcast
            RoomPlayCenterType.BETTING_PK -> R.drawable.room_play_center_betting_pk_ic
            RoomPlayCenterType.HELP_LIST -> R.drawable.room_play_center_help_list_ic
            RoomPlayCenterType.ROOM_SETTINGS -> R.drawable.room_play_center_room_settings_ic
            // The lucky game icons, from here through GREEDY_PERSONAL, come from
            // com.lanlatix.weparty.R rather than this module's R. Mixing up the two R classes
            // points to a different resource or fails to compile.
            RoomPlayCenterType.FRUIT_MACHINE -> com.lanlatix.weparty.R.drawable.game_lucky_entry_lucky_fruit_iv
            // Several drawable names differ from their type names. FRUIT_MACHINE_NEW uses the
            // greedy_pro icon, TIGER_MACHINE the jackpot icon, RUSSIA_ROULETTE
            // game_lucky_entry_roulette_iv (not ROULETTE's room_play_center_roulette_ic), and
            // GREEDY_PERSONAL the lucky_77 icon.
            RoomPlayCenterType.FRUIT_MACHINE_NEW -> com.lanlatix.weparty.R.drawable.game_lucky_entry_greedy_pro_iv
            RoomPlayCenterType.TIGER_MACHINE -> com.lanlatix.weparty.R.drawable.game_lucky_entry_jackpot_iv
            RoomPlayCenterType.TEEN_PATTI -> com.lanlatix.weparty.R.drawable.game_lucky_entry_teenpatti_iv
            RoomPlayCenterType.JACKPOT_SLOT -> com.lanlatix.weparty.R.drawable.game_lucky_entry_jackpot_slot_iv
            RoomPlayCenterType.GREEDY_BOX -> com.lanlatix.weparty.R.drawable.game_lucky_entry_greedy_box_iv
            RoomPlayCenterType.LUCKY_PRO -> com.lanlatix.weparty.R.drawable.game_lucky_entry_lucky_pro_iv
            RoomPlayCenterType.DRAGON_TIGER -> com.lanlatix.weparty.R.drawable.game_lucky_entry_dragon_tiger_iv
            RoomPlayCenterType.RUSSIA_ROULETTE -> com.lanlatix.weparty.R.drawable.game_lucky_entry_roulette_iv
            RoomPlayCenterType.TEXAS_COWBOY -> com.lanlatix.weparty.R.drawable.game_lucky_entry_texas_cowboy_iv
            RoomPlayCenterType.GREEDY_PERSONAL -> com.lanlatix.weparty.R.drawable.game_lucky_entry_lucky_77_iv
            // LUDO through OBLANEX switch back to this module's R and its room_game_entrance_
            // drawables.
            RoomPlayCenterType.LUDO -> R.drawable.room_game_entrance_ludo_iv
            RoomPlayCenterType.LUDO_TEAM -> R.drawable.room_game_entrance_ludo_team_iv
            RoomPlayCenterType.RALSATRA -> R.drawable.room_game_entrance_ralsatra_iv
            RoomPlayCenterType.UNO -> R.drawable.room_game_entrance_uno_iv
            RoomPlayCenterType.DOMINO -> R.drawable.room_game_entrance_domino_iv
            RoomPlayCenterType.OBLANEX -> R.drawable.room_game_entrance_oblanex_iv
        }
    }

    /**
     * Uses the same exhaustive when as getIconRes and returns string resource ids, not text.
     */
    fun getTitleRes(type: RoomPlayCenterType): Int {
        return when (type) {
            RoomPlayCenterType.STORE -> R.string.room_store
            RoomPlayCenterType.LOVE_STORE -> R.string.room_love_store
            RoomPlayCenterType.BACKPACK -> R.string.room_backpack
            RoomPlayCenterType.RED_PACKET -> R.string.room_red_package
            RoomPlayCenterType.ROULETTE -> R.string.room_roulette
            RoomPlayCenterType.CHAT_MATCH -> R.string.room_chat_match
            RoomPlayCenterType.PK -> R.string.room_pk
            RoomPlayCenterType.LUCK_NUMBER -> R.string.room_luck_number
            RoomPlayCenterType.MIC_PK -> R.string.room_mic_pk
            RoomPlayCenterType.SUPER_GIFT -> R.string.room_super_gift
            RoomPlayCenterType.MUSIC -> R.string.room_music
            // GLOBAL_ROOM_BROADCAST is titled with room_vehicle_effect_set, a name that doesn't
            // follow its type, so searching for a broadcast string won't find this label.
            RoomPlayCenterType.GLOBAL_ROOM_BROADCAST -> R.string.room_vehicle_effect_set
            RoomPlayCenterType.BETTING_PK -> R.string.room_betting_pk
            RoomPlayCenterType.HELP_LIST -> R.string.room_help_list
            RoomPlayCenterType.ROOM_SETTINGS -> R.string.room_setting
            // Every title from here to the end comes from com.lanlatix.weparty.R, the game entries
            // included, even though their icons come from this module's R.
            RoomPlayCenterType.FRUIT_MACHINE -> com.lanlatix.weparty.R.string.common_lucky_fruit
            RoomPlayCenterType.FRUIT_MACHINE_NEW -> com.lanlatix.weparty.R.string.common_greedy_pro
            RoomPlayCenterType.TIGER_MACHINE -> com.lanlatix.weparty.R.string.common_jackpot
            RoomPlayCenterType.TEEN_PATTI -> com.lanlatix.weparty.R.string.common_teen_patti
            RoomPlayCenterType.JACKPOT_SLOT -> com.lanlatix.weparty.R.string.common_jackpot_slot
            RoomPlayCenterType.GREEDY_BOX -> com.lanlatix.weparty.R.string.common_greedy_box
            RoomPlayCenterType.LUCKY_PRO -> com.lanlatix.weparty.R.string.common_lucky_pro
            RoomPlayCenterType.DRAGON_TIGER -> com.lanlatix.weparty.R.string.common_game_dragon_tiger
            RoomPlayCenterType.RUSSIA_ROULETTE -> com.lanlatix.weparty.R.string.common_game_russia_roulette
            RoomPlayCenterType.TEXAS_COWBOY -> com.lanlatix.weparty.R.string.common_game_texas_cowboy
            RoomPlayCenterType.GREEDY_PERSONAL -> com.lanlatix.weparty.R.string.common_greedy_personal
            // The board games take game_hub_ strings, while the lucky games above take common_
            // strings.
            RoomPlayCenterType.LUDO -> com.lanlatix.weparty.R.string.game_hub_ludo
            RoomPlayCenterType.LUDO_TEAM -> com.lanlatix.weparty.R.string.game_hub_ludo_team
            RoomPlayCenterType.RALSATRA -> com.lanlatix.weparty.R.string.game_hub_ralsatra
            RoomPlayCenterType.UNO -> com.lanlatix.weparty.R.string.game_hub_uno
            RoomPlayCenterType.DOMINO -> com.lanlatix.weparty.R.string.game_hub_domino
            RoomPlayCenterType.OBLANEX -> com.lanlatix.weparty.R.string.game_hub_oblanex
        }
    }

    /**
     * level is a plain Int, so each LuckyGameLevel is compared by its value in turn. Any Int
     * matching none of the four values falls back to the level 1 icon, the same icon LEVEL_1
     * itself gets.
     */
    fun getLuckyGameRankIcon(level: Int): Int {
        return when {
            level == LuckyGameLevel.LEVEL_1.value -> R.drawable.lucky_game_rank_level_1
            level == LuckyGameLevel.LEVEL_2.value -> R.drawable.lucky_game_rank_level_2
            level == LuckyGameLevel.LEVEL_3.value -> R.drawable.lucky_game_rank_level_3
            level == LuckyGameLevel.LEVEL_4.value -> R.drawable.lucky_game_rank_level_4
            else -> R.drawable.lucky_game_rank_level_1
        }
    }
}
