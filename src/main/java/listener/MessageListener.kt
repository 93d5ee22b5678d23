package listener

import android.view.View
import app.im.session.MessageContent
import com.lanlatix.weparty.module.profile.data.UserInfo
import session.SessionInfo

/**
 * Told by the message manager when a session has messages newer than what was last read, and by a
 * chat's message rows when one of them is used (each does nothing unless the listener handles it).
 */
interface MessageListener {
    fun onNewMessage(sessionInfo: SessionInfo) {}

    fun onMessageClick(item: MessageContent) {}

    fun onResendClick(item: MessageContent) {}

    fun onMessageLongPress(item: MessageContent) {}

    fun onMessageItemLongClick(v: View, item: MessageContent) {}

    fun onCoupleInvitationCard(users: List<UserInfo>?, cpId: Long?) {}

    fun onFamilyHomeClick(familyId: Long, inviteUid: Long) {}

    fun clickJoinBtn(familyId: Long, inviterUid: Long) {}

    fun onInviteFriendJoinFamily(familyId: Long) {}
}
