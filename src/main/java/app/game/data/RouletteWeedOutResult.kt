/*
 * Gson-mapped roulette weed-out result for one user, with sequence id, type, uid, avatar, name and
 * coin count.
 */
package app.game.data

import com.google.gson.annotations.SerializedName

data class RouletteWeedOutResult(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("type") val type: Int,
    @SerializedName("uid") val uid: Long,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("name") val name: String,
    @SerializedName("coins") val coins: Int,
) {
    /**
     * Logs under the RouletteWeedOutResultNotify label rather than the class name.
     */
    override fun toString(): String {
        return "RouletteWeedOutResultNotify(seqId=$seqId, type=$type, uid=$uid, avatar=$avatar, name=$name, coins=$coins)"
    }
}
