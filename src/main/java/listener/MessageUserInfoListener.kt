package listener

import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * Looks up the user of a message row for the rows that show one.
 */
interface MessageUserInfoListener {
    fun getMsgItemUserInfo(uid: Long, callback: (UserInfo) -> Unit)
}
