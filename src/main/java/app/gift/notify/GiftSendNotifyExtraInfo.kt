package app.gift.notify

import com.lanlatix.weparty.module.gift.data.GiftDynamicEntity
import com.google.gson.annotations.SerializedName

/**
 * dynamic extra info in gift send notify
 */
data class GiftSendNotifyExtraInfo(
    @SerializedName("isExpired") val isExpired: Int,
    @SerializedName("dynamicEntities") val dynamicEntities: List<GiftDynamicEntity>
)
