/*
 * Keeps the moment feeds a screen shows and pages them from the HTTP service: one cache for the
 * follow feed, one for a personal feed and one per country code for the square feed. Each request
 * reads its cache's score and offset as a cursor, and handlerMomentListData appends the returned
 * topics, sets their translate flag and room ids, then emits the whole cache. The view model
 * registers with momentManager when created and unregisters in onCleared, so like, reply, delete
 * and follow events raised elsewhere arrive as listener calls. Those calls walk the caches through
 * forEachLoadData, change matching TopicDetailInfo objects in place and pass the item's index to
 * updateLiveData; a deleted moment re-emits the whole list instead.
 */
package com.lanlatix.weparty.moment.viewmodel

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.dot.DotState
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.moment.data.ContentInfo
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.module.moment.dot.momentDot
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.moment.manager.momentManager
import com.lanlatix.weparty.moment.usermoment.data.MomentType
import app.moment.data.MomentTopicInfo
import kotlinx.coroutines.launch
import app.moment.listener.MomentActionListener
import platform.ApiResult
import app.moment.request.CommentDelResult
import app.moment.request.MomentDeleteOperation
import app.moment.request.MomentLikeOperation
import app.moment.request.MomentListReq
import app.moment.request.MomentPersonalListReq
import app.moment.request.MomentReplyDeleteOperation
import app.moment.request.ReplyResult
import app.moment.request.nullIfZero
import app.moment.request.prependSelfLike
import app.network.response.BaseResponse

/**
 * Each MomentLoadData holds one feed's topic list, paging cursor (score, offset, hasMore) and its
 * two observables; listener callbacks may run on background coroutines while requests append on
 * viewModelScope's default dispatcher.
 */
class MomentListViewModel : BaseMomentViewModel(), MomentActionListener {

    /**
     * Created on first access, so a screen that never opens the follow feed builds no cache for
     * it.
     */
    private val followCache = platform.fastLazy {
        MomentLoadData(srcType = "Follow")
    }

    private val personalCache = platform.fastLazy {
        MomentLoadData(srcType = "Personal")
    }

    /**
     * Keyed by country code; a null code gets its own entry with srcType "ALL", and the empty
     * string is a separate key that forEachLoadData always visits.
     */
    private var momentLoadDataMap = mutableMapOf<String?, MomentLoadData>()

    val followLoadData get() = followCache.value

    val personalLoadData get() = personalCache.value

    init {
        momentManager.addListener(this)
    }

    /**
     * Any type other than FOLLOW or PERSONAL is served by the country cache, which is created here
     * if it is missing so observers can subscribe before the first request.
     */
    fun getLoadDataLiveData(type: MomentType, countryCode: String?): ObservableData<MomentLoadData> {
        return when (type) {
            MomentType.FOLLOW -> {
                followLoadData.loadLiveData
            }
            MomentType.PERSONAL -> {
                personalLoadData.loadLiveData
            }
            else -> {
                getOrCreateLoadData(countryCode).loadLiveData
            }
        }
    }

    /**
     * A refresh sends score and offset of 0 and after = false; a later page sends the cache's
     * stored cursor with after = true. The translate flag follows the login state at request time.
     */
    fun requestMomentList(isRefresh: Boolean, countryCode: String?) {
        viewModelScope.launch(block = {
            val loadData = getOrCreateLoadData(countryCode)
            val score = if (isRefresh) 0L else loadData.score
            val offset = if (isRefresh) 0L else loadData.offset
            val isTranslate = ProfileModule.checkLoginState()

            val params = MomentListReq(
                after = !isRefresh,
                score = score.nullIfZero(),
                country = countryCode,
                offset = offset,
                isTranslate = isTranslate
            )
            val result = momentHttpService.getSquareFeed(params)
            handlerMomentListData(isRefresh, loadData, result, isTranslate)
        })
    }

    fun getTotalCountLiveData(type: MomentType, countryCode: String?): ObservableData<Int> {
        return when (type) {
            MomentType.FOLLOW -> {
                followLoadData.countLiveData
            }
            MomentType.PERSONAL -> {
                personalLoadData.countLiveData
            }
            else -> {
                getOrCreateLoadData(countryCode).countLiveData
            }
        }
    }

    fun getMomentList(type: MomentType, countryCode: String?): List<TopicDetailInfo> {
        return when (type) {
            MomentType.FOLLOW -> {
                followLoadData.topicDetailInfos
            }
            MomentType.PERSONAL -> {
                personalLoadData.topicDetailInfos
            }
            else -> {
                getOrCreateLoadData(countryCode).topicDetailInfos
            }
        }
    }

    /**
     * The lock makes two callers asking for the same new code share one instance instead of each
     * storing its own.
     */
    private fun getOrCreateLoadData(countryCode: String?) = synchronized(momentLoadDataMap) {
        momentLoadDataMap[countryCode] ?: MomentLoadData(srcType = countryCode ?: "ALL").also { momentLoadDataMap[countryCode] = it }
    }

    /**
     * The action returns true when it changed something in the cache it was given.
     */
    private fun forEachLoadData(action: (MomentLoadData) -> Boolean) {
        action.invoke(followLoadData)
        action.invoke(personalLoadData)
        // The follow, personal and empty-code caches are visited regardless of what the action
        // returns; this call also creates the empty-code entry if it does not exist yet.
        action.invoke(getOrCreateLoadData(""))
        // The remaining caches stop at the first one the action reports as updated.
        synchronized(momentLoadDataMap) { momentLoadDataMap.filter { it.key != "" } }.forEach {
            if (action.invoke(it.value)) return
        }
    }

    /**
     * Unregisters from momentManager so it stops calling back into a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        momentManager.removeListener(this)
    }

    fun updateFollow(uid: Long, isFollow: Boolean) {
        viewModelScope.launch(Dispatcher.background()) {
            forEachLoadData { loadData ->
                var needUpdate = false
                // The property is re-read with getOrNull on each pass because another coroutine
                // may have swapped in a shorter list; an index past its end then yields null
                // instead of throwing.
                repeat(loadData.topicDetailInfos.size) { i ->
                    val info = loadData.topicDetailInfos.getOrNull(i)
                    if (info != null && uid == info.content.uid) {
                        info.isFollow = isFollow
                        needUpdate = true
                        // Every moment by that user is updated, not just the first, since one
                        // author can appear several times in a feed.
                        updateLiveData(loadData.countLiveData, i, false)
                    }
                }
                needUpdate
            }
        }
    }

    override fun notifyAdminDeleteMomentReply(op: MomentReplyDeleteOperation) {
        updateDeleteMomentReply(op.topicId, op.replyId)
    }

    override fun notifyDeleteMoment(op: MomentDeleteOperation) {
        updateMomentDelete(op.topicId)
    }

    /**
     * The result's remainingCount and removedCount are passed on as the topic id and reply id that
     * updateDeleteMomentReply matches against.
     */
    override fun notifyDeleteMomentReply(op: CommentDelResult) {
        updateDeleteMomentReply(op.remainingCount, op.removedCount)
    }

    override fun notifyLikeStatus(op: MomentLikeOperation) {
        updateLike(op)
    }

    /**
     * A null remark becomes 0 and a null tag becomes empty reply text before the reply is added
     * locally.
     */
    override fun notifySendReplySuccess(result: ReplyResult) {
        updateAddReply(result.sequence, result.remark ?: 0L, result.replyId, result.tag.orEmpty())
    }

    private fun updateAddReply(
        topicId: Long,
        replyUid: Long,
        replyId: Long,
        replyContent: String,
    ) {
        viewModelScope.launch(Dispatcher.background()) {
            forEachLoadData { loadData ->
                var needUpdate = false
                for (i in 0 until loadData.topicDetailInfos.size) {
                    val info = loadData.topicDetailInfos.getOrNull(i)
                    if (info != null && info.content.topicId == topicId) {
                        val list = arrayListOf<ReplyInfo>()
                        // Looks up an already loaded reply by the replied-to user, only to reuse
                        // that user's info on the new reply; if none is loaded it stays null.
                        val replyToUid = info.replyInfo?.find { it.replyUserInfo?.uid == replyUid }
                        if (info.replyInfo != null) {
                            list.addAll(info.replyInfo!!)
                        }
                        val address =
                            ReplyInfo(
                                topicId,
                                replyId,
                                ProfileModule.getCurrentUid(),
                                ProfileModule.getSelfUserInfo(),
                                replyId,
                                replyUid,
                                replyToUid?.replyUserInfo,
                                ContentInfo(null, replyContent),
                                System.currentTimeMillis(),
                            )
                        // Index 0 puts the new reply first in the topic's reply list.
                        list.add(0, address)
                        info.replyInfo = list.toList()
                        // The count grows by one even when the loaded reply list is only partial.
                        info.replyCount += 1
                        needUpdate = true
                        updateLiveData(loadData.countLiveData, i, false)
                        // Stops at the first topic with this id, so a duplicate of the same topic
                        // later in this cache is left unchanged.
                        break
                    }
                }
                needUpdate
            }
        }
    }


    /**
     * All target users share the single personal cache, so loading another user's feed without a
     * refresh would continue the previous user's cursor.
     */
    fun requestMomentPersonal(isRefresh: Boolean, targetUid: Long) {
        viewModelScope.launch(block = {
            val loadData = personalLoadData
            val score = if (isRefresh) 0L else loadData.score
            val offset = if (isRefresh) 0L else loadData.offset
            val isTranslate = ProfileModule.checkLoginState()
            val params = MomentPersonalListReq(
                after = !isRefresh,
                score = score.nullIfZero(),
                offset = offset,
                targetUid = targetUid,
                isTranslate = isTranslate
            )

            val result = momentHttpService.getPersonalFeed(params)
            handlerMomentListData(isRefresh, loadData, result, isTranslate)
        })
    }

    fun requestMomentFollowList(isRefresh: Boolean) {
        viewModelScope.launch(block = {
            val loadData = followLoadData
            val score = if (isRefresh) 0L else loadData.score
            val offset = if (isRefresh) 0L else loadData.offset
            val isTranslate = ProfileModule.checkLoginState()
            val params = MomentListReq(
                after = !isRefresh,
                score = score.nullIfZero(),
                country = null,
                offset = offset,
                isTranslate = isTranslate,
            )
            val result = momentHttpService.followFeed(params)
            handlerMomentListData(isRefresh, loadData, result, isTranslate)
            if (result is ApiResult.Success && result().data != null && isRefresh) {
                // Runs only after a successful refresh that returned data; failed loads and later
                // pages leave momentDot as it is.
                momentDot.show(DotState(false))
            }
        })
    }

    fun updateFollowMap(map: Map<Long, Boolean>) {
        viewModelScope.launch(Dispatcher.background()) {
            forEachLoadData { loadData ->
                var needUpdate = false
                repeat(loadData.topicDetailInfos.size) { i ->
                    val info = loadData.topicDetailInfos.getOrNull(i)
                    if (info != null && map.containsKey(info.content.uid)) {
                        // The map's value for the author replaces isFollow; authors absent from
                        // the map keep their state.
                        info.isFollow = map[info.content.uid]
                        updateLiveData(loadData.countLiveData, i, false)
                        needUpdate = true
                    }
                }
                needUpdate
            }
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher, unlike the other event handlers, which use
     * Dispatcher.background().
     */
    private fun updateLike(op: MomentLikeOperation) {
        viewModelScope.launch(block = {
            forEachLoadData { loadData ->
                var needUpdate = false
                for (i in 0 until loadData.topicDetailInfos.size) {
                    val info = loadData.topicDetailInfos.getOrNull(i)
                    // The topic is matched against op.pendingCount; only the first matching topic
                    // in each cache is changed.
                    if (info != null && info.content.topicId == op.pendingCount) {
                        info.likeInfoList = info.likeInfoList.prependSelfLike(op.liked)
                        info.likeCount = op.likeCount
                        updateLiveData(loadData.countLiveData, i, false)
                        needUpdate = true
                        break
                    }
                }
                needUpdate
            }
        })
    }

    /**
     * Non-success results change nothing and emit nothing, so observers keep the last list and
     * cursor.
     */
    private suspend fun handlerMomentListData(
        isRefresh: Boolean,
        loadData: MomentLoadData,
        result: ApiResult<BaseResponse<MomentTopicInfo>>,
        isTranslate: Boolean,
    ) {
        if (result is ApiResult.Success) {
            if (isRefresh) {
                // A refresh clears the list and score before the data check, so a successful
                // refresh with no data still emits an empty list; offset is not reset here.
                loadData.topicDetailInfos = arrayListOf()
                loadData.score = 0
            }

            val topicInfo = result().data

            // With no data, hasMore and the cursor keep their old values.
            if (topicInfo == null) {
                notifyLoadData(loadData.loadLiveData, loadData)
                return
            }

            topicInfo.topicDetailInfo.forEach {
                it.content.content?.showTranslateText = isTranslate
                it.replyInfo?.forEach { reply ->
                    reply.content?.showTranslateText = isTranslate
                }
            }
            // A zero score keeps the previous cursor: with a stored score of 500 and a page
            // returning 0, the next request still sends 500.
            if (topicInfo.score > 0) {
                loadData.score = topicInfo.score
            }
            loadData.hasMore = topicInfo.hasMore
            // Runs before the append, so the merged room ids are already on the topics when
            // observers receive them.
            mergeInRoomStatus(topicInfo.topicDetailInfo)

            // Builds a new list instead of changing the old one, so a reader holding the previous
            // list never sees it change under it.
            loadData.topicDetailInfos = loadData.topicDetailInfos + topicInfo.topicDetailInfo
            notifyLoadData(loadData.loadLiveData, loadData)
        }
    }

    private fun updateDeleteMomentReply(topicId: Long, replyId: Long) {
        viewModelScope.launch(Dispatcher.background()) {
            forEachLoadData { loadData ->
                var needUpdate = false
                for (i in 0 until loadData.topicDetailInfos.size) {
                    val info = loadData.topicDetailInfos.getOrNull(i)
                    if (info != null && info.content.topicId == topicId) {
                        // Replies with that id are dropped from a new list; a null reply list
                        // stays null.
                        info.replyInfo = info.replyInfo?.filterTo(arrayListOf()) { it.replyId != replyId }
                        // The count falls by one whether or not the reply was loaded, and never
                        // goes below zero: 0 stays 0, 3 becomes 2.
                        info.replyCount = (info.replyCount - 1).coerceAtLeast(0L)
                        needUpdate = true
                        updateLiveData(loadData.countLiveData, i, false)
                        break
                    }
                }
                needUpdate
            }
        }
    }

    /**
     * A removed topic changes the list length, so the whole cache is emitted instead of a single
     * index.
     */
    private fun updateMomentDelete(topicId: Long) {
        viewModelScope.launch(Dispatcher.background()) {
            forEachLoadData { loadData ->
                val topicDetailInfos = loadData.topicDetailInfos.filterTo(arrayListOf()) { it.content.topicId != topicId }
                // A size change is the only sign that the topic was present; no change means no
                // emission and a false return.
                val needUpdate = topicDetailInfos.size != loadData.topicDetailInfos.size
                if (needUpdate) {
                    loadData.topicDetailInfos = topicDetailInfos.toList()
                    notifyLoadData(loadData.loadLiveData, loadData)
                }
                needUpdate
            }
        }
    }

    /**
     * Looks up room ids for the authors of a page and writes them onto each topic; an empty page
     * makes no request.
     */
    private suspend fun mergeInRoomStatus(topicDetailInfos: List<TopicDetailInfo>) {
        ArrayList<Long>().apply {
            topicDetailInfos.forEach { add(it.content.uid) }
        }.takeIf { it.isNotEmpty() }?.let {
            // Deduplicates authors so a user with several moments on the page is asked for only
            // once.
            val ids = it.toSet()
            val result = ProfileModule.fetchUserLevels(ids)
            if (result is ApiResult.Success) {
                // Each topic's roomId is overwritten with the map's entry for its author, which is
                // null when the author is missing from the result.
                result()?.also { data ->
                    topicDetailInfos.forEach { info ->
                        info.roomId = data[info.content.uid]
                    }
                }
            }
        }
    }

    /** Hands the whole list of [data] to its observers again (a list change, not one item). */
    private fun notifyLoadData(liveData: ObservableData<MomentLoadData>, data: MomentLoadData) = emit(liveData, data)
}
