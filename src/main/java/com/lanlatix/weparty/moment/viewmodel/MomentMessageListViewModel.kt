/*
 * Loads the moment message feed page by page, publishes the accumulated list through topics, and
 * translates single messages on request. The view model registers itself with momentManager when
 * created and unregisters in onCleared, so it receives deletion notifications only while it is
 * alive; each deletion is forwarded as true on momentDeleted. Paging keys on lastScore. A refresh
 * starts from 0, clears the list on success and resets the message dot, while a load-more sends
 * the last positive score the server returned.
 */
package com.lanlatix.weparty.moment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.moment.api.MomentApi
import app.moment.listener.MomentActionListener
import app.moment.request.MomentDeleteOperation
import app.moment.request.MomentMsgListReq
import app.moment.request.MomentTranslateData
import app.moment.request.MomentTranslateReq
import app.moment.request.nullIfZero
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.dot.DotCount
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.module.moment.dot.momentMessageDot
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.moment.manager.momentManager
import kotlinx.coroutines.launch
import platform.ApiResult

class MomentMessageListViewModel : BaseViewModel(), MomentActionListener {

    private val momentHttpService by lazy {
        App.instance
            .networkService
            .getService(MomentApi::class.java)
    }

    private var lastScore = 0L
    /**
     * This list holds every page loaded so far. Each load replaces it with a new list rather than
     * mutating it, and the whole list is what gets published.
     */
    private var topicList: List<TopicDetailInfo> = mutableListOf()
    val topics: LiveData<List<TopicDetailInfo>> = MutableLiveData()
    val momentDeleted: MutableLiveData<Boolean> = MutableLiveData()

    init {
        momentManager.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        momentManager.removeListener(this)
    }

    override fun notifyDeleteMoment(op: MomentDeleteOperation) {
        momentDeleted.send(true)
    }

    fun requestMsgList(isRefresh: Boolean) {
        viewModelScope.launch {
            val score = if (isRefresh) 0L else lastScore
            // The first argument is true only when loading more.
            val req = MomentMsgListReq(!isRefresh, score.nullIfZero(), 50)
            val result = momentHttpService.getFeedMessage(req)
            if (result is ApiResult.Success) {
                // The reset happens only after a successful refresh, so a failed refresh leaves
                // the old list and cursor on screen.
                if (isRefresh) {
                    topicList = emptyList()
                    lastScore = 0L
                }
                val data = result.value.data
                if (data == null) {
                    topics.send(topicList)
                    return@launch
                } else {
                    // A zero or negative score leaves lastScore unchanged, so the next load-more
                    // reuses the previous cursor instead of restarting from 0.
                    if (data.score > 0) {
                        lastScore = data.score
                    }
                    topicList += data.buildTopicDetails()
                    topics.send(topicList)
                }

                // This is never reached when data is null, because that branch returns early and
                // the dot stays as it was.
                if (isRefresh) {
                    momentMessageDot().show(DotCount(0))
                }
            } else if (result is ApiResult.Failure) {
                // The current list is published again so the screen learns the request ended.
                topics.send(topicList)
            }
        }
    }

    fun requestTranslateMomentMsg(text: String, replyId: Long? = null, topicId: Long, force: Boolean = false): LiveData<MomentTranslateData?> {
        val translateLD = ObservableLiveData<MomentTranslateData?>()
        viewModelScope.launch(Dispatcher.io()) {
            // A logged-out user gets null unless force is set.
            if(!ProfileModule.checkLoginState() && !force){
                translateLD.send(null)
                return@launch
            }
            val req = MomentTranslateReq(
                LanguageManagerHolder.instance?.languageCode ?: Language.EN.code,
                // a reply id of 0 is sent as no reply id
                if (replyId == null || replyId != 0L) replyId else null,
                text,
                topicId
            )
            // This runs on the IO dispatcher. A failure and a success without data both end as
            // null, so observers cannot tell the two cases apart.
            when (val data = momentHttpService.getMomentTran(req)) {
                is ApiResult.Success -> {
                    translateLD.send(data.value.data)
                }

                is ApiResult.Failure -> {
                    translateLD.send(null)
                }
            }
        }
        // The LiveData is returned at once and is filled later by the coroutine, so callers must
        // observe it rather than read it immediately.
        return translateLD
    }
}
