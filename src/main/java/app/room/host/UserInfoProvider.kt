package app.room.host

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import platform.ApiResult
import room.listener.MemberRoleListener
import room.protocol.KickOutRoomRes

/**
 * 用户信息读取与缓存职责边界。
 */
interface UserInfoProvider<L: MemberRoleListener> : RoomStateListener<L> {
    /** 从缓存获取用户信息。 */
    fun getCachedUser(uid: Long): UserInfo?

    /** 添加房间管理员。 */
    suspend fun addRoomAdmin(uid: Long): ApiResult<Any>

    /** 异步获取单个用户。 */
    suspend fun getRoomUser(uid: Long): ApiResult<UserInfo>

    /** 加载一批用户信息。 */
    fun loadUsers(uids: List<Long>)

    /** 缓存用户信息。 */
    fun cacheUser(user: UserInfo)

    /** 批量获取用户。 */
    suspend fun getRoomUsers(uids: Set<Long>): ApiResult<Map<Long, UserInfo>>

    /** 获取房主ID。 */
    fun getRoomOwnerUid(): Long?

    /** 判断用户是否已缓存。 */
    fun hasCachedUser(uid: Long): Boolean

    /** 获取房间管理员列表。 */
    suspend fun getRoomAdminList(): ApiResult<List<UserInfo>>

    /** 获取当前用户ID。 */
    fun getSelfUid(): Long

    /** 判断用户是否为房间管理员。 */
    fun isRoomAdmin(uid: Long): Boolean

    /** 移除房间管理员。 */
    suspend fun removeRoomAdmin(uid: Long): ApiResult<Any>

    /** 获取房间成员列表。 */
    suspend fun getRoomMemberList(): ApiResult<List<UserInfo>>

    /** 将用户踢出房间。 */
    suspend fun kickOutRoom(uid: Long): ApiResult<BaseResponse<KickOutRoomRes>>

    /** 用户房间角色变更回调。 */
    fun onRoleChanged(oldRole: MemberRoomRole, newRole: MemberRoomRole)

    /** 拉取用户信息。 */
    suspend fun fetchUserInfo(uid: Long): ApiResult<UserInfo>

    /** 获取用户在房间内的角色。 */
    fun getUserRole(uid: Long): MemberRoomRole

    /** 判断用户是否为房主。 */
    fun isRoomOwner(uid: Long): Boolean

    /** The members on the room's rank board (room/getRankBoardMembers). */
    suspend fun getRankBoardMembers(): ApiResult<List<UserInfo>>
}
