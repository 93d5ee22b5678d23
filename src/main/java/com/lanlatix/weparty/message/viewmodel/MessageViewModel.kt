package com.lanlatix.weparty.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.im.session.ActivityRewardInfo
import app.im.session.CommonMessageData
import app.im.session.CustomerInfo
import app.level.log.ToastHelper
import com.lanlatix.frame.dot.DotCount
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.message.manager.messageManager
import com.lanlatix.weparty.module.message.data.CommonMessageType
import com.lanlatix.weparty.module.message.dot.messageDot
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import kotlinx.coroutines.launch
import platform.ApiResult
import session.SessionInfo
import ui.DecorView

/**
 * The user's private message sessions as the session list shows them, and the unread count that
 * lights the message tab's dot.
 */
class MessageViewModel : BaseViewModel(), DecorView {
    val sessionList: LiveData<ApiResult<List<SessionInfo>>> = MutableLiveData()
    val unreadCount: LiveData<Int> = MutableLiveData()
    private val customerInfo: LiveData<ApiResult<CustomerInfo>> = MutableLiveData()

    /** Pulls the sessions into [sessionList], less those the user hid. */
    override fun refresh() {
        viewModelScope.launch {
            val result = messageManager.pullSessions()
            sessionList.send(if (result is ApiResult.Success) ApiResult.Success(result.value.filter(messageManager::isShown)) else result)
        }
    }

    /** Deletes [session] (a failure is told), then lists the sessions again. */
    fun deleteSession(session: SessionInfo) {
        viewModelScope.launch {
            val result = messageManager.deleteSession(session)
            if (result is ApiResult.Failure) ToastHelper.showFailureResult(result)
            refresh()
        }
    }

    /** Takes [session] off the list until a newer message comes. */
    fun hideSession(session: SessionInfo) {
        messageManager.hideSession(session)
        refresh()
    }

    /** Counts the unread sessions into [unreadCount] and the message dot. */
    override fun refreshUnread() {
        viewModelScope.launch {
            val result = messageManager.getUnreadCount()
            if (result is ApiResult.Success) showUnread(result.value)
        }
    }

    /** Forgets the unread count, as when the user leaves. */
    override fun clearUnread() = showUnread(0)

    private fun showUnread(count: Int) {
        unreadCount.send(count)
        if (count > 0) messageDot.show(DotCount(count)) else messageDot.hide()
    }

    /** Each of [uids] to whether that user is the customer service (false when the server can't tell). */
    fun checkCustomerService(uids: List<Long>): LiveData<Map<Long, Boolean>> {
        val result = MutableLiveData<Map<Long, Boolean>>()
        viewModelScope.launch {
            val customerUid = (messageManager.getCustomerInfo() as? ApiResult.Success)?.value?.customerUid
            result.send(uids.associateWith { it == customerUid })
        }
        return result
    }

    /** Opens the user menu (report, blacklist, friend) for the peer of the session of [uids]. */
    fun checkSessionRelation(uids: List<Long>): LiveData<ApiResult<Unit>> {
        val peer = uids.firstOrNull { it != ProfileModule.getCurrentUid() } ?: uids.last()
        ZalriRelModule.reportUser(peer, ReportFrom.SESSION_DETAIL)
        return MutableLiveData(ApiResult.Success(Unit))
    }

    override fun getCustomerInfoLiveData(): LiveData<ApiResult<CustomerInfo>> {
        viewModelScope.launch { customerInfo.send(messageManager.getCustomerInfo()) }
        return customerInfo
    }

    /** The activity rewards the officials gave the user, fetched when the reward screen first reads them. */
    val activityRewardList: LiveData<List<ActivityRewardInfo>?> by lazy {
        MutableLiveData<List<ActivityRewardInfo>?>().also { list ->
            viewModelScope.launch { list.send((messageManager.getActivityRewardList() as? ApiResult.Success)?.value) }
        }
    }

    /** The user's gift notices (the common messages of type GiftNotice). */
    fun getGiftNoticeMessages(): LiveData<ApiResult<List<CommonMessageData>>> {
        val result = MutableLiveData<ApiResult<List<CommonMessageData>>>()
        viewModelScope.launch { result.send(messageManager.getCommonMessages(CommonMessageType.GiftNotice)) }
        return result
    }
}
