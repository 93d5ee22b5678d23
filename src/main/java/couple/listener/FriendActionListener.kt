/*
 * Host callbacks for a friend panel: click handlers for adding or removing friends, adding a
 * couple and unlocking a slot, plus async lookups of user info and room status.
 */
package couple.listener

import com.lanlatix.weparty.module.profile.data.UserInfo

interface FriendActionListener {
    fun isUserSelf(): Boolean
    fun onAddFriendClick()
    fun onRelieveFriendClick(uid: Long, userName: String)
    fun onAddCoupleClick()
    fun onUnlockFriendPositionClick()
    fun getUserInfo(uid: Long, callback: (UserInfo?) -> Unit)
    fun getUserInRoomStatus(uid: Long, callback: (Long) -> Unit)
}
