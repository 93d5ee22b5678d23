/*
 * Extends the gift roll component so that round-score events from the domino game also add an
 * entry to the roll. Each RoundScoreInfoData event overwrites the one shared gamingInfo, and an
 * event whose round is above 0 calls addItems. Every addItems call appends one entry carrying the
 * current round and score after the given items.
 */
package com.lanlatix.weparty.room.chatroom.page.domino.comp

import androidx.lifecycle.LifecycleOwner
import app.domino.roll.DominoRollEntity
import com.lanlatix.weparty.zalvovo.data.RoundScoreInfoData
import com.lanlatix.weparty.zalvovo.gift.comp.SendGiftComp
import com.lanlatix.weparty.zalvovo.gift.roll.GameGiftRollView
import com.lanlatix.weparty.module.weldadex.domino.DominoModule
import com.lanlatix.weparty.room.chatroom.page.domino.DominoGamingInfo
import com.lanlatix.frame.base.fastLazy as lazyUtil
import roll.RollEntity

class RoundScoreComp(lifecycleOwner: LifecycleOwner, rollView: GameGiftRollView) :
    SendGiftComp(lifecycleOwner, rollView) {

    val cocosViewModel by lazyUtil {
        DominoModule.factory.provideViewModel(requireHostActivity())
    }

    private val gamingInfo = DominoGamingInfo(0, 0)

    override fun observeViewModel() {
        super.observeViewModel()
        cocosViewModel?.gameToNativeEvent()?.observe(viewLifecycleOwner) { gameToNativeData ->
            val roundScore = gameToNativeData as? RoundScoreInfoData ?: return@observe
            gamingInfo.round = roundScore.round
            gamingInfo.score = roundScore.score
            if (gamingInfo.round > 0) {
                addItems(emptyList())
            }
        }
    }

    override fun addItems(items: List<RollEntity<*>>) {
        super.addItems(items)
        // copy() takes a snapshot, so later events that change gamingInfo leave entries already
        // added unchanged.
        super.addItems(listOf(DominoRollEntity(gamingInfo.copy())))
    }
}
