/*
 * Gson-mapped slot config with a single show flag; toString prints it as SlotConfigInfoRes.
 */
package app.game.data

import com.google.gson.annotations.SerializedName

data class SlotConfigInfo(@SerializedName("show") val show: Boolean) {
    override fun toString(): String {
        return "SlotConfigInfoRes(show=$show)"
    }
}
