/*
 * Turns roulette events from the room's game session helper into UI: a confirmation dialog for
 * returned coins, chat messages for winners, new joiners and owner rebates, and a toast for
 * rebates. Winner and rebate messages are wrapped in runnables posted with a 5000 ms delay, while
 * the dialog and the join message appear at once. Each posted runnable is kept in
 * pendingRunnables, and onDestroy cancels them all. If the helper is null no observer is
 * registered, and null emissions are ignored.
 */
package com.lanlatix.weparty.room.game.roulette

import androidx.lifecycle.LifecycleOwner
import app.level.log.ToastHelper
import chat.content.ChatMessage
import chat.content.HighlightMessageContent
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.toDisplayText
import com.lanlatix.frame.mvvm.viewmodel.createViewModelLazy
import com.lanlatix.frame.util.removeCallbacks
import com.lanlatix.frame.util.postDelayed
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.frame.base.LazyUtils

class RouletteComp(lifecycleOwner: LifecycleOwner) : BaseRoomComp(lifecycleOwner) {

    private val rouletteViewModel by LazyUtils.createLazy {
        GameModule.getGameSessionHelper(viewModelStoreOwner)
    }

    /**
     * Uses the host fragment's ViewModelStore, or the host activity's when there is no fragment,
     * so messages land in the ChatMessageViewModel shared by other users of that store. With
     * neither host, the !! throws.
     */
    private val chatViewModel by createViewModelLazy(ChatMessageViewModel::class,
        {
            (hostFragment ?: hostActivity!!).viewModelStore
        }, { RoomAttrViewModelFactory() }
    )

    /**
     * Holds only the latest posted runnable of each kind; every posted one is kept in
     * pendingRunnables so onDestroy can cancel it.
     */
    private var winnerResultRunnable: Runnable? = null
    private var ownerRebateRunnable: Runnable? = null
    private val pendingRunnables = mutableListOf<Runnable>()

    /**
     * Cancels every delayed chat message that has not yet run, so none reaches the chat after this
     * component is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingRunnables.forEach { removeCallbacks(it) }
        pendingRunnables.clear()
    }

    override fun observeViewModels() {
        rouletteViewModel?.observeRouletteState()?.observe(viewLifecycleOwner) {
            it ?: return@observe
            CommonDialog.CommonDialogBuilder()
                .setMessage(ResourceUtils.getString(R.string.room_roulette_money_back, it.coins))
                .setPositiveText(ResourceUtils.getString(com.lanlatix.weparty.R.string.commonui_confirm))
                .setThemeColor(CommonThemeColor.GREEN.value)
                .build()
                .show(fragmentManager)
        }

        rouletteViewModel?.observeRouletteWinner()?.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The message text is built when the runnable runs, from the winner captured here. Two
            // winners within 5 s each get their own runnable, and both messages post.
            winnerResultRunnable = Runnable {
                val content = ResourceUtils.getString(
                    R.string.room_roulette_winner_result,
                    it.name.toDisplayText(),
                    it.coins
                )
                chatViewModel.addMessages(
                    listOf(
                        ChatMessage.create(
                            MessageType.ROULETTE,
                            HighlightMessageContent(content, it.name, it.coins)
                        )
                    )
                )
            }
            winnerResultRunnable?.let { runnable -> pendingRunnables.add(runnable); postDelayed(runnable, 5000) }
        }

        rouletteViewModel?.observeRouletteConfig()?.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Only configs marked as a new join produce a message, and it is added immediately
            // rather than delayed.
            if (!it.isNewJoin) return@observe
            val name = it.userName.toDisplayText()
            val suffixText = ResourceUtils.getString(R.string.room_roulette_new_join, name)
            chatViewModel.addMessages(
                    listOf(
                        ChatMessage.create(
                            MessageType.ROULETTE,
                            HighlightMessageContent(suffixText, name)
                        )
                    )
                )
        }

        rouletteViewModel?.observeRouletteRebate()?.observe(viewLifecycleOwner) {
            it ?: return@observe
            // After the delay the same text goes both into chat, highlighted only by its coin
            // amount, and into a toast.
            ownerRebateRunnable = Runnable {
                val text = ResourceUtils.getString(R.string.room_roulette_owner_rebat, it.coins)
                chatViewModel.addMessages(
                    listOf(
                        ChatMessage.create(
                            MessageType.ROULETTE,
                            HighlightMessageContent(text, suffixCoins = it.coins)
                        )
                    )
                )
                ToastHelper.showToastText(text)
            }
            ownerRebateRunnable?.let { runnable -> pendingRunnables.add(runnable); postDelayed(runnable, 5000) }
        }
    }
}
