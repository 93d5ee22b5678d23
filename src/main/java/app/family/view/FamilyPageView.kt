/*
 * Declares the family page view, whose held FamilyPageCallback receives refresh, tab, follow,
 * load-more, slot-key and reward-notify events.
 */
package app.family.view

import aladdin.TaskTakeRewardNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.frame.ListenerHolder
import com.lanlatix.weparty.module.webview.data.MineSlotAddKeyNotify

/*
 * 家族页面
 */
interface FamilyPageView : ListenerHolder<FamilyPageView.FamilyPageCallback> {
    fun init()

    interface FamilyPageCallback : BaseListener {
        fun onRefreshRequested()
        fun onSlotAddKeyNotify(notify: MineSlotAddKeyNotify)
        fun showMemberList(notifyItem: TaskTakeRewardNotify)
        fun onTabSelected()
        fun onFollowClicked()
        fun onLoadMore()
    }
}
