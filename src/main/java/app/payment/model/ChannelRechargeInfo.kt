package app.payment.model

import com.google.gson.annotations.SerializedName

/**
 * 渠道对应的充值信息
 */
data class ChannelRechargeInfo(
    /**
     * 渠道 ID
     */
    @SerializedName(value = "channelId")
    val channelId: String,

    /**
     * 产品信息
     */
    @SerializedName(value = "productInfos")
    val productInfos: List<ProductInfo>
)
