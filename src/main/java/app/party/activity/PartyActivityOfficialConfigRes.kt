package app.party.activity

import com.google.gson.annotations.SerializedName

/**
 * 获取官方活动信息响应
 */
data class PartyActivityOfficialConfigRes(
    /**
     * 可选择的活动封面列表（url）
     */
    @SerializedName("officialActivityCovers")
    var officialActivityCovers: List<String>,
    /**
     * 默认活动内容
     */
    @SerializedName("defaultActivityType")
    var defaultActivityType: PartyActivityTypeInfo,
    /**
     * 可选择的活动内容列表
     */
    @SerializedName("selectiveActivityType")
    var selectiveActivityType: List<PartyActivityTypeInfo>,
    /**
     * 用户是否有新的创建活动的机会
     */
    @SerializedName("hasNewActivityChance")
    var hasNewActivityChance: Boolean
)
