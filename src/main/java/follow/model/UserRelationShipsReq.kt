package follow.model

import com.google.gson.annotations.SerializedName

/** Asks whether [uid] follows each of [bUids]. */
data class UserRelationShipsReq(
    @SerializedName("uid") val uid: Long,
    @SerializedName("bUids") val bUids: List<Long>,
)
