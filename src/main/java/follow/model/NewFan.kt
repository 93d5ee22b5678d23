package follow.model

import com.google.gson.annotations.SerializedName

/** A user as the relation lists (the block list, new fans) give them. */
data class NewFan(
    @SerializedName("uid") val uid: Long,
    @SerializedName("name") val name: String,
    @SerializedName("url") val avatar: String,
)
