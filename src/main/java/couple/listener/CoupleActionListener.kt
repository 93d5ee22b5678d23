/*
 * Callbacks for inviting a friend into a couple by uid and name, or guarding a user.
 */
package couple.listener

interface CoupleActionListener {

    /**
     * 邀请好友CP
     */
    fun inviteFriendToCP(uid: Long, userName: String)

    /**
     * 守护别人
     */
    fun guardUser(uid: Long)
}
