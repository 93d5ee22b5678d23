package app.im.session

import com.google.gson.annotations.SerializedName

/**
 * 客服信息
 * @param customerUid 客服uid
 * @param isOnline 在线状态 true:在线 false:离线
 */
data class CustomerInfo(
    @SerializedName("customerUid")
    val customerUid: Long,
    @SerializedName("isOnline")
    val isOnline: Boolean,
) {
}
