/*
 * Tracks friend invites by string id: send one, or ask whether that id was already invited.
 */
package couple.listener

/**
 * 好友邀请监听
 */
interface FriendInviteListener {
    fun onInviteFriend(id: String)
    fun getIsUidInvited(id: String): Boolean

}
