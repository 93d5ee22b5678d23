/*
 * Persists domino lobby choices and counters in a private SharedPreferences file through the
 * PreferenceStore base. Delegated properties hold single values, while the get/save pairs build
 * keys from the game type's code, plus the mode code for per-mode bets. That way each game type
 * keeps its own last mode, magic mode, player count and bets. Every getter falls back to a fixed
 * default when its key was never written, and every save goes through apply.
 */
package com.lanlatix.weparty.domino.datasource.local

import android.content.Context
import android.content.SharedPreferences

import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameType
import com.lanlatix.weparty.module.weldadex.domino.data.DominoMagicMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoPlayerCount

import preference.PreferenceStore

// Backed by the "pref_domino" file; the second lambda supplies the current user's uid.
object DominoLocalService : PreferenceStore({ AppUtil.getContext().getSharedPreferences("pref_domino", Context.MODE_PRIVATE) }, {
    "${AccountModule.getUid()}"
}) {

    // Uses PrefItem rather than PreferenceItem, unlike the fields below; its default is the empty
    // string.
    var localGameRecords by PrefItem("key_local_game_records", "")

    // Reads 0 until a value is first assigned.
    var recordAudioPermissionTipCount by PreferenceItem("key_record_audio_permission_tip_count", 0)

    var bluetoothConnectPermissionTipCount by PreferenceItem("key_bluetooth_connect_permission_tip_count", 0)

    // Reads true until something stores false.
    var canShowNewUserTask by PreferenceItem("key_showed_new_user_task", true)

    fun getBetCoins(gameType: DominoGameType): String {
        val prefs: SharedPreferences = prefsProvider().invoke()
        // The elvis turns the nullable platform return into a non-null String.
        return prefs.getString("key_game_type_${gameType.type}_bet_coins", "") ?: ""
    }

    fun getLastGameMode(gameType: DominoGameType): Int {
        val prefs: SharedPreferences = prefsProvider().invoke()
        // Returns the raw int code, not the enum; an unwritten key yields CLASSIC's code.
        return prefs.getInt(
            "key_game_type_${gameType.type}_last_game_mode", DominoGameMode.CLASSIC.mode
        )
    }

    fun getLastMagicMode(gameType: DominoGameType): Int {
        val prefs: SharedPreferences = prefsProvider().invoke()
        return prefs.getInt(
            "key_game_type_${gameType.type}_last_magic_mode", DominoMagicMode.CLOSE.mode
        )
    }

    fun getLastPlayerCount(gameType: DominoGameType): Int {
        val prefs: SharedPreferences = prefsProvider().invoke()
        return prefs.getInt(
            "key_game_type_${gameType.type}_last_player_count", DominoPlayerCount.PLAYER_2.count
        )
    }

    fun getModeBetCoins(gameType: DominoGameType, gameMode: DominoGameMode): Int {
        val prefs: SharedPreferences = prefsProvider().invoke()
        // The key holds both codes, so each game type and mode pair keeps its own Int bet,
        // separate from the String one in getBetCoins; if the game type code were 1 and the mode
        // code 2, the key would be key_game_type_1_mode_2_bet_coins, and unset reads 0.
        return prefs.getInt(
            "key_game_type_${gameType.type}_mode_${gameMode.mode}_bet_coins", 0
        )
    }

    fun saveBetCoins(gameType: DominoGameType, betCoins: String) {
        val editor = prefsProvider().invoke().edit()
        editor.putString("key_game_type_${gameType.type}_bet_coins", betCoins)
        // apply updates the in-memory prefs at once and writes to disk in the background, so an
        // immediate read sees the new value.
        editor.apply()
    }

    fun saveLastGameMode(gameType: DominoGameType, gameMode: DominoGameMode) {
        val editor = prefsProvider().invoke().edit()
        editor.putInt("key_game_type_${gameType.type}_last_game_mode", gameMode.mode)
        editor.apply()
    }

    fun saveLastMagicMode(gameType: DominoGameType, magicMode: DominoMagicMode) {
        val editor = prefsProvider().invoke().edit()
        editor.putInt("key_game_type_${gameType.type}_last_magic_mode", magicMode.mode)
        editor.apply()
    }

    fun saveLastPlayerCount(gameType: DominoGameType, playerCount: DominoPlayerCount) {
        val editor = prefsProvider().invoke().edit()
        editor.putInt("key_game_type_${gameType.type}_last_player_count", playerCount.count)
        editor.apply()
    }

    fun saveModeBetCoins(gameType: DominoGameType, gameMode: DominoGameMode, coins: Int) {
        val editor = prefsProvider().invoke().edit()
        editor.putInt(
            "key_game_type_${gameType.type}_mode_${gameMode.mode}_bet_coins",
            coins
        )
        editor.apply()
    }
}
