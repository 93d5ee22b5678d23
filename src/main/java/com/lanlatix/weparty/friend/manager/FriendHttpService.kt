/*
 * A Retrofit service in which each suspend method is one HTTP call, and each answer is an
 * ApiResult around a BaseResponse. Apply, reply and break send a request body, deleting an
 * application posts with the applicant's uid in the query string, and the reads pass their
 * arguments as query parameters. FriendManager gets it from the app's network service and turns
 * its enum arguments into the integer codes these methods take.
 */
package com.lanlatix.weparty.friend.manager

import app.friend.model.RelationshipItem
import app.friend.relationship.BrokeRelationshipReq
import app.friend.relationship.RelationshipReq
import app.friend.relationship.ReplyRelationshipReq
import app.network.response.BaseResponse
import http.ApiMethod
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The friend relationships between users: applying, replying, breaking, and reading their
 * statuses (RelationshipStatus values) and lists.
 */
interface FriendHttpService {

    @ApiMethod
    @POST("relationship/apply")
    suspend fun applyRelationship(@Body req: RelationshipReq): ApiResult<BaseResponse<Any>>

    @ApiMethod
    @POST("relationship/reply")
    suspend fun replyRelationship(@Body req: ReplyRelationshipReq): ApiResult<BaseResponse<Any>>

    @ApiMethod
    @POST("relationship/broke")
    suspend fun brokeRelationship(@Body req: BrokeRelationshipReq): ApiResult<BaseResponse<Any>>

    /**
     * A POST with no body: applyUid goes in the query string.
     */
    @ApiMethod
    @POST("relationship/deleteApply")
    suspend fun deleteApply(@Query("applyUid") applyUid: Long): ApiResult<BaseResponse<Any>>

    /**
     * Retrofit leaves out a null status and repeats the parameter for each list entry, so [1, 2]
     * sends status=1&status=2.
     */
    @ApiMethod
    @GET("relationship/list")
    suspend fun getRelationshipList(
        @Query("relationshipType") relationshipType: Int,
        @Query("status") status: List<Int>?
    ): ApiResult<BaseResponse<List<RelationshipItem>>>

    @ApiMethod
    @GET("relationship/status")
    suspend fun getRelationshipStatus(
        @Query("peerUid") peerUid: Long,
        @Query("relationshipType") relationshipType: Int
    ): ApiResult<BaseResponse<Int>>

    /**
     * peerUids is sent the same way, one parameter per uid, and the answer maps each uid to its
     * status.
     */
    @ApiMethod
    @GET("relationship/batchStatus")
    suspend fun batchGetRelationshipStatus(
        @Query("peerUids") peerUids: List<Long>,
        @Query("relationshipType") relationshipType: Int
    ): ApiResult<BaseResponse<Map<Long, Int>>>

    @ApiMethod
    @GET("relationship/check")
    suspend fun checkRelationship(
        @Query("peerUid") peerUid: Long,
        @Query("relationshipType") relationshipType: Int
    ): ApiResult<BaseResponse<Boolean>>

    @ApiMethod
    @GET("relationship/unreadCount")
    suspend fun getUnreadCount(): ApiResult<BaseResponse<Int>>

    @ApiMethod
    @GET("relationship/shareCode")
    suspend fun getShareCode(): ApiResult<BaseResponse<String>>
}
