/*
 * Makes rank badge text: 0 becomes a dash, 1 to 9 get a leading zero, and anything above 99
 * becomes "99+".
 */
package com.lanlatix.weparty.family.view

fun formatRank(rank: Int): String {
    return when {
        rank == 0 -> "-"
        rank in 1..9 -> "0$rank"
        rank > 99 -> "99+"
        else -> rank.toString()
    }
}
