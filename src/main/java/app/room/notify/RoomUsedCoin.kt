/*
 * Gson-mapped room spending values: a Long limit and a Boolean display flag, each read from the
 * JSON key of the same name.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

data class RoomUsedCoin(
    /**
     *  房间累计消耗钻石上限
     */
    @SerializedName("roomSpendCoinLimit") val roomSpendCoinLimit: Long,
    /**
     * 是否显示文字
     */
    @SerializedName("showText") val showText: Boolean,
)
