/*
 * Starts the result dialog's aperture rotation and plays the win or lost header video from the
 * app's assets, running once just before the header view draws.
 */
package com.lanlatix.weparty.uno.dialog.result

import android.content.Context
import android.view.View

class ApertureAnimRunnable(
    private val view: View,
    private val dialog: UnoGameResultDialog,
    private val context: Context,
    private val win: Boolean
) : Runnable {

    override fun run() {
        dialog.startApertureAnim()
        val resName = if (win) {
            "uno_game_result_win.mp4"
        } else {
            "uno_game_result_lost.mp4"
        }
        dialog.binding.avHeader.startPlay(context.assets, resName)
    }
}
