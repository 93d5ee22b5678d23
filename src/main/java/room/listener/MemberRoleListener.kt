/*
 * Callbacks for member role changes and departures. onMemberLeft and onMemberKicked have no
 * default body, so every implementer must define them.
 */
package room.listener

import app.rocket.callback.RocketEventListener
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole

/**
 * 房间内成员的角色变更监听接口
 */
interface MemberRoleListener: RocketEventListener {

    fun onMemberRoleChanged(
        before: MemberRoomRole,
        after: MemberRoomRole
    ) {}

    fun onMemberLeft(uid: Long)

    /**
     * Member was kicked away
     */
    fun onMemberKicked(uid: Long)

    fun onMembersRemoved(uids: List<Long>) {}
}
