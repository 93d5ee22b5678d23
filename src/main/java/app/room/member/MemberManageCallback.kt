/*
 * Member-list click and delete actions, together with the inherited data lookups, role checks and
 * mute state.
 */
package app.room.member

import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * 管理成员列表.
 */
interface MemberManageCallback : MemberDataSource, RoomPermissions, RoomMuteState {

    /**
     * 成员点击事件.
     */
    fun onMemberClick(user: UserInfo)

    fun onMemberDelClick(user: UserInfo)
}
