/*
 * Pairs a user's info with a mutable approved flag, false by default.
 */
package room.protocol

import com.lanlatix.weparty.module.profile.data.UserInfo

data class OpApplyOnMicUser(val userInfo: UserInfo, var approved: Boolean = false)
