package app.party.activity

import com.google.gson.annotations.SerializedName

/**
 * @Description 活动启动通知
 * @param activityId 活动ID
 * @param creator 发布者UID
 * @param creatorImg 发布者头像
 * @param creatorNick 发布者昵称
 * @param cover 活动封面
 * @param topic 活动主题
 */
data class ActivityStartupNotify(
    @SerializedName("activityId")
    val activityId: Long,

    @SerializedName("cover")
    private val cover: String,

    @SerializedName("topic")
    val topic: String,

    @SerializedName("creator")
    private val creator: Long,

    @SerializedName("creatorImg")
    val creatorImg: String,

    @SerializedName("creatorNick")
    val creatorNick: String,
)
