/*
 * Each load and save pair reads and writes one key built from the game type's type value, so
 * choices for different game types never share a key. The selected-bet key also carries the mode.
 * When a key is absent, the loads fall back to classic mode, two players, magic off, an empty
 * string and 0. The preferences come from PreferenceStore's sharedPrefs, which is built from the
 * file opener and the uid provider passed in.
 */
package com.lanlatix.weparty.ralsatra.datasource.local

import android.content.Context
import androidx.core.content.edit
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameType
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraMagicMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraPlayerCount
import preference.PreferenceStore

/**
 * The ralsatra choices kept per account in the pref_ralsatra file, by game type: the last mode, magic
 * mode and player count, the platform's bets (json, by mode) and the bet chosen for each mode.
 */
object RalsatraLocalService : PreferenceStore({ AppUtil.getApp().getSharedPreferences("pref_ralsatra", Context.MODE_PRIVATE) }, { AccountModule.getUid().toString() }) {

    // Returns the stored mode int, or CLASSIC's when none is saved; e.g. a type of 2 reads
    // key_game_type_2_last_game_mode.
    fun loadGameMode(gameType: RalsatraGameType) = sharedPrefs().getInt("key_game_type_${gameType.type}_last_game_mode", RalsatraGameMode.CLASSIC.mode)
    // edit {} applies the change without blocking: a read right after sees it in memory, while the
    // disk write finishes later.
    fun saveGameMode(gameType: RalsatraGameType, gameMode: RalsatraGameMode) = sharedPrefs().edit { putInt("key_game_type_${gameType.type}_last_game_mode", gameMode.mode) }

    fun loadPlayerCount(gameType: RalsatraGameType) = sharedPrefs().getInt("key_game_type_${gameType.type}_last_player_count", RalsatraPlayerCount.PLAYER_2.count)
    fun savePlayerCount(gameType: RalsatraGameType, playerCount: RalsatraPlayerCount) = sharedPrefs().edit { putInt("key_game_type_${gameType.type}_last_player_count", playerCount.count) }

    fun loadMagicMode(gameType: RalsatraGameType) = sharedPrefs().getInt("key_game_type_${gameType.type}_last_magic_mode", RalsatraMagicMode.CLOSE.mode)
    fun saveMagicMode(gameType: RalsatraGameType, magicMode: RalsatraMagicMode) = sharedPrefs().edit { putInt("key_game_type_${gameType.type}_last_magic_mode", magicMode.mode) }

    // orEmpty turns both an absent key and a stored null into an empty string, so callers get a
    // non-null String.
    fun loadGameTypeMap(gameType: RalsatraGameType) = sharedPrefs().getString("key_game_type_${gameType.type}_bet_coins", "").orEmpty()
    fun saveBetCoins(gameType: RalsatraGameType, betCoins: String) = sharedPrefs().edit { putString("key_game_type_${gameType.type}_bet_coins", betCoins) }

    // The key combines type and mode, e.g. type 1 with mode 2 reads
    // key_game_type_1_mode_2_bet_coins. That key is distinct from the json key saveBetCoins
    // writes. Returns 0 when nothing is chosen.
    fun loadSelectedValue(gameType: RalsatraGameType, gameMode: RalsatraGameMode) = sharedPrefs().getInt("key_game_type_${gameType.type}_mode_${gameMode.mode}_bet_coins", 0)
    fun saveSelectedValue(gameType: RalsatraGameType, gameMode: RalsatraGameMode, value: Int) = sharedPrefs().edit { putInt("key_game_type_${gameType.type}_mode_${gameMode.mode}_bet_coins", value) }
}
