/*
 * Shows a game's icon with either a download progress bar or a matching label. bindState prefers
 * the room's MelsaLorInfo for picking the icon and falls back to the Game's own type. It shows the
 * download group until the state reports finished. After that it shows the label only while the
 * game info says play has not started. getGameIcon maps a game type to a room drawable, choosing
 * between two Ludo icons by the Ludo sub-type.
 */
package com.lanlatix.weparty.room.game.gamestate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.game.data.BaseViewModel
import app.room.binding.GameEntranceStateBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.module.room.data.MelsaLorInfo

class GameEntranceStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GameEntranceStateBinding.inflate(LayoutInflater.from(context), this)

    fun bindState(game: Game, gameInfo: MelsaLorInfo?, downloadState: BaseViewModel?) {
        if (gameInfo != null) {
            // With game info the icon uses its game and gameType fields. Without it, game.type is
            // passed as both arguments, so the Ludo sub-type check compares game.type itself.
            binding.ivGameIcon.setImageResource(getGameIcon(gameInfo.game, gameInfo.gameType))
        } else {
            binding.ivGameIcon.setImageResource(getGameIcon(game.type, game.type))
        }
        // 是否已經下載完成
        if (downloadState != null && downloadState.isFinished()) {
            binding.groupDownload.setGone()
            // With no game info the state label keeps whatever visibility and text it had before.
            if (gameInfo != null) {
                if (gameInfo.isGaming()) {
                    binding.tvGameState.setGone()
                } else {
                    binding.tvGameState.text = ResourceUtils.getString(R.string.common_matching)
                    binding.tvGameState.setVisible()
                }
            }
        } else {
            // Used both for an unfinished download and for a null state, which shows a progress of
            // 0.
            binding.groupDownload.setVisible()
            binding.tvGameState.setGone()
            binding.progressBar.progress = downloadState?.progress() ?: 0
        }
    }

    companion object {
        fun getGameIcon(gameType: Int, ludoGameType: Int): Int {
            // An unknown game type yields 0 instead of a drawable id.
            val game = Game.fromType(gameType) ?: return 0
            // With no else branch, this when expression compiles only while its cases cover every
            // Game value, so adding a Game constant needs a branch here.
            return when (game) {
                Game.LUDO -> {
                    // Only the MATCH sub-type gets the single-player Ludo icon; any other value
                    // gets the team icon.
                    if (ludoGameType == LudoGameType.MATCH.type) {
                        com.lanlatix.weparty.room.R.drawable.room_ludo_ic
                    } else {
                        com.lanlatix.weparty.room.R.drawable.room_ludo_team_ic
                    }
                }
                Game.RALSATRA -> com.lanlatix.weparty.room.R.drawable.room_ralsatra_ic
                Game.UNO -> com.lanlatix.weparty.room.R.drawable.room_uno_ic
                Game.DOMINO -> com.lanlatix.weparty.room.R.drawable.room_domino_ic
                Game.OBLANEX -> com.lanlatix.weparty.room.R.drawable.room_oblanex_ic
            }
        }
    }

}
