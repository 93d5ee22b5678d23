/*
 * Declares the suspend calls for reading, requesting, answering and counting user relationships of
 * a given RelationshipType. Most calls return an ApiResult wrapping the server's BaseResponse,
 * while the two count methods return unwrapped values and findRelationshipInfo returns a nullable
 * item.
 */
package com.lanlatix.weparty.friend.manager

import app.billing.frame.ResponseListener
import app.friend.model.RelationshipItem
import app.network.response.BaseResponse
import com.lanlatix.frame.frame.IBaseFrame
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.data.RelationshipReplyCode
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import platform.ApiResult

interface FriendRelationApi : IBaseFrame<ResponseListener> {
    suspend fun fetchRelationship(targetUid: Long, relationType: RelationshipType): ApiResult<BaseResponse<Any>>
    suspend fun fetchRelationshipStatus(targetUid: Long): ApiResult<BaseResponse<Any>>
    suspend fun replyRelationship(targetUid: Long, relationType: RelationshipType, reply: RelationshipReplyCode): ApiResult<BaseResponse<Any>>
    suspend fun checkRelationship(targetUid: Long, relationType: RelationshipType): ApiResult<BaseResponse<Boolean>>
    /**
     * status is nullable, so callers may pass null instead of a status filter.
     */
    suspend fun fetchRelationList(relationType: RelationshipType, status: List<RelationshipStatus>?): ApiResult<BaseResponse<List<RelationshipItem>>>
    /**
     * Takes many uids at once and yields a count per uid, keyed by uid, without a BaseResponse
     * wrapper.
     */
    suspend fun fetchRelationCounts(uids: List<Long>, relationType: RelationshipType): ApiResult<Map<Long, Int>>
    /**
     * Unlike getRelationCount, takes no target or type and returns the bare count.
     */
    suspend fun getFriendCount(): ApiResult<Int>
    suspend fun getRelationCount(targetUid: Long, relationType: RelationshipType): ApiResult<BaseResponse<Int>>
    suspend fun getFriendAlias(): ApiResult<BaseResponse<String>>
    suspend fun addRelationship(targetUid: Long, relationType: RelationshipType, fromScene: FromScene): ApiResult<BaseResponse<Any>>
    /**
     * Defaults to established Friend relations. Returns the item directly, not a ApiResult, so null
     * stands for both "no match" and any failure.
     */
    suspend fun findRelationshipInfo(targetUid: Long, relationType: RelationshipType = RelationshipType.Friend, statuses: List<RelationshipStatus> = listOf(RelationshipStatus.Established)): RelationshipItem?
}
