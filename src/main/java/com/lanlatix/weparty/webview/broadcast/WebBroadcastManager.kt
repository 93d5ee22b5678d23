/*
 * Relays each member batch passed to showMembers to registered listeners inside a launched
 * coroutine, skipping the listener whose senderId equals the batch's own senderId.
 */
package com.lanlatix.weparty.webview.broadcast

import com.lanlatix.frame.frame.BaseFrame
import app.family.batch.FamilyMemberBatch
import app.family.stars.FamilyStarsModel
import app.family.view.FamilyMembersView
import kotlinx.coroutines.launch

class WebBroadcastManager : BaseFrame<FamilyStarsModel>(), FamilyMembersView {

    override fun showMembers(data: FamilyMemberBatch) {
        launch {
            notifyListeners {
                // 防止循环反馈
                if (it.senderId != data.senderId) {
                    it.onWebBroadcast(data)
                }
            }
        }
    }
}
