package follow.model

import com.google.gson.annotations.SerializedName

/**
 * ts is the follow time and uid is a String. A missing isNew reads as 0; relation 1 is a fan the user follows back.
 */
data class UserFanInfo(
    @SerializedName("ts") val followTime: Long,
    @SerializedName("isNew") val isNewFans: Int = 0,
    @SerializedName("name") val name: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("url") val url: String,
    @SerializedName("level") val level: Int,
    @SerializedName("relation") val relation: Int = 0
)
