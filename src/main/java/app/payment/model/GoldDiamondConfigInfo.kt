package app.payment.model

import com.google.gson.annotations.SerializedName

// 黄金钻石档位信息
data class GoldDiamondConfigInfo(
    @SerializedName("diamondNum")
    val diamondNum: Long,
    @SerializedName("giftCoins")
    val giftCoins: Long,
    @SerializedName("goldNum")
    val goldNum: Long,
    @SerializedName("id")
    val id: Int
)
