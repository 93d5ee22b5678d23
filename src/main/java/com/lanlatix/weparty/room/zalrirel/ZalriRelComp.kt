/*
 * Room component that reacts to two notify streams. A help-request notify shows a floating window,
 * and only one window exists at a time. A report-against-user notify from the headline stream adds
 * a ban chat message, at most once per calendar day as stored in ZalriRelPref. Once reportHandling
 * is set, later report notifies are ignored for the rest of this component's life. Any floating
 * window is removed on pause and on destroy.
 */
package com.lanlatix.weparty.room.zalrirel

import androidx.lifecycle.LifecycleOwner
import chat.content.BanUserByReportedMsgContent
import chat.content.ChatMessage
import app.room.notify.UserReportNotify
import com.lanlatix.frame.mvvm.viewmodel.viewModelLazy
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy
import com.lanlatix.weparty.module.headline.HeadlineModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.module.zalrirel.data.ReportReason
import com.lanlatix.weparty.module.zalrirel.data.UserReqHelpNotify
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.frame.base.createLazy

class ZalriRelComp(lifecycleOwner: LifecycleOwner) : BaseRoomComp(lifecycleOwner) {

    private var reportHandling = false
    private var floatView: UserReqHelpFloatView? = null

    /**
     * Scoped to the host activity's store, so it is shared with other code using that store; the
     * first access throws if there is no host activity.
     */
    private val chatMessageViewModel: ChatMessageViewModel by viewModelLazy(
        ChatMessageViewModel::class,
        { hostActivity!!.viewModelStore },
        { RoomAttrViewModelFactory() }
    )

    private val zalriRelModel by createLazy {
        ZalriRelModule.createZalriRelModel(viewModelStoreOwner)
    }

    private val headlineViewModel by createLazy {
        HeadlineModule.obtainViewModel(viewModelStoreOwner)
    }

    /**
     * Integer division turns epoch milliseconds into a UTC day index. For example, times
     * 86400000×20000+5 and 86400000×20000+80000000 both give day 20000, so the result is false.
     * The stored default 0 is day 0, so the first report ever always counts as a new day.
     */
    private val isNewDaySinceLastReport: Boolean
        get() {
            val time = System.currentTimeMillis() / MS_PER_DAY
            val currentTime = ZalriRelPref.lastUserBeReportTime / MS_PER_DAY
            return time != currentTime
        }

    private fun reportUser(data: UserReportNotify) {
        // The time is stamped before the message is added, which starts the one-day window at this
        // report.
        ZalriRelPref.lastUserBeReportTime = System.currentTimeMillis()
        chatMessageViewModel.addMessage(
            ChatMessage.create(MessageType.BAN_USER_BY_REPORTED, BanUserByReportedMsgContent(
                data.uid,
                data.name,
                ReportReason.of(data.reasonType)?.reportReasonDesc))
        )
    }

    private fun showUserReqHelpWindow(userReqHelpNotify: UserReqHelpNotify) {
        // While a window is showing, new requests are dropped, not queued.
        if (floatView != null) return
        val view = UserReqHelpFloatView(UserReqHelpFloatData(userReqHelpNotify))
        floatView = view
        WindowManagerProxy.windowManager.addView(view)
        // Clearing the field when the view removes itself lets the next request show a new window.
        view.setOnSelfRemovedCallback {
            floatView = null
        }
    }

    private fun dismissFloatView() {
        floatView?.let {
            WindowManagerProxy.windowManager.removeView(it)
        }
        floatView = null
    }

    override fun observeViewModels() {
        // Either model may be null, and then that stream is not observed at all.
        zalriRelModel?.notifyLiveData?.observe(this) {
            showUserReqHelpWindow(it)
        }
        headlineViewModel?.notifyLiveData?.observe(this) {
            if (reportHandling) {
                return@observe
            }
            it.userReportedNotify?.let {
                if (isNewDaySinceLastReport) {
                    reportHandling = true
                    reportUser(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissFloatView()
    }

    override fun onPause() {
        super.onPause()
        dismissFloatView()
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 milliseconds.
         */
        private const val MS_PER_DAY = 86400000L
    }
}
