/*
 * Gson model for one party activity type: its id and name, the topic and condition lines of its
 * official reward, and whether a new activity chance is open.
 */
package app.party.activity

import com.google.gson.annotations.SerializedName

data class PartyActivityTypeInfo(

    /**
     * 类型ID
     */
    @SerializedName("typeId")
    var typeId: Int,

    /**
     * 类型名称
     */
    @SerializedName("typeName")
    var typeName: String,

    /**
     * 官方活动奖励话题
     */
    @SerializedName("officialRewardTopic")
    var officialRewardTopic: String,

    /**
     * 官方活动奖励条件描述
     */
    @SerializedName("officialRewardConditionDescription")
    var officialRewardConditionDescription: List<String>,

    /**
     * 是否有新的活动机会
     */
    @SerializedName("hasNewActivityChance")
    var hasNewActivityChance: Boolean,
)
