/*
 * Keeps the current user's family in memory and wraps each family network call, turning raw
 * results into ApiResult values with server errors mapped to family error types. Any call that
 * learns about the user's own family goes through updateMyFamilyInfo, which replaces the cache and
 * fires onMyFamilyInfoUpdated; other events go out as callback objects passed to notifyListeners.
 * A second piece of shared state, the unhandled join-application count, is refreshed by
 * getApplyJoinFamilyUnHandleNum and drives a message dot. Level badge configs are pulled into a
 * map that getFamilyBadge reads, and top-room notifications from RoomModule are relayed to
 * listeners.
 */
package com.lanlatix.weparty.family.manager

import app.room.notify.TopFamilyRoomNotify
import family.FamilyDetailInfo
import family.FamilyLevelConfig
import family.FamilyReviewReq
import family.GetFamilyLevelConfigReq
import family.InviteFriendJoinFamilyReq
import family.RelationShipRoomAdminReq
import family.RelationShipRoomInfo
import family.error.FamilyErrorMapper
import request.FamilyReq
import request.JoinLeaveFamilyReq
import com.lanlatix.frame.dot.DotCount
import com.lanlatix.frame.base.CommonDataNullError
import platform.ApiResult as Rlt
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.family.constant.FamilyJoinNeedReviewError
import com.lanlatix.weparty.family.constant.NotExistFamilyError
import com.lanlatix.weparty.family.constant.NotFamilyOwnerError
import com.lanlatix.weparty.family.data.FamilyJoinOrLeaveType
import com.lanlatix.weparty.family.datasource.remote.FamilyApi
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.family.data.AnnouncementInfo
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.family.data.FamilyJoinMode
import com.lanlatix.weparty.module.family.data.FamilyReviewOp
import com.lanlatix.weparty.module.message.dot.familyRequestDot
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.RoomModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each instance registers its own relay with RoomModule in init; the file-level familyManager
 * holds the one that is built lazily.
 */
class FamilyManager: BaseFrame<FamilyListener>(), FamilyService {

    /**
     * The provider runs once, on the first access of remoteService, so App.instance and its
     * network service must exist by the first network call, not at construction.
     */
    private val remoteServiceLazy = lazy { FamilyHttpServiceProvider() }
    private val remoteService: FamilyApi get() = remoteServiceLazy.value

    /**
     * Returns only the cached value: it stays null until one of the calls below stores the user's
     * family, and it becomes null again after leaving.
     */
    override fun getMyFamilyInfo(): FamilyInfo? = familyInfo
    private var familyInfo: FamilyInfo? = null
    /**
     * Falls back to 0 when no family is cached.
     */
    override fun getMyFamilyId(): Long = familyInfo?.id ?: 0L

    /**
     * accept rejects null payloads; onEvent forwards each accepted notification to listeners
     * through handleTopFamilyRoomNotify.
     */
    private val topFamilyRoomListener = object : EventListener<TopFamilyRoomNotify> {
        override fun getEventKey(): String = "FAMILY_TOP_ROOM"
        override fun accept(data: TopFamilyRoomNotify?): Boolean {
            return data != null
        }
        override fun onEvent(data: TopFamilyRoomNotify) {
            handleTopFamilyRoomNotify(data)
        }
    }

    /**
     * Registration happens in the constructor, so the relay is live from the first access of
     * familyManager.
     */
    init {
        RoomModule.addEventListener(topFamilyRoomListener)
    }

    /**
     * The fetch runs in a launched coroutine and this method returns at once, so getFamilyBadge
     * can still return null right after the call.
     */
    override fun pullFamilyLevelConfig() {
        launch {
            getFamilyLevelConfig()
        }
    }

    /**
     * This is also launched, so the cache is cleared after the call returns, not before. No
     * listener is told, and the pending count becomes 0 rather than the null that elsewhere means
     * unknown.
     */
    override fun clearFamilyCache() {
        launch {
            familyInfo = null
            applyJoinUnHandleNum = 0
        }
    }

    /**
     * Reads the map filled by getFamilyLevelConfig; the result is null when the configs have not
     * arrived yet or the level has no entry.
     */
    override fun getFamilyBadge(t: Int): FamilyLevelConfig? {
        return familyLevelConfigs[t]
    }

    override suspend fun joinFamily(
        familyId: Long,
        inviter: Long?
    ): Rlt<FamilyInfo> {
        // inviter defaults to 0 when absent; leaveFamily uses the same request type with LEAVE.
        val r = remoteService.joinLeaveFamily(JoinLeaveFamilyReq(
            familyId = familyId,
            t = FamilyJoinOrLeaveType.JOIN.type,
            inviter = inviter ?: 0L
        ))
        when (r) {
            is Rlt.Success -> {
                val userFamilyInfo = r.data.data
                // The cache is overwritten before the null check. A join that needs review (null
                // data) therefore also clears the cached family and fires
                // onMyFamilyInfoUpdated(null).
                updateMyFamilyInfo(userFamilyInfo)
                if (userFamilyInfo != null) {
                    // Listeners receive onMyFamilyInfoUpdated first, then onJoinFamily.
                    notifyListeners(JoinFamilyCallback(userFamilyInfo))
                    return Rlt.Success(userFamilyInfo)
                } else {
                    // Null data on a successful call is read as the join waiting for owner review.
                    return Rlt.Failure(FamilyJoinNeedReviewError())
                }
            }

            is Rlt.Failure -> {
                return Rlt.Failure(FamilyErrorMapper.mapServerError(r.error))
            }
        }
    }

    override suspend fun getUserFamilyInfo(uid: Long, numFields: List<Int>?): Rlt<FamilyInfo> {
        // Only lookups for the current user touch the cache: a family that is found replaces it,
        // and NotExistFamilyError clears it. Results for other users pass through.
        val r = remoteService.getUserFamilyInfoByUid(uid, numFields)
        when (r) {
            is Rlt.Success -> {
                // Null data on a successful call becomes CommonDataNullError and leaves the cache
                // untouched.
                val familyInfo = r.data.data ?: return Rlt.Failure(CommonDataNullError())
                if (uid == ProfileModule.getCurrentUid()) {
                    updateMyFamilyInfo(familyInfo)
                }
                return Rlt.Success(familyInfo)
            }

            is Rlt.Failure -> {
                val err = FamilyErrorMapper.mapServerError(r.error)
                if (err is NotExistFamilyError && uid == ProfileModule.getCurrentUid()) {
                    updateMyFamilyInfo(null)
                }
                return Rlt.Failure(err)
            }
        }
    }

    /**
     * Stores the count, shows the message dot and notifies listeners, all inside the manager's
     * coroutineContext.
     */
    suspend fun updateApplyJoinFamilyUnHandleNumChanged(num: Int?) {
        withContext(coroutineContext) {
            this@FamilyManager.applyJoinUnHandleNum = num

            // null means the count is unknown or the user is not the owner; in that case the dot
            // is left as it was, while listeners still receive null.
            if (num != null) {
                familyRequestDot.show(DotCount(num))
            }

            notifyListeners(ApplyJoinUnHandleNumChangedCallback(num))
        }
    }

    override suspend fun getApplyJoinFamilyUnHandleNum(): Rlt<Int> {
        // Only the family owner has pending join applications
        val myFamilyInfo = this.familyInfo
        // A cached family that the user does not own answers without a network call. With no
        // cache, the code falls through to a fresh lookup.
        if (myFamilyInfo != null && !myFamilyInfo.isOwner) {
            updateApplyJoinFamilyUnHandleNumChanged(null)
            return Rlt.Failure(NotFamilyOwnerError())
        }
        // Because the uid is the current user's, this lookup also refreshes or clears the cached
        // family as a side effect.
        val result = getUserFamilyInfo(ProfileModule.getCurrentUid())
        if (result is Rlt.Failure) {
            updateApplyJoinFamilyUnHandleNumChanged(null)
            return result
        }

        // The cast holds because the Failure branch returned above.
        val userFamilyInfo = (result as Rlt.Success<FamilyInfo>).data
        if (!userFamilyInfo.isOwner) {
            updateApplyJoinFamilyUnHandleNumChanged(null)
            return Rlt.Failure(NotFamilyOwnerError())
        }

        val r = remoteService.getApplyJoinFamilyNum()

        when (r) {
            is Rlt.Success -> {
                // A missing count is treated as 0, so null data both publishes and returns 0.
                val num = r.data.data ?: 0
                updateApplyJoinFamilyUnHandleNumChanged(num)
                return Rlt.Success(num)
            }

            is Rlt.Failure -> {
                // Each failure path publishes null before returning, so listeners always learn the
                // outcome; this server failure is returned without mapping.
                updateApplyJoinFamilyUnHandleNumChanged(null)
                return r
            }
        }
    }

    override suspend fun createFamily(
        coverUrl: String,
        name: String,
        tag: String,
        declaration: String,
        joinMode: FamilyJoinMode,
        requirementLevel: Int
    ): Rlt<FamilyInfo> {
        val r = remoteService.createFamily(
            FamilyReq(
                image = coverUrl,
                name = name,
                tag = tag,
                declaration = declaration,
                joinMode = joinMode.mode,
                requirementLevel = requirementLevel
            )
        )

        // Logs every input and the raw result under tag_family_create before branching, so
        // failures are traced too.
        AppLogger.logPayloadTrace("tag_family_create", "createFamily, coverUrl:$coverUrl, name:$name, tag:$tag, declaration:$declaration, joinMode:$joinMode, requirementLevel:$requirementLevel", r)

        when (r) {
            is Rlt.Success -> {
                val familyInfo = r.data.data ?: return Rlt.Failure(CommonDataNullError())
                // The cache is updated first, then onFamilyCreated fires, carrying only the new
                // id.
                updateMyFamilyInfo(familyInfo)
                notifyListeners(FamilyCreatedCallback(familyInfo))
                return Rlt.Success(familyInfo)
            }

            is Rlt.Failure -> {
                return Rlt.Failure(FamilyErrorMapper.mapServerError(r.error))
            }
        }

    }

    /**
     * Keyed by level. getFamilyLevelConfig only adds or replaces entries and never removes them.
     */
    private val familyLevelConfigs = hashMapOf<Int, FamilyLevelConfig>()


    /**
     * Only levelType 1 is requested. Failures are logged and otherwise ignored, leaving the map as
     * it was.
     */
    suspend fun getFamilyLevelConfig() {
        val r = remoteService.getLevelConfigs(
            req = GetFamilyLevelConfigReq(
                levelType = 1
            )
        )
        AppLogger.logResult("tag_family", "getFamilyLevelConfig", r)
        when(r) {
            is Rlt.Success -> {
                r.data.data?.commonLevelConfigMap?.let {
                    // putAll merges, so a later pull overwrites matching levels and keeps the
                    // rest.
                    familyLevelConfigs.putAll(it)
                }
            }
            else -> {}
        }
    }

    override suspend fun leaveFamily(familyId: Long): Rlt<Any> {
        val r = remoteService.joinLeaveFamily(JoinLeaveFamilyReq(
            familyId = familyId,
            t = FamilyJoinOrLeaveType.LEAVE.type
        ))
        when (r) {
            is Rlt.Success -> {
                // Clears the cache after any successful leave, whether or not familyId matches the
                // cached family.
                updateMyFamilyInfo(null)
                notifyListeners(LeaveFamilyCallback(familyId))
                // Success carries a new placeholder object, not server data.
                return Rlt.Success(Any())
            }

            is Rlt.Failure -> {
                return r
            }
        }
    }

    override suspend fun getRelationShipRoomInfo(
        needTopFamilyStar: Boolean,
        needUserInfo: Boolean,
        needTopCpStar: Boolean
    ): Rlt<RelationShipRoomInfo> {
        // The family id comes from the profile's self user info, not from this manager's cache,
        // and may be null.
        val familyId = ProfileModule.getSelfUserInfo()?.familyInfo?.id
        val r = remoteService.getRelationShipRoom(
            RelationShipRoomAdminReq(
                CoupleModule.getCpId(),
                familyId,
                needTopFamilyStar,
                needUserInfo,
                needTopCpStar
            )
        )
        when (r) {
            is Rlt.Success -> {
                val info = r.data.data
                return if (info != null) {
                    Rlt.Success(info)
                } else {
                    // Null data on a successful call is reported as NotFamilyOwnerError.
                    Rlt.Failure(NotFamilyOwnerError())
                }
            }

            is Rlt.Failure -> {
                // Failures are returned as they came, without FamilyErrorMapper, unlike most calls
                // here.
                return r
            }
        }
    }

    override suspend fun getFamilyInfo(uid: Long, numFields: List<Int>?): Rlt<FamilyInfo> {
        // Calls the API's getUserFamilyInfo, a different endpoint from the getUserFamilyInfoByUid
        // used by getUserFamilyInfo above.
        val r = remoteService.getUserFamilyInfo(uid, numFields)
        when (r) {
            is Rlt.Success -> {
                val familyInfo = r.data.data ?: return Rlt.Failure(CommonDataNullError())
                if (familyInfo.isJoined || this@FamilyManager.familyInfo?.id == uid) {
                    updateMyFamilyInfo(familyInfo)
                }
                return Rlt.Success(familyInfo)
            }

            is Rlt.Failure -> {
                val err = FamilyErrorMapper.mapServerError(r.error)
                if (err is NotExistFamilyError) {
                    // A missing family clears the cache only when the cached family has this id
                    // and the user owns it; members keep their cache.
                    if (this@FamilyManager.familyInfo?.id == uid && this@FamilyManager.familyInfo?.isOwner == true) {
                        updateMyFamilyInfo(null)
                    }
                }
                return Rlt.Failure(err)
            }
        }
    }

    override fun isFamilyMember(familyId: Long): Boolean {
        // This is true when the cached family matches, whether the user is the owner or a member.
        return familyInfo?.id == familyId
    }

    /**
     * Counts running plus waiting activities, e.g. 2 running and 3 waiting give 5. A failure or
     * null data gives 0, the same as having no activities.
     */
    override suspend fun getFamilyActivityNum(familyId: Long): Int {
        val r = remoteService.getFamilyActivity(familyId)
        when (r) {
            is Rlt.Success -> {
                val data = r.data.data
                val runningCount = data?.runningActivities?.size ?: 0
                val waitingCount = data?.waitingActivities?.size ?: 0
                return runningCount + waitingCount
            }

            else -> {}
        }
        return 0
    }

    override suspend fun updateFamily(
        coverUrl: String?,
        name: String?,
        declaration: String?,
        joinMode: FamilyJoinMode?,
        requirementLevel: Int?,
        tag: String?,
        notice: AnnouncementInfo?
    ): Rlt<FamilyInfo> {
        // Every argument is nullable and is forwarded as it is into FamilyReq.
        val r = remoteService.updateFamily(
            FamilyReq(
                image = coverUrl,
                name = name,
                tag = tag,
                declaration = declaration,
                joinMode = joinMode?.mode,
                requirementLevel = requirementLevel,
                notice = notice
            )
        )

        // notice is sent in the request but is not part of this logged string.
        val reqInfo = "updateFamily, coverUrl:$coverUrl, name:$name, declaration:$declaration, joinMode:$joinMode, requirementLevel:$requirementLevel,familyTag:$tag"
        AppLogger.logPayloadTrace("tag_family_create", reqInfo, r)

        when (r) {
            is Rlt.Success -> {
                val familyInfo = r.data.data ?: return Rlt.Failure(CommonDataNullError())
                // Here onFamilyUpdated fires before onMyFamilyInfoUpdated, the reverse of
                // createFamily's order, and the cache is replaced without checking membership.
                notifyListeners(UpdateFamilyCallback(familyInfo))
                updateMyFamilyInfo(familyInfo)
                return Rlt.Success(familyInfo)
            }

            is Rlt.Failure -> {
                return Rlt.Failure(FamilyErrorMapper.mapServerError(r.error))
            }
        }
    }

    override suspend fun getFamilyMemberList(familyId: Long): Rlt<List<UserInfo>> {
        val r = remoteService.getFamilyMemberList(familyId)
        when (r) {
            is Rlt.Success -> {
                // Null data becomes an empty list, so an empty success can stand for either case.
                return Rlt.Success(r.data.data ?: emptyList())
            }

            is Rlt.Failure -> {
                return Rlt.Failure(FamilyErrorMapper.mapServerError(error = r.error))
            }
        }
    }

    override suspend fun getUserFamilyInfoDetail(familyId: Long): Rlt<FamilyDetailInfo> {
        // A familyId of 0 is sent as null.
        val r = remoteService.getFamilyInfoDetail(familyId.takeIf { it != 0L })
        when (r) {
            is Rlt.Success -> {
                val familyInfo = r.data.data
                // A null body and a body without familyInfo both fail with CommonDataNullError.
                if (familyInfo?.familyInfo == null) {
                    return Rlt.Failure(CommonDataNullError())
                }
                val userFamilyInfo = familyInfo.familyInfo
                // A joined result replaces the cache, and a result that is not joined but carries
                // the cached family's id clears it. For example, a cached id 7 and a response with
                // id 7 and isJoined false empty the cache.
                if (userFamilyInfo != null && userFamilyInfo.isJoined) {
                    updateMyFamilyInfo(userFamilyInfo)
                } else if (this.familyInfo?.id == userFamilyInfo?.id) {
                    updateMyFamilyInfo(null)
                }
                return Rlt.Success(familyInfo)
            }

            is Rlt.Failure -> {
                val err = FamilyErrorMapper.mapServerError(r.error)
                if (err is NotExistFamilyError) {
                    // Same rule as getFamilyInfo: the cache is cleared only for an owned family
                    // with this id.
                    if (this@FamilyManager.familyInfo?.id == familyId && this@FamilyManager.familyInfo?.isOwner == true) {
                        updateMyFamilyInfo(null)
                    }
                }
                return Rlt.Failure(err)
            }
        }
    }

    override suspend fun inviteFriendToJoinFamily(
        familyId: Long,
        inviter: Long,
        invitee: Long
    ): Rlt<Any> {
        val r = remoteService.inviteFriends(InviteFriendJoinFamilyReq(
            familyId = familyId,
            inviter = inviter,
            invitee = invitee
        ))
        when (r) {
            is Rlt.Success -> {
                // Success fires onInviteFriendJoin and returns the server result unchanged;
                // failures are not mapped.
                notifyListeners(InviteFriendJoinCallback)
                return r
            }
            is Rlt.Failure -> {
                return r
            }
        }
    }

    override suspend fun review(reviewId: Int, op: FamilyReviewOp): Rlt<Any> {
        val r = remoteService.adminReview(
            FamilyReviewReq(
                reviewId = reviewId,
                status = op.op
            )
        )
        when (r) {
            is Rlt.Success -> {
                // After a successful review, the pending count is fetched again from the server,
                // which also refreshes the cache and notifies listeners. Its result is discarded,
                // and the review result is returned either way.
                withContext(coroutineContext) {
                    getApplyJoinFamilyUnHandleNum()
                }
            }
            else -> {

            }
        }
        return r
    }

    suspend fun updateMyFamilyInfo(familyInfo: FamilyInfo?) {
        // The field is written before the context switch, so readers see the new value even before
        // listeners run.
        this.familyInfo = familyInfo
        withContext(coroutineContext) {
            // Fires on every call, including when the value is unchanged or null.
            notifyListeners { it.onMyFamilyInfoUpdated(familyInfo) }
        }
    }

    fun handleTopFamilyRoomNotify(data: TopFamilyRoomNotify) {
        // Called by topFamilyRoomListener for each accepted notification.
        notifyListeners(TopFamilyRoomNotifyCallback(data))
    }

    /**
     * null means the count is not known or the user is not the owner. It is set by
     * updateApplyJoinFamilyUnHandleNumChanged and reset to 0 by clearFamilyCache.
     */
    private var applyJoinUnHandleNum: Int? = null

    /**
     * Returns the last stored value without a network call; reviewApplyJoinUnHandleNum reads it.
     */
    fun getApplyJoinUnHandleNum(): Int? = applyJoinUnHandleNum
}

/**
 * Renames the property getter on the JVM, because its default name, getFamilyManager, would clash
 * with the function below.
 */
@get:JvmName("familyManagerValue")
val familyManager: FamilyService by lazy { FamilyManager() }

/**
 * Function form of the same lazily created instance.
 */
fun getFamilyManager(): FamilyService = familyManager
