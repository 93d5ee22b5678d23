/*
 * Declares a Retrofit service for user profile, region, label, configuration, presence and gallery
 * endpoints. Each suspend method becomes one HTTP request, and every result is ApiResult wrapping
 * BaseResponse, so callers unwrap the transport outcome and then the server envelope. Path2 and
 * Query2 are import aliases for Retrofit's Path and Query. A list bound to a query name is sent as
 * repeated parameters, so ids [1, 2] becomes ids=1&ids=2, and a null query argument is left out of
 * the URL.
 */
package app.user.api

import http.ApiMethod
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path as Path2
import retrofit2.http.Query as Query2
import platform.AppConfigs
import platform.ApiResult
import app.labels.SetUserLabelReq as SetUserLabelRequest
import app.labels.UserLabelsRes as UserLabelsResponse
import app.network.ReportUserPhoneModelReq as ReportPhoneModelReq
import app.network.response.BaseResponse
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.module.profile.data.CheckLadyPrivilegeRes
import com.lanlatix.weparty.module.profile.data.GetCountryConfigReq
import com.lanlatix.weparty.module.profile.data.GetCountryConfigRes
import com.lanlatix.weparty.module.profile.data.GetUserInRoomRes
import com.lanlatix.weparty.module.profile.data.GetUserInfosRes
import com.lanlatix.weparty.module.profile.data.GifAvatarHadReview
import com.lanlatix.weparty.module.profile.data.LeftFreeTimeRes
import com.lanlatix.weparty.module.profile.data.LikePhotoInfoRes
import com.lanlatix.weparty.module.profile.data.LikePhotoRecordRes
import com.lanlatix.weparty.module.profile.data.RegionUserRes
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.data.UserPrivilegeInfo
import com.lanlatix.weparty.profile.userprofile.data.UserDecorationData
import game.config.model.UserBatchCommonConfigReq
import game.config.model.UserBatchCommonConfigRes
import game.config.model.UserConfigRes
import game.config.model.UserConfigUpdateReq

/**
 * 用户信息接口
 */
interface UserApi {

    /**
     * 根据Uid查询用户信息
     */
    @GET("user/getUserInfoByUid/{uid}")
    @ApiMethod
    suspend fun getUserInfoByUid(
            @Path2("uid") uid: Long,
            @Query2("attrs") attrs: List<Int>?,
    ): ApiResult<BaseResponse<UserInfo>>

    /**
     * 根据GoodId或ShortId查询用户信息
     */
    @GET("user/getUserInfoByGoodOrShortId/{id}")
    @ApiMethod
    suspend fun getUserInfoByGoodOrShortId(
            @Path2("id") id: Long,
    ): ApiResult<BaseResponse<UserInfo>>

    /**
     * 根据shortid查询用户信息
     */
    @GET("user/getUserInfoListByShortId")
    @ApiMethod
    suspend fun getUserInfoListByShortId(
            @Query2("ids") ids: List<Long>,
            @Query2("attrs") attrs: List<Int>?,
    ): ApiResult<BaseResponse<List<GetUserInfosRes>>>

    /**
     * 根据uid列表查询用户信息
     */
    @GET("user/getUserInfoListByUid")
    @ApiMethod
    suspend fun getUserInfoListByUid(
            @Query2("ids") ids: List<Long>,
            @Query2("attrs") attrs: List<Int>?,
    ): ApiResult<BaseResponse<List<GetUserInfosRes>>>

    /**
     * 更新用户信息
     */
    @POST("user/updateUserInfo")
    suspend fun updateUserInfo(
            @Body userInfo: UserInfo
    ): ApiResult<BaseResponse<UserInfo>>

    /**
     * Takes no arguments and decodes the payload as untyped Any?, so callers can act only on the
     * envelope itself; userChangeRegion below carries the region value.
     */
    @GET("user/checkUserChangeRegion")
    suspend fun checkUserChangeRegion(): ApiResult<BaseResponse<Any?>>

    /**
     * Sends no body: the region string travels only in the URL path, where Retrofit
     * percent-encodes it, and the reply payload is untyped.
     */
    @POST("user/userChangeRegion/{region}")
    suspend fun userChangeRegion(@Path2("region") region: String): ApiResult<BaseResponse<Any?>>

    /*
        * 获取国家配置信息
        *
        * */
    @POST("config/getCountryConfig")
    suspend fun getCountryConfig(
            @Body request: GetCountryConfigReq,
    ): ApiResult<BaseResponse<GetCountryConfigRes>>

    /**
     * 获取用户标签配置
     */
    @GET("config/getUserLabelConfig")
    suspend fun getUserLabels(
            @Query2("targetUid") targetUid: Long,
            @Query2("seqId") seqId: Long = System.currentTimeMillis(),
    ): ApiResult<BaseResponse<UserLabelsResponse>>


    /**
     * 从服务端获取用户配置
     * */
    @GET("config/getUserCommonConfig")
    @ApiMethod
    suspend fun getUserConfig(
        @Query2("uid") uid: Long,
        @Query2("configs") configs: List<Int>,
        @Query2("seqid") seqId: Long = 0,
        @Query2("platform") platform: String = AppConfigs.platform(),
        @Query2("clientVersion") clientVersion: Int = AppVersionInfo.versionCode().toInt(),
    ): ApiResult<BaseResponse<UserConfigRes>>

    /**
     * 从服务端获取用户特权
     * */
    @GET("config/getUserPrivilege")
    suspend fun getUserPrivilege(): ApiResult<BaseResponse<UserPrivilegeInfo>>

    /**
     * 修改用户标签
     */
    @POST("config/setUserLabel")
    suspend fun setUserLabel(
            @Body request: SetUserLabelRequest
    ): ApiResult<BaseResponse<UserLabelsResponse>>

    /*
     * 批量获取用户配置信息
     */
    @POST("config/getBatchUserCommonConfig")
    suspend fun getBatchUserCommonConfig(
        @Body req: UserBatchCommonConfigReq
    ): ApiResult<BaseResponse<UserBatchCommonConfigRes>>

    /**
     * 更新用户配置
     */
    @POST("config/updateCommonConfig")
    suspend fun updateCommonConfig(@Body req: UserConfigUpdateReq): ApiResult<BaseResponse<UserConfigRes>>

    /**
     * The uids list goes out as a repeated query parameter, and the payload is decoded into a Set,
     * so any duplicate ids in the reply collapse to one entry.
     */
    @GET("user/getOnlineStatus")
    suspend fun getOnlineStatus(@Query2("uids") uids: List<Long>): ApiResult<BaseResponse<Set<Long>>>

    /**
     * Here seqId defaults to 0, unlike getUserLabels, whose default is the current time in
     * milliseconds, evaluated afresh on each call.
     */
    @GET("room/userinroom")
    suspend fun getUserInRoomMap(
        @Query2("uids")
        uids: List<Long>,
        @Query2("seqId")
        seqId: Long = 0
    ) : ApiResult<BaseResponse<GetUserInRoomRes>>

    /**
     * Paging is driven by the caller, because both currentPage and pageSize are required Long
     * query values with no defaults.
     */
    @GET("user/getUserLikePhotoList")
    suspend fun getUserLikePhotoList(@Query2("currentPage") currentPage: Long, @Query2("pageSize") pageSize: Long): ApiResult<BaseResponse<LikePhotoRecordRes>>

    @GET("user/getLikePhotoInfo")
    suspend fun getLikePhotoInfo(@Query2("buid") buid: Long): ApiResult<BaseResponse<LikePhotoInfoRes>>

    /**
     * The payload type is nullable, so an envelope can carry no CheckLadyPrivilegeRes at all, and
     * callers must handle null.
     */
    @GET("user/checkLadyPrivilege")
    suspend fun checkLadyPrivilege(): ApiResult<BaseResponse<CheckLadyPrivilegeRes?>>

    /**
     * The request object is serialized as the body by the configured converter, and the reply
     * payload stays untyped.
     */
    @POST("user/reportPhoneModel")
    suspend fun reportPhoneModel(@Body req: ReportPhoneModelReq): ApiResult<BaseResponse<Any?>>

    /**
     * type is an Int query value; getPrivilegePictureCheckResult below uses the same report/
     * prefix and parameter shape.
     */
    @GET("report/getLeftFreeTimeForUploadDynamicPicture")
    suspend fun getLeftFreeTimeForUploadDynamicPicture(@Query2("type") type: Int): ApiResult<BaseResponse<LeftFreeTimeRes>>

    /**
     * Unlike the other user endpoints, this one sits under goods/outfit, keyed by a single uid
     * query value.
     */
    @GET("goods/outfit/getPersonalGalleryInfo")
    suspend fun getPersonalGalleryInfo(@Query2("uid") uid: Long): ApiResult<BaseResponse<UserDecorationData>>

    /**
     * The endpoint matches the shape of getLeftFreeTimeForUploadDynamicPicture but decodes the
     * reply into GifAvatarHadReview.
     */
    @GET("report/getPrivilegePictureCheckResult")
    suspend fun getPrivilegePictureCheckResult(@Query2("type") type: Int): ApiResult<BaseResponse<GifAvatarHadReview>>

    /**
     * A null otherId drops the query parameter entirely, and the payload is nullable too, so both
     * the request and the reply allow absence.
     */
    @GET("user/getRegionUserInfo")
    suspend fun getRegionUserInfo(
        @Query2("otherId") otherId: Long?
    ): ApiResult<BaseResponse<RegionUserRes?>>
}
