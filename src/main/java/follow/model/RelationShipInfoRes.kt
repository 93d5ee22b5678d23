package follow.model

import com.google.gson.annotations.SerializedName

/**
 * 关注关系
 */
data class RelationShipInfoRes(
    @SerializedName("followed") val followed: Boolean,
    @SerializedName("toBeFollowed") val toBeFollowed: Boolean,
)
