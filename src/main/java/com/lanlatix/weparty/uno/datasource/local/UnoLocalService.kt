/*
 * Persists UNO lobby choices in the private "pref_uno" SharedPreferences file. These are the last
 * game mode, player count and magic mode, plus bets, tip counters and a new-user flag. Per-type
 * keys embed gameType.type, and mode-scoped bets also embed gameMode.mode, so each combination
 * gets its own slot. Delegated properties go through PreferenceStore, which also receives a lambda
 * returning the current account uid as a string.
 */
package com.lanlatix.weparty.uno.datasource.local

import android.content.Context
import androidx.core.content.edit
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameMode
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameType
import com.lanlatix.weparty.module.weldadex.uno.data.UnoMagicMode
import com.lanlatix.weparty.module.weldadex.uno.data.UnoPlayerCount
import preference.PreferenceStore

object UnoLocalService : PreferenceStore({ AppUtil.getApp().getSharedPreferences("pref_uno", Context.MODE_PRIVATE) }, { AccountModule.getUid().toString() }) {
    /**
     * 对战记录
     */
    var localGameRecords: String by StringPrefItem<String>("key_local_game_records", "")

    /**
     * 上次游戏模式
     */
    fun getLastGameMode(gameType: UnoGameType) = sharedPrefs().getInt("key_game_type_${gameType.type}_last_game_mode", UnoGameMode.CLASSIC.mode)
    // The core-ktx edit block applies asynchronously by default. It stores gameMode.mode, the same
    // Int that getLastGameMode reads back, and that getter returns CLASSIC.mode when nothing is
    // saved.
    fun setLastGameMode(gameType: UnoGameType, gameMode: UnoGameMode) = sharedPrefs().edit { putInt("key_game_type_${gameType.type}_last_game_mode", gameMode.mode) }

    /**
     *  上次玩家人数
     */
    fun getLastPlayerCount(gameType: UnoGameType) = sharedPrefs().getInt("key_game_type_${gameType.type}_last_player_count", UnoPlayerCount.PLAYER_4.count)
    // Stores playerCount.count. The getter falls back to PLAYER_4.count when the key is unset.
    fun setLastPlayerCount(gameType: UnoGameType, playerCount: UnoPlayerCount) = sharedPrefs().edit { putInt("key_game_type_${gameType.type}_last_player_count", playerCount.count) }

    /**
     *  上次加码模式
     */
    fun getLastMagicMode(gameType: UnoGameType) = sharedPrefs().getInt("key_game_type_${gameType.type}_last_magic_mode", UnoMagicMode.CLOSE.mode)

    /**
     * 记录押注（按游戏类型）
     */
    fun getBetCoins(gameType: UnoGameType) = sharedPrefs().getString("key_game_type_${gameType.type}_bet_coins", "").orEmpty()
    // The bet is kept as a free-form string per game type. getBetCoins turns a missing or null
    // value into an empty string.
    fun setBetCoins(gameType: UnoGameType, betCoins: String) = sharedPrefs().edit { putString("key_game_type_${gameType.type}_bet_coins", betCoins) }

    /**
     * 记录押注（按游戏类型，与模式）
     */
    fun getBetCoinsForMode(gameType: UnoGameType, gameMode: UnoGameMode) = sharedPrefs().getInt("key_game_type_${gameType.type}_mode_${gameMode.mode}_bet_coins", 0)
    // Keyed by both type and mode, so type 1 with mode 2 uses "key_game_type_1_mode_2_bet_coins".
    // An unset key reads as 0.
    fun setBetCoinsForMode(gameType: UnoGameType, gameMode: UnoGameMode, value: Int) = sharedPrefs().edit { putInt("key_game_type_${gameType.type}_mode_${gameMode.mode}_bet_coins", value) }

    // An Int counter under its own key, which reads 0 until it is first written.
    var recordAudioPermissionTipCount: Int by PrefItem("key_record_audio_permission_tip_count", 0)

    // A separate counter with the same default of 0, independent of the audio one.
    var bluetoothConnectPermissionTipCount: Int by PrefItem("key_bluetooth_connect_permission_tip_count", 0)

    /**
     * 是否要弹出新手任务
     */
    var canShowNewUserTask: Boolean by PrefItem("key_showed_new_user_task", true)
}
