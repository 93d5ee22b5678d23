package app.game.data

import com.google.gson.annotations.SerializedName

/**
 * 押注退回后的通知
 */
data class RouletteRefundNotify(
    @SerializedName("seqId")val seqId: Long,
    @SerializedName("roomid")val roomId: Long,
    @SerializedName("coins")val coins: Int,
    @SerializedName("uid")val uid: Long
)
