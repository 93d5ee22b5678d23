/*
 * Request body asking for topic texts in one language; each new instance reads uid from
 * ProfileModule's current uid.
 */
package app.moment.request

import com.lanlatix.weparty.module.profile.ProfileModule
import com.google.gson.annotations.SerializedName

data class MomentTopicTranslateReq(
    @SerializedName("language") val language: String,
    @SerializedName("topicTranInfo") val topicTranInfo: List<TopicTranInfo>,
    @SerializedName("uid") val uid: Long = ProfileModule.getCurrentUid()
)
