/*
 * Declares Retrofit suspend endpoints for gift features: the gift wall, gift configuration
 * lookups, sending gifts, custom gift upload, renewal and count purchase, and the room gift
 * treasure boxes served under redpacket/boxGift. Every method returns the platform ApiResult,
 * imported as Result, wrapping a BaseResponse whose payload type differs per endpoint; endpoints
 * with no payload the caller reads use Any. GET endpoints carry their inputs as query parameters,
 * while POST endpoints take one request object as the body. For getGiftConfigByIds, Retrofit
 * expands the Set into one repeated giftIds query parameter per id, so an empty set sends no
 * giftIds parameter at all.
 */
package app.gift.api

import http.ApiMethod
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.gift.notify.GetUserGiftWallRes
import app.network.response.BaseResponse
import com.lanlatix.weparty.couple.data.CoupleGiftInfo
import com.lanlatix.weparty.gift.data.BuyUpdateCustomGiftReq
import com.lanlatix.weparty.gift.data.GetGiftConfigReq
import com.lanlatix.weparty.gift.data.GetGiftTreasureGrabRecordReq
import com.lanlatix.weparty.gift.data.GetRoomGiftTreasureReq
import com.lanlatix.weparty.gift.data.GiftConfigRes
import app.redpacket.GrabRedPacketReq
import com.lanlatix.weparty.gift.data.PacketGrabRecordRes
import com.lanlatix.weparty.gift.data.RenewCustomGiftReq
import com.lanlatix.weparty.gift.data.RoomRedPackets
import com.lanlatix.weparty.gift.data.SendGiftReq
import com.lanlatix.weparty.gift.data.UploadCustomGiftReq
import com.lanlatix.weparty.module.gift.data.ActivityGiftItem
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GrabGiftTreasureRes
import com.lanlatix.weparty.module.gift.data.UpgradeableGiftGroupInfo
import platform.ApiResult as Result

/**
 * 礼物相关接口
 */
interface GiftApi {
    /**
     * Reads the gift wall of the user given by targetUid. Callers that omit seqId send seqId=0, so
     * both query parameters always appear in the request. Unlike sendGift and getGiftConfig, this
     * endpoint carries no ApiMethod annotation, and its payload type comes from app.gift.notify
     * rather than the gift data packages used by the other endpoints.
     */
    @GET("gift/gift_wall2")
    suspend fun pullGiftWall(
        @Query("targetUid") uid: Long,
        @Query("seqId") seqId: Long = 0L
    ): Result<BaseResponse<GetUserGiftWallRes>>

    /**
     * 获取礼物详细配置
     * @param giftId Long 礼物id
     */
    @GET("config/getGiftConfigById")
    suspend fun getGiftConfigById(@Query("giftId") giftId: Long): Result<BaseResponse<GiftInfo>>

    /**
     * 赠送礼物
     */
    @ApiMethod
    @POST("gift/send")
    suspend fun sendGift(@Body sendGiftReq: SendGiftReq): Result<BaseResponse<CoupleGiftInfo>>


    /**
     * 获取礼物
     */
    @ApiMethod
    @POST("config/getGiftConfig")
    suspend fun getGiftConfig(@Body getGiftConfigReq: GetGiftConfigReq): Result<BaseResponse<GiftConfigRes>>

    /**
     * 获取免费赠送礼物详细配置
     */
    @GET("config/getFreeGiftConfig")
    suspend fun getFreeGiftConfig(): Result<BaseResponse<GiftInfo>>

    /**
     * 批量获取礼物信息
     */
    @GET("config/getGiftConfigByIds")
    suspend fun getGiftConfigByIds(@Query("giftIds") giftIds: Set<Long>): Result<BaseResponse<List<GiftInfo>>>

    /**
     * 获取当前等级礼物分组信息
     * @param levelGroupId Int 等级分组id
     */
    @GET("config/getUserLevelGiftByGroupIds")
    suspend fun getUserLevelGiftGroups(@Query("levelGroupId") levelGroupId: Int): Result<BaseResponse<UpgradeableGiftGroupInfo>>

    /**
     * 获取与活动相关的礼物配置
     */
    @GET("config/getActivityConfigRelatedGift")
    suspend fun getActivityGiftConfig(): Result<BaseResponse<List<ActivityGiftItem>>>

    /**
     * 更新礼物
     */
    @POST("config/renewalCustomGift")
    suspend fun renewCustomGift(@Body renewCustomGiftReq: RenewCustomGiftReq): Result<BaseResponse<Any>>

    /**
     * 更新自定义礼物
     */
    @POST("config/buyUpdateCustomGiftNum")
    suspend fun buyUpdateCustomGiftNum(@Body buyUpdateCustomGiftReq: BuyUpdateCustomGiftReq): Result<BaseResponse<Any>>

    /**
     * 获取自定义礼物配置信息
     */
    @GET("config/getCustomGiftConfig")
    suspend fun getCustomGiftConfig(): Result<BaseResponse<CustomGiftConfig>>

    /**
     * 上传礼物
     */
    @POST("config/uploadCustomGift")
    suspend fun uploadCustomGift(@Body uploadCustomGiftReq: UploadCustomGiftReq): Result<BaseResponse<Any>>

    /**
     * 获取用户的礼物宝箱里的礼物(房间，聊天等)
     */
    @POST("redpacket/boxGift/room_redpackets")
    suspend fun getRoomRedPackets(@Body req: GetRoomGiftTreasureReq): Result<BaseResponse<RoomRedPackets>>

    /**
     * 打开礼物
     */
    @POST("redpacket/boxGift/grab")
    suspend fun grabRedPacket(@Body req: GrabRedPacketReq): Result<BaseResponse<GrabGiftTreasureRes>>

    /**
     * 查询打开红包的记录
     */
    @POST("redpacket/boxGift/grab_records")
    suspend fun getGrabRecords(@Body req: GetGiftTreasureGrabRecordReq): Result<BaseResponse<PacketGrabRecordRes>>
}
