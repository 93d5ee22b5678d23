/*
 * Declares the suspend HTTP endpoints for family features, which Retrofit turns into calls that
 * each return an ApiResult wrapping a BaseResponse with the typed payload. GET methods send their
 * arguments as query parameters, and Retrofit leaves out a query whose value is null, such as a
 * null attrs or familyId. POST methods mostly send one request object as the body, except
 * removeMember, which puts the uid in the path, and updateUserInfoInFamily, whose path starts with
 * a slash and so resolves from the host root. Both user-family lookups hit the same endpoint and
 * differ only in sending toUid or familyId.
 */
package com.lanlatix.weparty.family.datasource.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
import family.FriendFamilyInfo
import family.FamilyApplyRecordRes
import family.FamilyDetailInfo
import family.FamilyRankRes
import family.FamilySeasonScore
import family.FamilyReviewReq
import family.GetFamilyLevelConfigRes
import family.FamilySeasonConfigRes
import family.RelationShipRoomAdminReq
import family.RelationShipRoomInfo
import family.FamilyConfig
import family.FamilyStarInfo
import family.FamilyWeeklyReq
import family.GetFamilyLevelConfigReq
import family.FamilyReward
import family.FamilyRankReq
import family.InviteFriendJoinFamilyReq
import family.FamilyMemberInfo
import app.game.data.CommonActivityRewardInfoReq
import platform.ApiResult as Result
import app.party.activity.PartyActivityListRes
import app.room.notify.GetRoomsInfoRes
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.family.data.FamilyStarInfoData
import com.lanlatix.weparty.module.family.data.JoinFamilyRewardInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import request.FamilyReq
import request.JoinLeaveFamilyReq

/**
 * 家族-API接口
 */
interface FamilyApi {

    /** 【POST】创建家族 */
    @POST("family/createFamily")
    suspend fun createFamily(@Body req: FamilyReq): Result<BaseResponse<FamilyInfo>>

    /** 【GET】查看家族赛季配置 */
    @GET("family/getSeasonConfig")
    suspend fun getSeasonConfig(): Result<BaseResponse<FamilySeasonConfigRes>>

    /** 【GET】查询家族申请数量 */
    @GET("family/getApplyJoinFamilyNum")
    suspend fun getApplyJoinFamilyNum(): Result<BaseResponse<Int>>

    /** 【POST】查询排名第一的家族信息 */
    @POST("family/getTopOneFamilyRankInfo")
    suspend fun getTopOneFamilyRankInfo(@Body req: FamilyWeeklyReq): Result<BaseResponse<FamilyStarInfoData>>

    /** 【GET】根据uid获取用户家族信息 */
    @GET("family/getUserFamilyInfo")
    suspend fun getUserFamilyInfoByUid(@Query("toUid") toUid: Long, @Query("attrs") attrs: List<Int>?): Result<BaseResponse<FamilyInfo>>

    /** 【POST】加入/退出家族 */
    @POST("family/joinLeaveFamily")
    suspend fun joinLeaveFamily(@Body req: JoinLeaveFamilyReq): Result<BaseResponse<FamilyInfo>>

    /** 【POST】邀请好友入家族 */
    @POST("family/inviteFriends")
    suspend fun inviteFriends(@Body req: InviteFriendJoinFamilyReq): Result<BaseResponse<Any>>

    /** 【GET】获取家族之星 */
    @GET("family/getFamilyStar")
    suspend fun getFamilyStar(@Query("familyId") familyId: Long): Result<BaseResponse<List<FamilyStarInfo>>>

    /** 【GET】获取好友加入的家族信息 */
    @GET("family/getFriendsFamily")
    suspend fun getFriendsFamily(): Result<BaseResponse<List<FriendFamilyInfo>>>

    /** [POST] 等级配置列表 */
    @POST("user/common/level/getConfigs")
    suspend fun getLevelConfigs(@Body req: GetFamilyLevelConfigReq): Result<BaseResponse<GetFamilyLevelConfigRes>>

    /** [POST] 获取关系房信息 */
    @POST("list/getRelationShipRoom")
    suspend fun getRelationShipRoom(@Body req: RelationShipRoomAdminReq): Result<BaseResponse<RelationShipRoomInfo>>

    /** 【POST】家族审核 */
    @POST("family/adminReview")
    suspend fun adminReview(@Body req: FamilyReviewReq): Result<BaseResponse<Any>>

    /** 【GET】获取用户家族信息 */
    @GET("family/getUserFamilyInfo")
    suspend fun getUserFamilyInfo(@Query("familyId") familyId: Long, @Query("attrs") attrs: List<Int>?): Result<BaseResponse<FamilyInfo>>

    /** 【POST】移除成员 */
    @POST("family/removeMember/{memberUid}")
    suspend fun removeMember(@Path("memberUid") memberUid: Long): Result<BaseResponse<Any>>

    /** 【GET】查看家族活动 */
    @GET("family/getFamilyActivity")
    suspend fun getFamilyActivity(@Query("familyId") familyId: Long): Result<BaseResponse<PartyActivityListRes>>

    /** 【GET】获取用户家族每日积分 */
    @GET("family/getUserFamilyDailyPoints")
    suspend fun getUserFamilyDailyPoints(): Result<BaseResponse<List<FamilySeasonScore>>>

    /** 【GET】查看申请记录 */
    @GET("family/getApplyJoinFamilyRecords")
    suspend fun getApplyJoinFamilyRecords(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int = 20
    ): Result<BaseResponse<FamilyApplyRecordRes>>

    /** 【GET】获取家族成员列表 */
    @GET("family/getFamilyMemberList")
    suspend fun getFamilyMemberList(@Query("familyId") familyId: Long): Result<BaseResponse<List<UserInfo>>>

    /** 【POST】获取家族周榜 */
    @POST("family/getWeeklyRankBoard")
    suspend fun getWeeklyRankBoard(@Body req: FamilyWeeklyReq): Result<BaseResponse<FamilyRankRes>>

    /** 【GET】查看家族规则 */
    @GET("family/getFamilyRule")
    suspend fun getFamilyRule(): Result<BaseResponse<FamilyConfig>>

    /** 【POST】查看家族赛季榜 */
    @POST("family/getSeasonRankBoard")
    suspend fun getSeasonRankBoard(@Body req: FamilyRankReq): Result<BaseResponse<FamilyRankRes>>

    /** 【GET】获取家族信息 */
    @GET("family/getFamilyInfoDetail")
    suspend fun getFamilyInfoDetail(@Query("familyId") familyId: Long?): Result<BaseResponse<FamilyDetailInfo>>

    /** 【GET】获取未加入家族的好友列表(可邀请入家族) */
    @GET("family/getFriendsNotInFamily")
    suspend fun getFriendsNotInFamily(@Query("familyId") familyId: Long): Result<BaseResponse<List<UserInfo>>>

    /** 【POST】更新家族信息 */
    @POST("family/updateFamily")
    suspend fun updateFamily(@Body req: FamilyReq): Result<BaseResponse<FamilyInfo>>

    /** 【POST】获取通用活动奖励信息 */
    @POST("activity/getCommonActivityRewardInfo")
    suspend fun getCommonActivityRewardInfo(@Body req: CommonActivityRewardInfoReq): Result<BaseResponse<FamilyReward>>

    /** 【POST】更新用户在家族中的群消息提醒类型 */
    @POST("/family/update_user_info_in_family")
    suspend fun updateUserInfoInFamily(
        @Query("familyId") familyId: Long,
        @Query("groupMsgRemindType") groupMsgRemindType: Int
    ): Result<BaseResponse<Any>>

    /** 【GET】获取首次加入家族奖励列表 */
    @GET("family/firstJoinFamilyReward")
    suspend fun getFirstJoinFamilyReward(@Query("familyId") familyId: Long): Result<BaseResponse<List<JoinFamilyRewardInfo>>>

    /** 【GET】获取家族周榜活动配置信息 */
    @GET("family/getWeeklyConfig")
    suspend fun getWeeklyConfig(): Result<BaseResponse<FamilyReward>>

    /** 【GET】查看家族房间 */
    @GET("family/getFamilyRoom")
    suspend fun getFamilyRoom(@Query("familyId") familyId: Long): Result<BaseResponse<GetRoomsInfoRes>>

    /**
     * Sends familyId and boardType as query parameters and returns FamilyMemberInfo entries,
     * unlike getFamilyMemberList, which takes only familyId and returns UserInfo. The call does
     * not check the boardType value before sending it.
     */
    @GET("family/getFamilyMembers")
    suspend fun getFamilyMembers(
        @Query("familyId") familyId: Long,
        @Query("boardType") boardType: Int
    ): Result<BaseResponse<List<FamilyMemberInfo>>>
}
