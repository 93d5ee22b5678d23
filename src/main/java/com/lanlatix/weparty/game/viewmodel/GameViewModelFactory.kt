/*
 * Creates the game screens' view models for ViewModelProvider by testing the requested class
 * against a fixed list in order and calling the first match's no-argument constructor; a class
 * matching none of them throws IllegalArgumentException.
 */
package com.lanlatix.weparty.game.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lanlatix.weparty.game.miccharmpk.viewmodel.MicCharmPKViewModel
import com.lanlatix.weparty.game.redpacket.viewmodel.RedPacketViewModel
import com.lanlatix.weparty.game.rocket.viewmodel.RocketRecordsViewModel
import com.lanlatix.weparty.game.rocket.viewmodel.RocketRewardViewModel
import com.lanlatix.weparty.game.rocket.viewmodel.RocketViewModel
import com.lanlatix.weparty.game.roulette.viewmodel.RouletteViewModel

class GameViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when the requested class is a supertype, so asking for
        // ViewModel itself yields a GameViewModel, the first entry; branch order decides such
        // overlaps.
        return when {
            modelClass.isAssignableFrom(GameViewModel::class.java) -> GameViewModel() as T
            modelClass.isAssignableFrom(RedPacketViewModel::class.java) -> RedPacketViewModel() as T
            modelClass.isAssignableFrom(RouletteViewModel::class.java) -> RouletteViewModel() as T
            modelClass.isAssignableFrom(MicCharmPKViewModel::class.java) -> MicCharmPKViewModel() as T
            modelClass.isAssignableFrom(RocketViewModel::class.java) -> RocketViewModel() as T
            modelClass.isAssignableFrom(RocketRewardViewModel::class.java) -> RocketRewardViewModel() as T
            modelClass.isAssignableFrom(RocketRecordsViewModel::class.java) -> RocketRecordsViewModel() as T

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
