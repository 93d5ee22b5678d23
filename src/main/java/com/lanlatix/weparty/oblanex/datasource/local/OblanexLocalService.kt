/*
 * Stores per-user Oblanex game settings in the private pref_oblanex shared preferences, giving
 * PreferenceStore a preferences provider and a uid provider. Bet coins, last game mode, player
 * count and magic mode are keyed by the game type's type value, so each game type keeps its own
 * values. Every getter returns a fixed default when nothing was saved.
 */
package com.lanlatix.weparty.oblanex.datasource.local

import android.content.Context
import androidx.core.content.edit
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameMode
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameType
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexMagicMode
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexPlayerCount
import preference.PreferenceStore

object OblanexLocalService : PreferenceStore({
    AppUtil.getContext().getSharedPreferences("pref_oblanex", Context.MODE_PRIVATE)
}, { AccountModule.getUid().toString() }) {

    // Backed by PrefItem under key_first_open_oblanex and reads true until a value is stored.
    var firstOpenOblanex: Boolean by PrefItem("key_first_open_oblanex", true)

    fun saveBetCoins(gameType: OblanexGameType, betCoins: String) {
        // The core-ktx edit block applies the change asynchronously by default, so a read straight
        // after sees it in memory before it reaches disk.
        prefsProvider().invoke().edit {
            putString("key_game_type_${gameType.type}_bet_coins", betCoins)
        }
    }

    fun getBetCoins(gameType: OblanexGameType): String {
        val betCoins = prefsProvider().invoke()
            .getString("key_game_type_${gameType.type}_bet_coins", "")
        // getString is nullable, so orEmpty gives callers a non-null empty string when nothing was
        // saved.
        return betCoins.orEmpty()
    }

    fun saveLastGameMode(gameType: OblanexGameType, gameMode: OblanexGameMode) {
        prefsProvider().invoke().edit {
            putInt("key_game_type_${gameType.type}_last_game_mode", gameMode.mode)
        }
    }

    // Returns the raw mode Int, which is CLASSIC's value when unset, so callers must map it back
    // to an OblanexGameMode.
    fun getLastGameMode(gameType: OblanexGameType): Int {
        return prefsProvider().invoke()
            .getInt("key_game_type_${gameType.type}_last_game_mode", OblanexGameMode.CLASSIC.mode)
    }

    fun saveLastPlayerCount(gameType: OblanexGameType, playerCount: OblanexPlayerCount) {
        prefsProvider().invoke().edit {
            putInt("key_game_type_${gameType.type}_last_player_count", playerCount.count)
        }
    }

    fun saveLastMagicMode(gameType: OblanexGameType, magicMode: OblanexMagicMode) {
        prefsProvider().invoke().edit {
            putInt("key_game_type_${gameType.type}_last_magic_mode", magicMode.mode)
        }
    }

    fun getLastMagicMode(gameType: OblanexGameType): Int {
        return prefsProvider().invoke()
            .getInt("key_game_type_${gameType.type}_last_magic_mode", OblanexMagicMode.CLOSE.mode)
    }

    // Keyed only by game mode and not by game type, so one flag covers that mode in every game
    // type.
    fun hasPlayedMode(gameMode: OblanexGameMode): Boolean {
        return prefsProvider().invoke()
            .getBoolean("key_game_mode_${gameMode.mode}_played", false)
    }

    fun saveModeBetCoins(gameType: OblanexGameType, gameMode: OblanexGameMode, betCoins: Int) {
        prefsProvider().invoke().edit {
            putInt("key_game_type_${gameType.type}_mode_${gameMode.mode}_bet_coins", betCoins)
        }
    }

    // For example, type 1 and mode 2 read key_game_type_1_mode_2_bet_coins, and 0 comes back when
    // unset.
    fun getModeBetCoins(gameType: OblanexGameType, gameMode: OblanexGameMode): Int {
        return prefsProvider().invoke()
            .getInt("key_game_type_${gameType.type}_mode_${gameMode.mode}_bet_coins", 0)
    }
}
