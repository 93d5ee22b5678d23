/*
 * Declares lookups over a room's members and their roles: user info by uid, the current, owner and
 * admin uids, and role checks. loadRoomMembers and loadRankBoardMembers return nothing, while
 * matching LiveData fields expose member lists as ApiResult.
 */
package app.chat.ui

import androidx.lifecycle.LiveData

import com.lanlatix.weparty.module.profile.data.UserInfo

import platform.ApiResult

interface UserInfoQuery {
    /**
     * Takes a Set, so one call cannot ask for the same uid twice.
     */
    fun getUserInfos(uidList: Set<Long>): LiveData<ApiResult<Map<Long, UserInfo>>>

    /** The room's members and their roles (the room module hands the member view model out as this type). */
    val currentUidLiveData: LiveData<Long>
    val adminUidLiveData: LiveData<Long>
    val roomMembersLiveData: LiveData<ApiResult<List<UserInfo>>>
    val rankBoardMembersLiveData: LiveData<ApiResult<List<UserInfo>>>

    fun getCurrentUid(): Long
    /**
     * Unlike getCurrentUid this returns Long?, so callers must handle null.
     */
    fun getRoomOwnerUid(): Long?
    fun isOwner(uid: Long): Boolean
    fun isAdmin(uid: Long): Boolean
    fun isAudience(uid: Long): Boolean
    fun isCurrentUserOwner(): Boolean
    fun isCurrentUserAdmin(): Boolean
    fun isCurrentUserManager(): Boolean
    fun isCurrentUserAudience(): Boolean
    fun getRoomOwnerInfo(): LiveData<ApiResult<UserInfo>>
    fun getRoomMemberInfo(uid: Long): LiveData<ApiResult<UserInfo>>
    fun updateRoomMember(roomMember: UserInfo)
    fun loadRoomMembers()
    fun loadRankBoardMembers()
    /**
     * Returns a plain list of uids without ApiResult, unlike delRoomAdmin and kickOutRoom.
     */
    fun addRoomAdmins(uidList: List<Long>): LiveData<List<Long>>
    fun delRoomAdmin(uid: Long): LiveData<ApiResult<Any>>
    fun kickOutRoom(uid: Long): LiveData<ApiResult<Any>>
}
