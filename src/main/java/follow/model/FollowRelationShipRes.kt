package follow.model

import com.google.gson.annotations.SerializedName

/**
 * 关注关系
 */
data class FollowRelationShipRes(
    @SerializedName("auid") val auid: Long,
    @SerializedName("buid") val buid: Long,
    @SerializedName("followed") val followed: Boolean,
)
