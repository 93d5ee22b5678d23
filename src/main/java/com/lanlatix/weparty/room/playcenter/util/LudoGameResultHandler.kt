/*
 * Handles a game request's result for the play-center panel. A failure is shown as a toast. A
 * success opens the Ludo create dialog only when the game is LUDO, with the dialog's game type
 * chosen from the panel entry type.
 */
package com.lanlatix.weparty.room.playcenter.util

import android.os.Bundle
import app.level.log.ToastHelper
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.room.playcenter.RoomPlayCenterPanelFragment
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType
import platform.ApiResult as Result

internal class LudoGameResultHandler(
    private val game: Game,
    private val panelFragment: RoomPlayCenterPanelFragment,
    private val type: RoomPlayCenterType
) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        when (result) {
            is Result.Failure -> {
                ToastHelper.showFailureResult(result)
            }

            is Result.Success<*> -> {
                when (game) {
                    Game.LUDO -> {
                        // If the route yields no dialog, nothing is shown and no error is
                        // reported.
                        Router.navigate<BaseDialogFragment>("/ludo/create_dialog")
                            ?.let { dialog ->
                                dialog as BaseDialogFragment
                                dialog.arguments = Bundle().apply {
                                    putInt(
                                        "extra_game_type", when (type) {
                                            // LUDO_TEAM maps to the TEAM type; every other entry
                                            // type, LUDO included, maps to MATCH.
                                            RoomPlayCenterType.LUDO_TEAM -> LudoGameType.TEAM.type
                                            else -> LudoGameType.MATCH.type
                                        }
                                    )
                                }
                                // Shown with the panel's parentFragmentManager, so the dialog
                                // belongs to the panel's host rather than to the panel.
                                dialog.show(panelFragment.parentFragmentManager)
                            }
                    }

                    else -> {}
                }
            }
        }
    }
}
