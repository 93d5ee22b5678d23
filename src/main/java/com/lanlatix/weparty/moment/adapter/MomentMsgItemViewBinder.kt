/*
 * Fills one row of the moment message list from a TopicDetailInfo. The row shows who acted, taken
 * from the first like or else the first reply, along with a preview of the topic and a relative
 * time. onBindViewHolder calls onTipsClick first, which resets the per-row listeners and returns
 * the actor's uid for the avatar click. Reply rows can call translateBlock to request a
 * translation and longPressBlock when the row is long-pressed. A row tap opens the topic detail
 * screen, or shows a toast if the topic was deleted.
 */
package com.lanlatix.weparty.moment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setThrottleClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.data.MomentTopicDelete
import com.lanlatix.weparty.moment.data.MomentUserIsOffical
import com.lanlatix.weparty.moment.util.formatRelativeTime
import app.level.log.ToastHelper
import moment.binding.MomentMsgItemBinding

class MomentMsgItemViewBinder(

    private val translateBlock: (topicId: Long?, replyID: Long?, text: String) -> Unit,

    private val longPressBlock: (ReplyInfo) -> Unit
) : MultiTypeBinder<TopicDetailInfo, BaseViewHolder<MomentMsgItemBinding>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<MomentMsgItemBinding>, item: TopicDetailInfo) {
        holder.binding.root.setOnClickListener {
            onTopicClick(
                item,
                holder,
                it
            )
        }
        val status = item.status
        // uid stays 0 when the item has neither likes nor replies, so the avatar click then
        // navigates with uid 0.
        val uid: Long = onTipsClick(holder, item)
        holder.binding.singleAvatar.setOnClickListener { onUserAvatarClick(uid, it) }
        // item.status decides whether the delete marker replaces the preview. The click handler
        // checks item.content.status instead.
        if (status == MomentTopicDelete.MOMENT_TOPIC_DELETE.value) {
            holder.binding.msgDeleteButton.setVisible()
            holder.binding.photo.setInvisible()
        } else {
            holder.binding.msgDeleteButton.setInvisible()
            // Pictures take priority over text, and only the first picture is shown.
            if (!item.content.content?.pics.isNullOrEmpty()) {
                holder.binding.momentText.setInvisible()
                holder.binding.photo.setVisible()
                holder.binding.photo.setImageUrl(item.content.content?.pics!![0])
            } else {
                holder.binding.momentText.text = item.content.content?.text ?: ""
                holder.binding.momentText.setVisible()
                holder.binding.photo.setInvisible()
            }
        }
        // A createTime of 0 hides the time view, but the text is still formatted and set below.
        if (item.createTime == 0L) {
            holder.binding.timeText.setGone()
        } else {
            holder.binding.timeText.setVisible()
        }
        holder.binding.timeText.text = formatRelativeTime(item.createTime)
        // This sets the text again whether or not the text view is visible. Visibility stays as
        // chosen by the branch above.
        holder.binding.momentText.text = item.content.content?.text ?: ""
        holder.binding.tipsText.setMsgContent(item)
    }

    private fun onTipsClick(
        holder: BaseViewHolder<MomentMsgItemBinding>,
        item: TopicDetailInfo
    ): Long {
        var uid = 0L
        // These resets are needed because rows are recycled. Only a non-deleted reply below sets
        // the long-press listener again.
        holder.binding.showOriginText.setGone()
        holder.binding.root.setOnLongClickListener(null)
        if (!item.likeInfoList.isNullOrEmpty()) {
            holder.binding.replyContentText.setGone()
            holder.binding.replyNoText.setGone()
            // A like takes precedence over replies, and only the first like's user is shown.
            val likeItem = item.likeInfoList!![0]
            val userInfo = likeItem.userInfo
            uid = userInfo?.uid!!
            updateOfficialBadge(likeItem.userType, holder.binding.singleOfficialIcon)
            holder.binding.singleAvatar.setImageUrl(userInfo?.url)
        } else if (!item.replyInfo.isNullOrEmpty()) {
            val replyItem = item.replyInfo!![0]
            uid = replyItem.replyUid
            updateOfficialBadge(replyItem.replyUserType, holder.binding.singleOfficialIcon)
            holder.binding.singleAvatar.setImageUrl(replyItem.replyUserInfo?.url)
            holder.binding.replyContentText.text = replyItem.content?.showContent
            holder.binding.showOriginText.setVisibleIf(replyItem.content?.showTranslateText == true)
            // Clearing showTranslateText on the model keeps the original text showing after the
            // row is bound again.
            holder.binding.showOriginText.setThrottleClickListener {
                replyItem.content?.showTranslateText = false
                holder.binding.replyContentText.text = replyItem.content?.showContent
                holder.binding.showOriginText.setGone()
            }
            // Translation is requested only when the reply has text, is not already showing a
            // translation and has no stored translateText. For example, text "hi" with
            // translateText null calls translateBlock(topicId, replyId, "hi").
            if (replyItem.content?.text?.isNotEmpty() == true && replyItem.content?.showTranslateText == false && replyItem.content?.translateText.isNullOrEmpty()) {
                translateBlock.invoke(
                    replyItem.topicId,
                    replyItem.replyId,
                    replyItem.content?.text ?: ""
                )
            }
            if (replyItem.content?.text?.isNotEmpty() == true) {
                holder.binding.replyContentText.setGone()
            } else holder.binding.replyContentText.setGone()
            // The final visibility of the reply text is decided here. A deleted reply shows the
            // "no reply" text and gets no long-press action.
            if (replyItem.status == MomentTopicDelete.MOMENT_TOPIC_DELETE.value) {
                holder.binding.replyNoText.setVisible()
                holder.binding.replyContentText.setGone()
            } else {
                holder.binding.replyContentText.setVisible()
                holder.binding.replyNoText.setGone()
                holder.binding.root.setOnLongClickListener {
                    onReplyLongPress(
                        replyItem,
                        it
                    )
                }
            }
        } else {
            holder.binding.replyContentText.setGone()
            holder.binding.replyNoText.setGone()
        }
        return uid
    }

    private fun onReplyLongPress(replyItem: ReplyInfo, view: View): Boolean {
        longPressBlock.invoke(replyItem)
        // Returning true consumes the long press, so the row's click listener does not also run.
        return true
    }

    /**
     * The badge is shown only when the value equals the official constant. Every other value hides
     * it.
     */
    fun updateOfficialBadge(isOffical: Int, officialView: AppCompatImageView) {
        if (isOffical == MomentUserIsOffical.MOMENT_IS_OFFICAL.value) {
            officialView.setVisible()
        } else {
            officialView.setGone()
        }
    }


    /**
     * A deleted topic only shows a toast. Otherwise the whole item is passed to the detail screen
     * as the extra_topic_detail_info extra.
     */
    private fun onTopicClick(item: TopicDetailInfo, holder: BaseViewHolder<MomentMsgItemBinding>, v: View) {
        val topicStatus = item.content.status
        if (topicStatus == MomentTopicDelete.MOMENT_TOPIC_DELETE.value) {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.moment_topic_delete_tips))
        } else {
            Router
                .navigate(holder.itemView.context, "/moment_detail")
                .putExtra("extra_topic_detail_info", item)
                .go()
        }
    }

    /**
     * The context comes from the tapped view, and the uid is the one onTipsClick returned for this
     * bind.
     */
    private fun onUserAvatarClick(uid: Long, v: View) {
        Router
            .navigate(v.context, "/userProfile")
            .withLong("extra_uid", uid)
            .go()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<MomentMsgItemBinding> {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val binding = MomentMsgItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
