/*
 * Request body for a follow action on uid. opType is sent as followType, scene defaults to the
 * initiative-follow scene, and followInRoom stays null unless it is given.
 */
package follow.model

import com.lanlatix.weparty.module.anchor.data.FromScene
import com.google.gson.annotations.SerializedName

data class FollowUserReq(
    @SerializedName("followType") val opType: Int,
    @SerializedName("uid") val uid: Long,
    @SerializedName("scene") val scene: Int = FromScene.INITIATIVE_FOLLOW.scene,
    @SerializedName("followInRoom") val followInRoom: Long? = null,
)
