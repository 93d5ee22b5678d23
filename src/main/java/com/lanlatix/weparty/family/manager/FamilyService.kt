package com.lanlatix.weparty.family.manager

import com.lanlatix.frame.frame.BaseService
import com.lanlatix.weparty.module.family.data.AnnouncementInfo
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.family.data.FamilyJoinMode
import com.lanlatix.weparty.module.family.data.FamilyReviewOp
import com.lanlatix.weparty.module.profile.data.UserInfo
import family.FamilyDetailInfo
import family.FamilyLevelConfig
import family.RelationShipRoomInfo
import platform.ApiResult

/**
 * Typed on FamilyListener, so listeners registered here receive the family events declared there.
 * isFamilyMember, clearFamilyCache, getMyFamilyInfo and getMyFamilyId are plain synchronous calls.
 * The other operations suspend and return ApiResult. getFamilyActivityNum is the exception: it
 * suspends but returns a bare Int, with no error wrapper.
 */
interface FamilyService : BaseService<FamilyListener> {

    /**
     * May return null, so callers must handle a level that has no FamilyLevelConfig.
     */
    fun getFamilyBadge(level: Int): FamilyLevelConfig?

    /** Fetches the family level badge configs that getFamilyBadge answers from. */
    fun pullFamilyLevelConfig()

    /**
     * 是否是家族成员
     */
    fun isFamilyMember(uid: Long): Boolean

    /**
     * 清除家族缓存
     */
    fun clearFamilyCache()

    /**
     * 获取我的家族信息
     */
    fun getMyFamilyInfo(): FamilyInfo?

    /**
     * 加入家族
     */
    suspend fun joinFamily(familyId: Long, inviterUid: Long?): ApiResult<FamilyInfo?>

    /**
     * 获取用户家族信息
     */
    suspend fun getUserFamilyInfo(uid: Long, userIds: List<Int>? = null): ApiResult<FamilyInfo?>

    /**
     * 创建家族
     */
    suspend fun createFamily(
        name: String,
        avatar: String,
        cover: String,
        intro: String,
        joinMode: FamilyJoinMode,
        level: Int
    ): ApiResult<FamilyInfo?>

    /**
     * 离开家族
     */
    suspend fun leaveFamily(familyId: Long): ApiResult<*>

    /**
     * 获取家族相关的房间信息列表
     */
    suspend fun getRelationShipRoomInfo(
        isMyFamily: Boolean,
        isCoupleRoom: Boolean,
        isTopRoom: Boolean,
    ): ApiResult<RelationShipRoomInfo>

    /**
     * 获取入家族未处理数
     */
    suspend fun getApplyJoinFamilyUnHandleNum(): ApiResult<Int?>

    /**
     * 获取我的家族id
     */
    fun getMyFamilyId(): Long

    /**
     * 获取家族详情
     */
    suspend fun getFamilyInfo(familyId: Long, userIds: List<Int>?): ApiResult<FamilyInfo?>

    /**
     * 获取家族活跃数
     */
    suspend fun getFamilyActivityNum(familyId: Long): Int

    /**
     * 更新家族信息
     */
    suspend fun updateFamily(
        name: String?, avatar: String?, cover: String?,
        joinMode: FamilyJoinMode?, level: Int?, intro: String?, announcement: AnnouncementInfo?
    ): ApiResult<FamilyInfo?>

    /**
     * 获取家族成员列表
     */
    suspend fun getFamilyMemberList(familyId: Long): ApiResult<List<UserInfo>>

    /**
     * 审核家族成员
     */
    suspend fun review(applyId: Int, op: FamilyReviewOp): ApiResult<*>

    /**
     * 查看用户家族信息详情
     */
    suspend fun getUserFamilyInfoDetail(uid: Long): ApiResult<FamilyDetailInfo>

    /**
     * 邀请好友加入家族
     */
    suspend fun inviteFriendToJoinFamily(familyId: Long, friendUid: Long, inviterUid: Long): ApiResult<*>
}
