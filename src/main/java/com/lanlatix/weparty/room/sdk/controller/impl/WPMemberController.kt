/*
 * Keeps the member state of the joined room: a uid-keyed profile cache, roles derived from the
 * room info held by the join controller, and pass-through room HTTP calls for admins, member
 * lists, rank board and kick-out. onRoomIn subscribes to kick-out and online-count pushes, and
 * onRoomLeave unsubscribes and clears the cache, sequence and count. Online info from the entry
 * flow or from pushes goes through handleMemberOnlineInfo. That method drops stale versions,
 * stores the count, joins or leaves the media channel and notifies listeners. Profile lookups read
 * memberCache first and ask ProfileModule only for uids that are missing.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import android.os.Handler
import app.billing.room.RoomHttpService
import app.network.response.BaseResponse
import app.room.host.BaseRoomListener
import app.room.host.UserInfoProvider
import app.room.service2.RoomComponents
import app.room.stats.mapServerError
import java.text.Normalizer
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.isRejectedCode
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.RoomUserInfo
import com.lanlatix.weparty.room.data.JoinChannelReason
import com.lanlatix.weparty.room.data.LeaveChannelReason
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.stat.RoomDurationReporter
import kotlinx.coroutines.launch
import platform.ApiResult
import room.listener.MemberRoleListener
import room.protocol.AddRoomAdminReq
import room.protocol.DelRoomAdminReq
import room.protocol.FlowStateInfo
import roomprotocol.KickOutRoomNotify
import room.protocol.KickOutRoomReq
import room.protocol.KickOutRoomRes
import room.protocol.RoomMemberOnlineInfo
import room.protocol.RoomMemberOnlineInfoNotify
import java.util.concurrent.ConcurrentHashMap

/**
 * Listeners registered through the base class receive the role, member and count callbacks
 * dispatched here.
 */
class WPMemberController(
    ctx: RoomComponents,
    serialHandler: Handler
) : BaseRoomListener<MemberRoleListener>(ctx, serialHandler), UserInfoProvider<MemberRoleListener> {

    val roomContext: RoomComponents = ctx
    /**
     * Lazy, so the network service is looked up only on the first room HTTP call.
     */
    private val roomHttpService by lazy {
        val networkService = App.instance.networkService
        networkService.getService(RoomHttpService::class.java)
    }
    /**
     * Concurrent map, so coroutines launched here and direct callers can read and write it without
     * extra locking. Entries live until resetState runs on room leave.
     */
    private val memberCache = ConcurrentHashMap<Long, UserInfo>()
    /**
     * Version of the last applied online info. It starts at 0, so the first info with a positive
     * version is applied.
     */
    private var lastSeq = 0L
    private var memberCount: Long = 0

    override fun getCachedUser(uid: Long): UserInfo? {
        return memberCache[uid]
    }

    override fun getRoomOwnerUid(): Long? {
        return roomContext.roomSdkService.joinController.roomInfo?.ownerUid
    }

    override fun hasCachedUser(uid: Long): Boolean = memberCache.containsKey(uid)

    override fun getSelfUid(): Long = roomContext.roomSubsystem.currentUid

    /** Fetches the profiles of [uids] that are not cached yet and caches them. */
    override fun loadUsers(uids: List<Long>) {
        // Failures are ignored. Every profile returned, including ones already cached, goes
        // through cacheUser and so gets its name normalized.
        launch {
            (getRoomUsers(uids.toSet()) as? ApiResult.Success)?.value?.values?.forEach { cacheUser(it) }
        }
    }

    /** The joined room's admins, in the order of its admin list. */
    override suspend fun getRoomAdminList(): ApiResult<List<UserInfo>> {
        // Without room info the list is empty, and getRoomUsers returns an empty success without a
        // request.
        val admins = roomContext.roomSdkService.joinController.roomInfo?.adminList.orEmpty()
        // Uids missing from the result are dropped by mapNotNull. A uid listed twice in adminList
        // appears twice, because the mapping runs over the list, not the set.
        return when (val result = getRoomUsers(admins.toSet())) {
            is ApiResult.Success -> ApiResult.Success(admins.mapNotNull { result.value[it] })
            is ApiResult.Failure -> result
        }
    }

    /**
     * Returns the online member count from the last applied online info.
     */
    fun getLastUserId(): Long {
        return memberCount
    }

    override fun isRoomOwner(uid: Long): Boolean {
        return roomContext.roomSdkService.joinController.roomInfo?.ownerUid == uid
    }

    override fun isRoomAdmin(uid: Long): Boolean {
        // False when room info or its admin list is null.
        return roomContext.roomSdkService.joinController.roomInfo?.adminList?.contains(uid) == true
    }

    fun isUserCached(uid: Long): Boolean {
        // True for any role whose level is at least ADMIN's, so owners too; it does not consult
        // memberCache.
        return getUserRole(uid).level >= MemberRoomRole.ADMIN.level
    }

    override suspend fun addRoomAdmin(uid: Long): ApiResult<Any> {
        // Nothing local changes here; isRoomAdmin follows only the join controller's room info.
        return roomHttpService.fetchRoomRole(
            AddRoomAdminReq(uid)
        )
    }

    override suspend fun removeRoomAdmin(uid: Long): ApiResult<Any> {
        return roomHttpService.fetchStatus(
            DelRoomAdminReq(uid)
        )
    }

    override suspend fun getRoomUser(uid: Long): ApiResult<UserInfo> {
        // A cache hit returns without a request, including the empty placeholder stored for
        // rejected uids.
        getCachedUser(uid)?.let { return ApiResult.Success(it) }
        val result = ProfileModule.getUserInfoByUid(uid)
        val map = when (result) {
            is ApiResult.Success -> {
                // Stored directly rather than through cacheUser, so this name is not
                // NFKC-normalized.
                memberCache[uid] = result.value
                ApiResult.Success(result.value)
            }

            is ApiResult.Failure -> {
                // Cache an empty profile so rejected uids are not requested again
                if (isRejectedCode(result.error.serverCode)) {
                    memberCache[uid] = UserInfo.createWithUrl(uid, "")
                }
                result
            }
        }
        AppLogger.logPayloadTrace("tag_room_member", "getMemberInfo, uid:${uid}", map)
        return map
    }

    override suspend fun fetchUserInfo(uid: Long): ApiResult<UserInfo> {
        // Up to three attempts with no delay. Two failures then a success return the success, and
        // three failures return the third failure. A rejected uid is cached as a placeholder on
        // the first failure, so the second attempt succeeds with that placeholder.
        var times = 0
        var rs: ApiResult<UserInfo>
        do {
            rs = getRoomUser(uid)
            times += 1
        } while (rs is ApiResult.Failure && times < 3)
        return rs
    }

    override suspend fun getRoomUsers(set: Set<Long>): ApiResult<Map<Long, UserInfo>> {
        // Splits the requested uids into cached profiles and uids that still need fetching.
        val cacheMap = HashMap<Long, UserInfo>()
        val uidSet = HashSet<Long>()
        set.forEach {
            val cached = getCachedUser(it)
            if (cached == null) {
                uidSet.add(it)
            } else {
                cacheMap[it] = cached
            }
        }
        // When every uid is cached, no request is made.
        if (uidSet.isEmpty()) {
            return ApiResult.Success(cacheMap)
        }
        // Fetched profiles are returned but not written to memberCache here; loadUsers is what
        // caches them.
        val result = ProfileModule.getUsersInfoByUid(uidSet)
        return when (result) {
            is ApiResult.Success -> {
                result.value.entries.forEach {
                    cacheMap[it.key] = it.value
                }
                ApiResult.Success(cacheMap)
            }

            is ApiResult.Failure -> {
                // One failed fetch fails the whole call, and the cached profiles gathered above
                // are discarded.
                AppLogger.logPayloadTrace("tag_room_member", "getMembersInfo, uidSet:${set}", result)
                result
            }
        }
    }

    override suspend fun getRoomMemberList(): ApiResult<List<UserInfo>> {
        // The value returned by fetchOwnerUid is used as the room id for the request below.
        val result = roomContext.roomSdkService.joinController.fetchOwnerUid()
        if (result is ApiResult.Failure) {
            return result
        }
        // After the early return, Success is the only remaining case.
        val roomId = (result as ApiResult.Success<Long>).value
        return roomHttpService.fetchMembers(roomId).let { r ->
            when (r) {
                is ApiResult.Success -> {
                    // Uncached members get a placeholder profile with an empty url. These
                    // placeholders are neither fetched nor cached.
                    r.value.data!!.members.map { uid ->
                        getCachedUser(uid) ?: UserInfo.createWithUrl(uid, "")
                    }.toList().let {
                        ApiResult.Success(it)
                    }
                }

                is ApiResult.Failure -> r
            }
        }.also { map ->
            AppLogger.logPayloadTrace("tag_room_member", "getMembers, roomId:${roomId}", map)
        }
    }

    override suspend fun getRankBoardMembers(): ApiResult<List<UserInfo>> {
        val result = roomContext.roomSdkService.joinController.fetchOwnerUid()
        if (result is ApiResult.Failure) {
            return result
        }
        val roomId = (result as ApiResult.Success<Long>).value
        // Same id lookup and placeholder mapping as getRoomMemberList, with uids taken from the
        // rank board response.
        return roomHttpService.fetchRankBoard(roomId).let { r ->
            when (r) {
                is ApiResult.Success -> {
                    r.value.data!!.members.map { uid ->
                        getCachedUser(uid) ?: UserInfo.createWithUrl(uid, "")
                    }.toList().let {
                        ApiResult.Success(it)
                    }
                }

                is ApiResult.Failure -> r
            }
        }.also { map ->
            AppLogger.logPayloadTrace("tag_room_member", "getRankBoardMembers, roomId:${roomId}", map)
        }
    }

    override suspend fun kickOutRoom(uid: Long): ApiResult<BaseResponse<KickOutRoomRes>> {
        val result = roomContext.roomSdkService.joinController.fetchOwnerUid()
        if (result is ApiResult.Failure) {
            return result
        }
        val roomId = (result as ApiResult.Success<Long>).value
        return roomHttpService.kickOut(KickOutRoomReq(roomId, uid)).let { res ->
            AppLogger.logPayloadTrace("tag_room_member", "kickOutRoom, roomId:${roomId}, uid:$uid", res)
            // The raw result is logged first; failures are then translated by mapServerError, and
            // success passes through unchanged.
            if (res is ApiResult.Failure) {
                ApiResult.Failure(mapServerError(res.error))
            } else res
        }
    }

    override fun onRoleChanged(before: MemberRoomRole, after: MemberRoomRole) {
        listeners.dispatch {
            it.onMemberRoleChanged(before, after)
        }
    }

    override fun onRoomIn(flowStateInfo: FlowStateInfo) {
        with(App) {
            // Subscribing comes before the initial online info is applied, so later pushes for
            // this room are received.
            instance.networkService.subscribe(kickOutRoomNotify)
            instance.networkService.subscribe(roomOnlineListener)
        }
        // With no online info in the flow state, only the subscriptions take effect.
        val online = flowStateInfo.onlineInfo ?: return
        handleMemberOnlineInfo(online, null, flowStateInfo.token)
    }

    override fun onRoomLeave(flowStateInfo: FlowStateInfo) {
        // The cache and counters are cleared before unsubscribing.
        resetState()
        with(App) {
            instance.networkService.unSubscribe(kickOutRoomNotify)
            instance.networkService.unSubscribe(roomOnlineListener)
        }
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun cacheUser(member: UserInfo) {
        // Mutates the passed object in place, and the cache holds that same instance.
        normalizeUserName(member)
        memberCache[member.uid] = member
    }

    fun notifyRoleChanged(uids: List<Long>) {
        listeners.dispatch {
            // Dispatches onMembersRemoved with the given uids to each listener.
            it.onMembersRemoved(uids)
        }
    }

    fun normalizeUserName(info: UserInfo) {
        if (info.name.isNotEmpty()) {
            // NFKC folds compatibility characters, for example fullwidth "Ａ" becomes "A". Empty
            // names are left untouched.
            info.name = Normalizer.normalize(info.name, Normalizer.Form.NFKC)
        }
    }

    private fun resetState() {
        // Resetting to 0 lets the next room's first online info pass the version check.
        lastSeq = 0
        memberCount = 0
        memberCache.clear()
    }

    /**
     * Subscribed in onRoomIn and unsubscribed in onRoomLeave.
     */
    private val kickOutRoomNotify = object : EventListener<KickOutRoomNotify> {

        override fun getEventKey() = "USER_KICK_NOTIFY"

        // Only handle notifies for the room currently joined
        override fun accept(data: KickOutRoomNotify?): Boolean {
            return data != null && roomContext.roomSdkService.joinController.roomId == data.roomId
        }

        override fun onEvent(data: KickOutRoomNotify) {
            // Inside one coroutine, tryLeaveRoom runs before listeners get onMemberLeft with the
            // notify's room id.
            launch {
                roomContext.roomSdkService.joinController.tryLeaveRoom(LeaveRoomReason.KICK_OUT)
                listeners.dispatch {
                    it.onMemberLeft(data.roomId)
                }
            }
        }
    }

    private val roomOnlineListener = object : EventListener<RoomMemberOnlineInfoNotify> {

        override fun getEventKey() = "ROOM_ONLINE_NOTIFY"

        override fun accept(data: RoomMemberOnlineInfoNotify?): Boolean {
            // Same filter as the kick notify: null data or another room's data is ignored.
            return data != null && roomContext.roomSdkService.joinController.roomId == data.roomId
        }

        override fun onEvent(data: RoomMemberOnlineInfoNotify) {
            // Pushes carry owner info but no token.
            handleMemberOnlineInfo(data.memberOnlineInfo, data.ownerInfo)
        }
    }

    fun handleMemberOnlineInfo(
        memberOnlineInfo: RoomMemberOnlineInfo,
        ownerInfo: RoomUserInfo?,
        token: String? = null
    ) {
        // The version check and every state update run inside the launched coroutine, not on the
        // caller's thread.
        launch {
            // Ignore online info that is not newer than the last one applied
            if (memberOnlineInfo.version <= lastSeq) {
                return@launch
            }
            // The owner profile is cached only when the info is newer, and extras are set only
            // when config is present.
            ownerInfo?.let { owner ->
                owner.userInfo?.let {
                    cacheUser(it)
                    owner.configInfo?.let { config ->
                        ProfileModule.setUserExtras(it.uid, config)
                    }
                }
            }
            // Example: with lastSeq 5, version 5 is dropped, while version 7 is applied and
            // lastSeq becomes 7.
            lastSeq = memberOnlineInfo.version
            memberCount = memberOnlineInfo.onlineMemberCount
            // Join the media channel once someone else is online, leave it when alone
            if (memberCount > 1) {
                // With count 2, requestJoinChannel runs on every applied update, even when already
                // in the channel. With count 0 or 1, the channel is left only if isInChannel is
                // true.
                roomContext.roomSdkService.joinController.requestJoinChannel(JoinChannelReason.ON_LINE_MEMBER_GT_1)
            } else if (roomContext.roomSdkService.joinController.isInChannel) {
                roomContext.roomSdkService.joinController.leaveChannelWithResult(LeaveChannelReason.ON_LINE_MEMBER_LE_1)
            }
            // Listeners are notified on every applied update, even if the count is unchanged.
            notifyMemberCountChanged(memberCount)

            // The count is reported only when the current user owns the room.
            roomContext.roomSubsystem.currentUid.takeIf { isRoomOwner(it) }?.let {
                RoomDurationReporter.reportMemberCount(memberCount)
            }
        }
    }

    private fun notifyMemberCountChanged(count: Long) {
        listeners.dispatch {
            // Dispatches onMemberKicked with the current online count.
            it.onMemberKicked(count)
        }
    }

    override fun getUserRole(uid: Long): MemberRoomRole {
        // Order matters: a uid that is both owner and admin resolves to OWNER. Any other uid
        // becomes AUDIENCE while connected, whether or not it is in the room, and UNKNOWN
        // otherwise.
        return when {
            isRoomOwner(uid) -> {
                MemberRoomRole.OWNER
            }
            isRoomAdmin(uid) -> {
                MemberRoomRole.ADMIN
            }
            roomContext.roomSdkService.joinController.isConnected -> {
                MemberRoomRole.AUDIENCE
            }
            else -> {
                MemberRoomRole.UNKNOWN
            }
        }
    }
}
