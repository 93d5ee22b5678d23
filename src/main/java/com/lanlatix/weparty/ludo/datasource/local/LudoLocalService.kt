/*
 * Saves and restores per-user Ludo lobby choices in the private "pref_ludo" SharedPreferences:
 * last game mode, magic mode, player count, bet coins and a new-user-task flag. Each setter writes
 * one value under a key built from fixed constants plus the game type's value, and the matching
 * getter rebuilds that same key. Getters return raw ints or strings with a default, not enums.
 */
package com.lanlatix.weparty.ludo.datasource.local

import android.content.Context
import androidx.core.content.edit
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameMode
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoMagicMode
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoPlayerCount
import preference.PreferenceStore
import preference.PreferenceStore.PreferenceItem

object LudoLocalService : PreferenceStore(
    { AppUtil.getContext().getSharedPreferences("pref_ludo", Context.MODE_PRIVATE) },
    { AccountModule.getUid().toString() }
) {

    // Delegated PreferenceItem that reads true until a value is stored.
    var canShowNewUserTask by PreferenceItem(KEY_SHOWED_NEW_USER_TASK, true)

    // The key embeds ludoGameType.type, so each game type keeps its own last mode.
    fun setLastGameMode(ludoGameType: LudoGameType, gameMode: LudoGameMode) {
        sharedPrefs().edit {
            putInt("${KEY_GAME_TYPE}_${ludoGameType.type}_${KEY_LAST_GAME_MODE}", gameMode.mode)
        }
    }

    // Returns the stored mode int, or LudoGameMode.QUICK.mode if none is saved; the caller maps it
    // back.
    fun getLastGameMode(ludoGameType: LudoGameType): Int {
        return sharedPrefs().getInt("${KEY_GAME_TYPE}_${ludoGameType.type}_${KEY_LAST_GAME_MODE}",
            LudoGameMode.QUICK.mode)
    }

    fun setLastMagicMode(ludoGameType: LudoGameType, magicMode: LudoMagicMode) {
        sharedPrefs().edit {
            putInt("${KEY_GAME_TYPE}_${ludoGameType.type}_${KEY_LAST_MAGIC_MODE}", magicMode.mode)
        }
    }

    // Falls back to LudoMagicMode.POWER.mode when nothing is saved for this game type.
    fun getLastMagicMode(ludoGameType: LudoGameType): Int {
        return sharedPrefs().getInt("${KEY_GAME_TYPE}_${ludoGameType.type}_${KEY_LAST_MAGIC_MODE}",
            LudoMagicMode.POWER.mode)
    }

    // The key holds both type and mode, as in key_game_type_<type>_mode_<mode>_bet_coins, so each
    // mode of each type has its own amount.
    fun setBetCoinsForMode(ludoGameType: LudoGameType, gameMode: LudoGameMode, coins: Int) {
        sharedPrefs().edit {
            putInt("${KEY_GAME_TYPE}_${ludoGameType.type}_${KEY_MODE}_${gameMode.mode}_${KEY_BET_COINS}",
                coins)
        }
    }

    fun getBetCoinsForMode(ludoGameType: LudoGameType, gameMode: LudoGameMode): Int {
        return sharedPrefs().getInt("${KEY_GAME_TYPE}_${ludoGameType.type}_${KEY_MODE}_${gameMode.mode}_${KEY_BET_COINS}",
            0)
    }

    // A string entry whose key has no mode part, kept apart from the per-mode int amounts.
    fun setBetCoins(ludoGameType: LudoGameType, betCoins: String) {
        sharedPrefs().edit {
            putString("${KEY_GAME_TYPE}_${ludoGameType.type}_${KEY_BET_COINS}", betCoins)
        }
    }

    // getString's nullable result is folded to "", so callers never get null.
    fun getBetCoins(ludoGameType: LudoGameType): String {
        return sharedPrefs().getString("${KEY_GAME_TYPE}_${ludoGameType.type}_${KEY_BET_COINS}", "") ?: ""
    }

    fun setLastPlayerCount(ludoGameType: LudoGameType, playerCount: LudoPlayerCount) {
        sharedPrefs().edit {
            putInt(
                "${KEY_GAME_TYPE}_${ludoGameType.type}_${KEY_LAST_PLAYER_COUNT}",
                playerCount.count
            )
        }
    }

    // Falls back to LudoPlayerCount.PLAYER_2.count when unset.
    fun getLastPlayerCount(ludoGameType: LudoGameType): Int {
        return sharedPrefs().getInt(
            "${KEY_GAME_TYPE}_${ludoGameType.type}_${KEY_LAST_PLAYER_COUNT}",
            LudoPlayerCount.PLAYER_2.count
        )
    }

    private const val KEY_SHOWED_NEW_USER_TASK = "key_showed_new_user_task"

    // 以下key不可修改
    private const val KEY_GAME_TYPE = "key_game_type"
    private const val KEY_LAST_PLAYER_COUNT = "last_player_count"
    private const val KEY_LAST_GAME_MODE = "last_game_mode"
    private const val KEY_MODE = "mode"
    private const val KEY_BET_COINS = "bet_coins"
    private const val KEY_LAST_MAGIC_MODE = "last_magic_mode"
}
