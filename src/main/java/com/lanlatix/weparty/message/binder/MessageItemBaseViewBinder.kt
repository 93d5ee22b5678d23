/*
 * Gives message list rows shared avatar, send-status and time-line handling built on the listener,
 * which bindListener sets. Subclasses call these helpers when binding a row. With no listener,
 * avatars get no image, resend never fires and the time line stays hidden.
 */
package com.lanlatix.weparty.message.binder

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.resDrawable
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.message.MessageTimeFormatter
import com.lanlatix.weparty.message.R
import com.lanlatix.weparty.module.profile.data.UserInfo
import app.im.session.MessageContent
import app.ui.utils.getBaseActivity

abstract class MessageItemBaseViewBinder<VH : RecyclerView.ViewHolder> : MultiTypeBinder<MessageContent, VH>() {

    var listener : MessageActionListener? = null

    interface MessageActionListener {
        fun fetchUserInfo(uid: Long, resultCallback : (UserInfo) -> Unit)
        fun getMessage(position: Int): MessageContent?
        fun onItemViewClick(view: View, message: MessageContent)
        fun onItemLongClick(message: MessageContent)
        fun onResend(message: MessageContent)
        fun onMessageDelete(message: MessageContent)
        fun getMsgBubbleUrl(uid: Long, resultCallback : (String) -> Unit)
        fun onItemChanged(messageContent: MessageContent) {}
    }

    /**
     * Returns the same binder so the call can be chained.
     */
    fun bindListener(listener: MessageActionListener?): MessageItemBaseViewBinder<VH> {
        this.listener = listener
        return this
    }

    fun bindAvatar(avatarIv: NetworkImageView, uid : Long) {
        listener?.fetchUserInfo(uid) {
            // Applies the fetched image only if the result's uid matches the uid asked for.
            if (uid == it.uid) {
                avatarIv.setImageUrl(it.url)
            }
        }
        // Tapping the avatar opens that user's profile, whether or not the info fetch has
        // returned.
        avatarIv.setOnClickListener {
            openUserProfile(uid, it)
        }
    }

    fun bindSendStatus(statueView: ProgressBar, message: MessageContent) {
        val sendIcon = R.drawable.message_send_loading_drawable.resDrawable()
        val sendFailIcon = R.drawable.message_send_failed_ic.resDrawable()
        // 1: sending, 2: send failed
        when(message.sendStatus) {
            1 -> {
                statueView.visibility = View.VISIBLE
                statueView.setIndeterminateDrawable(sendIcon)
                statueView.setProgressDrawable(sendIcon)
            }

            // Unlike status 1, this case sets the drawables before making the view visible.
            2 -> {
                statueView.setIndeterminateDrawable(sendFailIcon)
                statueView.setProgressDrawable(sendFailIcon)
                statueView.visibility = View.VISIBLE
            }

            else -> statueView.visibility = View.GONE
        }
        // The click listener is set for every status, but onStatusViewClick acts only on a failed
        // send.
        statueView.setOnClickListener {
            onStatusViewClick(message, it)
        }
    }

    fun bindTimeLine(timeLineTv: TextView, time: Long, position: Int) {
        val message = listener?.getMessage(position)
        // Shows the time only if time is more than one hour (3,600,000 ms) after the listener's
        // message at this position. For example, a gap of exactly 3,600,000 ms hides the time, and
        // 3,600,001 ms shows it.
        if (message == null || time - message.messageTime <= 3600 * 1000) {
            timeLineTv.visibility = View.GONE
        } else {
            timeLineTv.visibility = View.VISIBLE
            timeLineTv.text = MessageTimeFormatter.formatRelativeTime(time)
        }
    }

    private fun onStatusViewClick(message: MessageContent, view: View) {
        if (message.sendStatus == 2) {
            listener?.onResend(message)
        }
    }

    companion object {
        private fun openUserProfile(uid: Long, view: View) {
            // Does nothing if the view is not attached to a base activity.
            val activity = view.getBaseActivity() ?: return
            Router.build(activity, "/userProfile").putExtra("extra_uid", uid).start()
        }
    }
}
