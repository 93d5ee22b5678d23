/*
 * Avatar options menu actions, all with no-op defaults. Kick and profile actions take the full
 * UserInfo, while report, mute and follow take only a uid.
 */
package app.room.member

import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * 点击成员头像时的选项列表.
 */
interface MemberOptionsCallback : MemberDataSource, RoomPermissions, RoomMuteState {

    /** 踢人 */
    fun onKickOutClick(member: UserInfo) {}

    /** 查看主页 */
    fun onMemberClick(member: UserInfo) {}

    /**
     * 举报用户.
     */
    fun onReportClick(uid: Long) {}

    /**
     * 禁言.
     */
    fun onMuteClick(uid: Long) {}

    /** 关注或取消关注 */
    fun onFollowClick(uid: Long) {}

    /**
     * Returns false unless overridden, so by default every member counts as not followed.
     */
    fun isFollowed(uid: Long): Boolean = false

}
