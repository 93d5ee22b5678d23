/*
 * Three play states, each carrying a fixed integer code from zero to two.
 */
package com.lanlatix.weparty.ludo.data

enum class PlayedLudoStatus(val status: Int) {
    UNKNOWN(0),
    UN_PLAYED(1),
    PLAYED(2)
}
