package app.torvarel.model

import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.google.gson.annotations.SerializedName

/**
 * 大R界面相关配置数据
 * @property packageNum 礼包数量
 * @property refreshTime 礼包刷新时间
 * @property remainingPackageNum 剩余礼包数
 * @property rewards 礼包列表
 */
data class TorvaRelInviteConfigRes(
    @SerializedName("packageNum")
    val packageNum: Int,
    @SerializedName("remainingPackageNum")
    val remainingPackageNum: Int,
    @SerializedName("refreshTime")
    val refreshTime: Int,
    @SerializedName("rewards")
    val rewards: List<RewardDetailData>
) {
    /** Whether a gift package is left for the user to hand out. */
    val isRewardAvailable: Boolean get() = remainingPackageNum > 0
}
