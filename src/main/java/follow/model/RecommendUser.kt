package follow.model

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.profile.data.UserInfo

/** A user recommended to follow. */
data class RecommendUser(
    @SerializedName("userInfo") val userInfo: UserInfo,
)
