package app.room.member

import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * 选择成员列表.
 */
interface MemberSelectionListener : MemberDataSource, RoomPermissions, RoomMuteState {

    /**
     * 点击复选框.
     * @param member 成员
     */
    fun onMemberSelectClick(member: UserInfo)

    /**
     * @param members 成员
     */
    fun onMemberApplyClick(members: List<Long>, seen: Boolean)

    /**
     * 查看主页.
     * @param member 成员
     */
    fun onMemberClick(member: UserInfo)
}
