/*
 * Implements FriendRelationApi on top of FriendHttpService, turning its enum arguments into
 * integer codes (relationType.type, reply.code, fromScene.scene, each status's status). Most
 * methods hand the service's result straight back. Replying to or deleting an application also
 * rereads the unread count through getFriendCount when it succeeds, and getFriendCount is where
 * listeners are told that count through onResponseCode.
 */
package com.lanlatix.weparty.friend.manager

import app.billing.frame.ResponseListener
import app.friend.model.RelationshipItem
import app.friend.relationship.BrokeRelationshipReq
import app.friend.relationship.RelationshipReq
import app.friend.relationship.ReplyRelationshipReq
import app.network.response.BaseResponse
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.data.RelationshipReplyCode
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import platform.ApiResult

/**
 * The user's friend relationships on the server; tells its listeners the count of unanswered
 * friend applications whenever it learns it.
 */
class FriendManager : BaseFrame<ResponseListener>(), FriendRelationApi {

    /**
     * Made on first use from the app's network service, so App.instance must be ready by the first
     * request.
     */
    private val httpService: FriendHttpService by lazy { App.instance.networkService.getService(FriendHttpService::class.java) }

    /** Breaks the relationship with [targetUid]. */
    override suspend fun fetchRelationship(targetUid: Long, relationType: RelationshipType): ApiResult<BaseResponse<Any>> =
        httpService.brokeRelationship(BrokeRelationshipReq(targetUid, relationType.type))

    /** Deletes the application that [targetUid] sent. */
    override suspend fun fetchRelationshipStatus(targetUid: Long): ApiResult<BaseResponse<Any>> =
        httpService.deleteApply(targetUid).also { if (it is ApiResult.Success) getFriendCount() }

    /**
     * The reply's own result is returned whatever happens to the follow-up count request.
     */
    override suspend fun replyRelationship(targetUid: Long, relationType: RelationshipType, reply: RelationshipReplyCode): ApiResult<BaseResponse<Any>> =
        httpService.replyRelationship(ReplyRelationshipReq(targetUid, relationType.type, reply.code))
            .also { if (it is ApiResult.Success) getFriendCount() }

    override suspend fun checkRelationship(targetUid: Long, relationType: RelationshipType): ApiResult<BaseResponse<Boolean>> =
        httpService.checkRelationship(targetUid, relationType.type)

    override suspend fun fetchRelationList(relationType: RelationshipType, status: List<RelationshipStatus>?): ApiResult<BaseResponse<List<RelationshipItem>>> =
        httpService.getRelationshipList(relationType.type, status?.map { it.status })

    /**
     * Null data becomes an empty map, so a body with no statuses and a missing body look the same
     * to the caller.
     */
    override suspend fun fetchRelationCounts(uids: List<Long>, relationType: RelationshipType): ApiResult<Map<Long, Int>> =
        when (val result = httpService.batchGetRelationshipStatus(uids, relationType.type)) {
            is ApiResult.Success -> ApiResult.Success(result.value.data.orEmpty())
            is ApiResult.Failure -> result
        }

    /** The count of friend applications not answered yet, which the listeners are told. */
    override suspend fun getFriendCount(): ApiResult<Int> =
        when (val result = httpService.getUnreadCount()) {
            is ApiResult.Success -> {
                // A null count is treated as 0, and listeners still hear it; on failure they are
                // not told at all.
                val count = result.value.data ?: 0
                notifyListeners { it.onResponseCode(count) }
                ApiResult.Success(count)
            }
            is ApiResult.Failure -> result
        }

    /** The status (a RelationshipStatus value) of the relationship with [targetUid]. */
    override suspend fun getRelationCount(targetUid: Long, relationType: RelationshipType): ApiResult<BaseResponse<Int>> =
        httpService.getRelationshipStatus(targetUid, relationType.type)

    /** The user's share code, by which others find them to add as a friend. */
    override suspend fun getFriendAlias(): ApiResult<BaseResponse<String>> = httpService.getShareCode()

    /**
     * Unlike reply and delete, applying does not refresh the count.
     */
    override suspend fun addRelationship(targetUid: Long, relationType: RelationshipType, fromScene: FromScene): ApiResult<BaseResponse<Any>> =
        httpService.applyRelationship(RelationshipReq(targetUid, relationType.type, fromScene.scene))

    /**
     * Reads the whole list filtered by statuses and keeps the first entry whose user matches. A
     * failed call, null data or no match gives null. For example, with entries for uids 7 and 9,
     * targetUid 9 returns the second entry.
     */
    override suspend fun findRelationshipInfo(targetUid: Long, relationType: RelationshipType, statuses: List<RelationshipStatus>): RelationshipItem? =
        (fetchRelationList(relationType, statuses) as? ApiResult.Success)?.value?.data?.firstOrNull { it.userInfo?.uid == targetUid }
}
