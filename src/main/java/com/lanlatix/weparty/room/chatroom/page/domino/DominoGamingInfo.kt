/*
 * Mutable pair of a round number and score, with its own text form.
 */
package com.lanlatix.weparty.room.chatroom.page.domino

data class DominoGamingInfo(var round: Int, var score: Int) {
    override fun toString(): String {
        return "DominoGamingInfoDate(round=$round, score=$score)"
    }
}
