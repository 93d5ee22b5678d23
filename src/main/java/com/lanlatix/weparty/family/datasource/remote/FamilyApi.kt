package com.lanlatix.weparty.family.datasource.remote

import SSs55.S55ss5ssS_2
import SSs55.S5SsSSsSSS_2
import SSs55.SssSSSS5_2
import SSs55.s5SSsSSSS5_2
import SSs55.sss55SSsS5_2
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
import family.CommonActivityRewardInfoReq
import platform.Result2 as Result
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
    @SssSSSS5_2("family/createFamily")
    suspend fun createFamily(@sss55SSsS5_2 req: FamilyReq): Result<BaseResponse<FamilyInfo>>

    /** 【GET】查看家族赛季配置 */
    @S55ss5ssS_2("family/getSeasonConfig")
    suspend fun getSeasonConfig(): Result<BaseResponse<FamilySeasonConfigRes>>

    /** 【GET】查询家族申请数量 */
    @S55ss5ssS_2("family/getApplyJoinFamilyNum")
    suspend fun getApplyJoinFamilyNum(): Result<BaseResponse<Int>>

    /** 【POST】查询排名第一的家族信息 */
    @SssSSSS5_2("family/getTopOneFamilyRankInfo")
    suspend fun getTopOneFamilyRankInfo(@sss55SSsS5_2 req: FamilyWeeklyReq): Result<BaseResponse<FamilyStarInfoData>>

    /** 【GET】根据uid获取用户家族信息 */
    @S55ss5ssS_2("family/getUserFamilyInfo")
    suspend fun getUserFamilyInfoByUid(@s5SSsSSSS5_2("toUid") toUid: Long, @s5SSsSSSS5_2("attrs") attrs: List<Int>?): Result<BaseResponse<FamilyInfo>>

    /** 【POST】加入/退出家族 */
    @SssSSSS5_2("family/joinLeaveFamily")
    suspend fun joinLeaveFamily(@sss55SSsS5_2 req: JoinLeaveFamilyReq): Result<BaseResponse<FamilyInfo>>

    /** 【POST】邀请好友入家族 */
    @SssSSSS5_2("family/inviteFriends")
    suspend fun inviteFriends(@sss55SSsS5_2 req: InviteFriendJoinFamilyReq): Result<BaseResponse<Any>>

    /** 【GET】获取家族之星 */
    @S55ss5ssS_2("family/getFamilyStar")
    suspend fun getFamilyStar(@s5SSsSSSS5_2("familyId") familyId: Long): Result<BaseResponse<List<FamilyStarInfo>>>

    /** 【GET】获取好友加入的家族信息 */
    @S55ss5ssS_2("family/getFriendsFamily")
    suspend fun getFriendsFamily(): Result<BaseResponse<List<FriendFamilyInfo>>>

    /** [POST] 等级配置列表 */
    @SssSSSS5_2("user/common/level/getConfigs")
    suspend fun getLevelConfigs(@sss55SSsS5_2 req: GetFamilyLevelConfigReq): Result<BaseResponse<GetFamilyLevelConfigRes>>

    /** [POST] 获取关系房信息 */
    @SssSSSS5_2("list/getRelationShipRoom")
    suspend fun getRelationShipRoom(@sss55SSsS5_2 req: RelationShipRoomAdminReq): Result<BaseResponse<RelationShipRoomInfo>>

    /** 【POST】家族审核 */
    @SssSSSS5_2("family/adminReview")
    suspend fun adminReview(@sss55SSsS5_2 req: FamilyReviewReq): Result<BaseResponse<Any>>

    /** 【GET】获取用户家族信息 */
    @S55ss5ssS_2("family/getUserFamilyInfo")
    suspend fun getUserFamilyInfo(@s5SSsSSSS5_2("familyId") familyId: Long, @s5SSsSSSS5_2("attrs") attrs: List<Int>?): Result<BaseResponse<FamilyInfo>>

    /** 【POST】移除成员 */
    @SssSSSS5_2("family/removeMember/{memberUid}")
    suspend fun removeMember(@S5SsSSsSSS_2("memberUid") memberUid: Long): Result<BaseResponse<Any>>

    /** 【GET】查看家族活动 */
    @S55ss5ssS_2("family/getFamilyActivity")
    suspend fun getFamilyActivity(@s5SSsSSSS5_2("familyId") familyId: Long): Result<BaseResponse<PartyActivityListRes>>

    /** 【GET】获取用户家族每日积分 */
    @S55ss5ssS_2("family/getUserFamilyDailyPoints")
    suspend fun getUserFamilyDailyPoints(): Result<BaseResponse<List<FamilySeasonScore>>>

    /** 【GET】查看申请记录 */
    @S55ss5ssS_2("family/getApplyJoinFamilyRecords")
    suspend fun getApplyJoinFamilyRecords(
        @s5SSsSSSS5_2("currentPage") currentPage: Int,
        @s5SSsSSSS5_2("pageSize") pageSize: Int = 20
    ): Result<BaseResponse<FamilyApplyRecordRes>>

    /** 【GET】获取家族成员列表 */
    @S55ss5ssS_2("family/getFamilyMemberList")
    suspend fun getFamilyMemberList(@s5SSsSSSS5_2("familyId") familyId: Long): Result<BaseResponse<List<UserInfo>>>

    /** 【POST】获取家族周榜 */
    @SssSSSS5_2("family/getWeeklyRankBoard")
    suspend fun getWeeklyRankBoard(@sss55SSsS5_2 req: FamilyWeeklyReq): Result<BaseResponse<FamilyRankRes>>

    /** 【GET】查看家族规则 */
    @S55ss5ssS_2("family/getFamilyRule")
    suspend fun getFamilyRule(): Result<BaseResponse<FamilyConfig>>

    /** 【POST】查看家族赛季榜 */
    @SssSSSS5_2("family/getSeasonRankBoard")
    suspend fun getSeasonRankBoard(@sss55SSsS5_2 req: FamilyRankReq): Result<BaseResponse<FamilyRankRes>>

    /** 【GET】获取家族信息 */
    @S55ss5ssS_2("family/getFamilyInfoDetail")
    suspend fun getFamilyInfoDetail(@s5SSsSSSS5_2("familyId") familyId: Long?): Result<BaseResponse<FamilyDetailInfo>>

    /** 【GET】获取未加入家族的好友列表(可邀请入家族) */
    @S55ss5ssS_2("family/getFriendsNotInFamily")
    suspend fun getFriendsNotInFamily(@s5SSsSSSS5_2("familyId") familyId: Long): Result<BaseResponse<List<UserInfo>>>

    /** 【POST】更新家族信息 */
    @SssSSSS5_2("family/updateFamily")
    suspend fun updateFamily(@sss55SSsS5_2 req: FamilyReq): Result<BaseResponse<FamilyInfo>>

    /** 【POST】获取通用活动奖励信息 */
    @SssSSSS5_2("activity/getCommonActivityRewardInfo")
    suspend fun getCommonActivityRewardInfo(@sss55SSsS5_2 req: CommonActivityRewardInfoReq): Result<BaseResponse<FamilyReward>>

    /** 【POST】更新用户在家族中的群消息提醒类型 */
    @SssSSSS5_2("/family/update_user_info_in_family")
    suspend fun updateUserInfoInFamily(
        @s5SSsSSSS5_2("familyId") familyId: Long,
        @s5SSsSSSS5_2("groupMsgRemindType") groupMsgRemindType: Int
    ): Result<BaseResponse<Any>>

    /** 【GET】获取首次加入家族奖励列表 */
    @S55ss5ssS_2("family/firstJoinFamilyReward")
    suspend fun getFirstJoinFamilyReward(@s5SSsSSSS5_2("familyId") familyId: Long): Result<BaseResponse<List<JoinFamilyRewardInfo>>>

    /** 【GET】获取家族周榜活动配置信息 */
    @S55ss5ssS_2("family/getWeeklyConfig")
    suspend fun getWeeklyConfig(): Result<BaseResponse<FamilyReward>>

    /** 【GET】查看家族房间 */
    @S55ss5ssS_2("family/getFamilyRoom")
    suspend fun getFamilyRoom(@s5SSsSSSS5_2("familyId") familyId: Long): Result<BaseResponse<GetRoomsInfoRes>>

    /**
     * This uses the same annotation as the endpoints marked GET above, so familyId and boardType
     * are sent as named request parameters rather than a body. boardType is required and has no
     * default, unlike pageSize in getApplyJoinFamilyRecords. This differs from
     * getFamilyMemberList, which takes only familyId and yields List<UserInfo>. This call yields
     * List<FamilyMemberInfo>, so the two results are not interchangeable. Like every call in this
     * interface, it is a suspend function returning Result wrapping BaseResponse. Callers must run
     * it from a coroutine and unwrap both layers before reading the list.
     */
    @S55ss5ssS_2("family/getFamilyMembers")
    suspend fun getFamilyMembers(
        @s5SSsSSSS5_2("familyId") familyId: Long,
        @s5SSsSSSS5_2("boardType") boardType: Int
    ): Result<BaseResponse<List<FamilyMemberInfo>>>
}
