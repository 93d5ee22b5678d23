/*
 * Renders one reply row in a moment's comment detail list: avatar, name, reply text, an optional
 * show-original button, an official badge and a relative time. Row taps and long presses go to the
 * ReplyActionListener passed in. Taps on the avatar, the name or a mentioned user open
 * "/userProfile" with that user's uid. The translation flag lives on the ReplyInfo item itself, so
 * tapping show-original changes the shared item and a later bind reads the cleared flag.
 */
package com.lanlatix.weparty.moment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setThrottledClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.moment.data.MomentUserIsOffical
import com.lanlatix.weparty.moment.util.formatSmartTime
import com.lanlatix.weparty.moment.widget.MomentReplyTextView
import moment.binding.CommentDetailItemBinding
import app.moment.listener.ReplyActionListener
import widget.text.truncateName as formatName
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

internal class MomentDetailReplyItemViewBinder(

    private val detailCallBack: ReplyActionListener,

    ) : MultiTypeBinder<ReplyInfo, BaseViewHolder<CommentDetailItemBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CommentDetailItemBinding> {
        val binding = CommentDetailItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    /**
     * Listeners are set again on each bind, so a recycled holder does not keep callbacks for a
     * previous item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<CommentDetailItemBinding>, item: ReplyInfo) {
        //设置根视图
        holder.binding.root.setOnClickListener {

            detailCallBack.onItemClick(item)
        }
        holder.binding.root.setOnLongClickListener {

            detailCallBack.onItemLongClick(item)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
        //加载用户头像
        holder.binding.avatar.setImageUrl(item.replyUserInfo?.url)

        //用户头像设置
        holder.binding.avatar.setOnClickListener {
            Router
                .buildPostcard(holder.itemView.context, "/userProfile")
                .putExtra("extra_uid", item.replyUserInfo?.uid)
                .navigate()
        }

        //设置回复人名字
        holder.binding.nameText.text = formatName(item.replyUserInfo?.name)

        //点击回复人名字
        holder.binding.nameText.setOnClickListener {
            Router
                .buildPostcard(holder.itemView.context, "/userProfile")
                .putExtra("extra_uid", item.replyUserInfo?.uid)
                .navigate()
        }

        // A reply with no content object counts as untranslated, which hides the show-original
        // button.
        val showTranslate= item.content?.showTranslateText?:false

        val otherUser: UserInfo? = item.answerReplyUserInfo

        // This is a local function so the show-original handler can redraw the text after the flag
        // changes. With no answered user the text is plain. Otherwise it carries that user's name
        // and uid for the reply click.
        fun bindReplyContent() {
            //回复某人后面添加回复内容
            //设置回复内容
            if (otherUser == null) {
                holder.binding.replyContentText.setNormalContent(item.content?.showContent)
            } else {
                holder.binding.replyContentText.setReplyContent(otherUser.name, item.content?.showContent, otherUser.uid)
            }
        }

        bindReplyContent()

        holder.binding.showOriginText.setVisibleIf(showTranslate)

        holder.binding.showOriginText.setThrottledClick {
            // Hides the button and clears the item's flag, then redraws the reply text from
            // showContent.
            it.setGone()
            item.content?.showTranslateText = false
            bindReplyContent()
        }

        holder.binding.replyContentText.setOnReplyClickListener(object : MomentReplyTextView.ReplyClickListener {
            override fun onReplyClick(uid: Long) {
                Router
                    .buildPostcard(holder.itemView.context, "/userProfile")
                    .putLongExtra("extra_uid", uid)
                    .navigate()
            }
        })

        //如果是官方用户，则显示官方用户的标志
        if (item.replyUserType == MomentUserIsOffical.MOMENT_IS_OFFICAL.value) {
            // Only a replyUserType equal to MOMENT_IS_OFFICAL's value shows the badge. The
            // explicit hide in the other branch stops a recycled row from keeping an old badge.
            holder.binding.officialIcon.setVisible()
        } else {
            holder.binding.officialIcon.setGone()
        }

        //显示回复时间
        holder.binding.replyTimeText.text = formatSmartTime(item.createTs ?: 0L)
    }
}
