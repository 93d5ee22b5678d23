/*
 * Gson-mapped level-up notice with a uid and profile; seqId defaults to current epoch milliseconds
 * when built in code.
 */
package app.level

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

data class CongratulateUserLevelUpNotify(
    @SerializedName("seqid") val seqId: Long = System.currentTimeMillis(),
    @SerializedName("uid") val uid: Long,
    @SerializedName("userInfo") val userInfo: UserInfo
)
