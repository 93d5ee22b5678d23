package family

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.profile.data.UserInfo

/** A member on a family's member board, with the score that orders it. */
data class FamilyMemberInfo(
    @SerializedName("userInfo") val userInfo: UserInfo?,
    @SerializedName("score") val score: Long = 0,
)
