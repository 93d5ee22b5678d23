/*
 * Binds one moment item into a square-item row: the author header, expandable text with an
 * optional translation, photos, an animated background decoration, the like and comment actions,
 * and up to two reply previews. A full bind refreshes the author header and then the content,
 * while a bind with payloads redoes only the content. Clicks and long-clicks are forwarded to the
 * TopicEventListener, and the background is fetched through MomentBgFetcher with a result
 * callback. Some listeners write back into the item, setting showTranslateText to false, so the
 * next bind of that item shows the original text.
 */
package com.lanlatix.weparty.moment.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.moment.data.MomentVisibleRange
import com.lanlatix.weparty.moment.widget.ExpandTopicLayout
import com.lanlatix.weparty.moment.widget.ExpandTopicReplyLayout
import com.lanlatix.weparty.moment.widget.MomentLikeTextView
import com.lanlatix.weparty.moment.widget.MomentMemberInfoView
import decor.model.MomentBgDecor
import widget.text.formatNameWithColon
import widget.text.formatReplyPrefix
import moment.binding.CommentActionBinding
import moment.binding.SquareItemBinding
import app.moment.listener.TopicEventListener
import moment.MomentBgFetcher
import platform.ApiResult
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

class MomentItemViewBinder(
    private val displayWidth: Int,
    private val iMomentCallBack: TopicEventListener,
    private val iMomentMemberInfoView: MomentMemberInfoView.MomentMemberListener,
    private val userInfoListener: MomentBgFetcher,
) : MultiTypeBinder<TopicDetailInfo, BaseViewHolder<SquareItemBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<SquareItemBinding> {
        return BaseViewHolder(SquareItemBinding.inflate(inflater, parent, false)).apply {
            // Holders are reused across items and no bind call sets the width, so the photo grid
            // gets its width only once, when the holder is created.
            binding.photoView.setDisplayWidth(displayWidth)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: BaseViewHolder<SquareItemBinding>,
        item: TopicDetailInfo
    ) {
        holder.binding.userInfoView.bind(item, iMomentMemberInfoView)
        bindContent(holder, item)
    }

    /**
     * With non-empty payloads, userInfoView.bind is skipped, so a partial update leaves the author
     * header as it is. With empty payloads, this does the same work as the full bind.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<SquareItemBinding>,
        item: TopicDetailInfo,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            holder.binding.userInfoView.bind(item, iMomentMemberInfoView)
            bindContent(holder, item)
        } else {
            bindContent(holder, item)
        }
    }

    private fun bindContent(holder: BaseViewHolder<SquareItemBinding>, item: TopicDetailInfo) {
        // A translation is requested only if the item wants translated text, has none yet and has
        // original text. This check runs on every bind, so the same item can request a translation
        // again until translateText is filled.
        item.content.content?.let { content ->
            if (content.showTranslateText && content.translateText.isNullOrEmpty() && !content.text.isNullOrEmpty()) {
                iMomentCallBack.translate(item)
            }
        }
        holder.binding.apply {
            root.setOnClickListener {
                iMomentCallBack.clickItem(item)
            }

            likeTextView.setOnLikeClickListener(object : MomentLikeTextView.OnLikeClickListener {
                override fun onLikeClick(uid: Long) {
                    iMomentCallBack.clickUser(uid)
                }
            })
            bindExpandContent(topicLayout, item)
            // Only a non-empty picture list shows the photo grid; a null or empty list goes to the
            // setGone branch.
            item.content.content?.pics?.takeIf { it.isNotEmpty() }?.let {
                photoView.setPhotoInfo(item.content.content?.pics)
                photoView.setVisible()
            } ?: photoView.setGone()

            // The decoration value is read from the user's config map, keyed by
            // DecorType.MOMENT_BG's value as a string. Only whether it is empty decides the
            // background's visibility here.
            val bgValue = item.content.userInfo?.configType2ConfigInfoMap?.get(
                DecorType.MOMENT_BG.value.toString()
            )?.configValue
            if (!bgValue.isNullOrEmpty()) {
                waveBackground.setVisible()
            } else {
                waveBackground.setGone()
            }

            // The fetch runs even when bgValue is null or empty. On success, the URL is applied
            // only if the data is a MomentBgDecor. A failure changes nothing, so the visibility
            // set above stays.
            userInfoListener.getMomentBg(item.content.uid, bgValue){ result ->
                when(result) {
                    is ApiResult.Success -> {
                        if(result.data is MomentBgDecor) {
                            waveBackground.setUrl((result.data as MomentBgDecor).url, EffectAnimType.SVGA, EffectConfig(loopCount = -1))
                        }
                    }
                    is ApiResult.Failure -> {

                    }
                }
            }

            likeCommentLayout.bindLikeComment(item)
            likeTextView.setContent(item.likeInfoList)
            holder.bindReplies(item)
            // The like and reply area and its divider are shown if either list has entries. For
            // example, zero likes with one reply still shows both.
            if (!item.likeInfoList.isNullOrEmpty() || !item.replyInfo.isNullOrEmpty()) {
                likeReplyLayout.setVisible()
                divider.setVisible()
            } else {
                likeReplyLayout.setGone()
                divider.setGone()
            }
        }
    }

    /**
     * Only the first two replies are previewed. getOrNull returns null past the end of the list,
     * which hides that row. For example, a single reply shows replyOneLayout and hides
     * replyTwoLayout.
     */
    private fun BaseViewHolder<SquareItemBinding>.bindReplies(item: TopicDetailInfo) {
        val holder = this
        val replies = item.replyInfo
        holder.binding.apply {
            replyOneLayout.bindReply(item, replies?.getOrNull(0), iMomentCallBack)
            replyTwoLayout.bindReply(item, replies?.getOrNull(1), iMomentCallBack)
        }
    }

    private fun ExpandTopicReplyLayout.bindReply(
        item: TopicDetailInfo,
        reply: ReplyInfo?,
        callback: TopicEventListener
    ) {
        if (reply == null) {
            setGone()
            return
        }
        this.setVisible()
        val replyContent = reply.content

        val span = StringBuilder()
        // With no answer target, the prefix is the replier's name with a colon. Otherwise both
        // users go into a reply prefix. The shown text is this prefix followed by the reply's
        // original text.
        val replyInfo: String = if (reply.answerReplyUserInfo == null) {
            formatNameWithColon(reply.replyUserInfo?.name.orEmpty())
        } else {
            formatReplyPrefix(reply.replyUserInfo, reply.answerReplyUserInfo)
        }
        span.append(replyInfo)
        span.append(reply.content?.text)
        setUserData(reply.replyUserInfo?.uid, reply.answerReplyUserInfo?.uid)

        // In translated mode, the layout gets the prefix plus the translation and also the
        // original span. Otherwise it gets only the original span.
        if (replyContent?.showTranslateText == true && !replyContent.translateText.isNullOrEmpty()) {
            this.setTransparentText(replyInfo + replyContent.translateText, span.toString())
        } else {
            this.setContent(span.toString())
        }
        setOnReplyClickListener(object : ExpandTopicReplyLayout.ReplyClickListener {
            override fun onContentClick() {
                callback.clickReply(
                    item.content.topicId,
                    reply.replyId,
                    reply.replyUid,
                    reply.replyUserInfo?.name
                )
            }

            override fun onExpandClick() {
                callback.clickItem(item)
            }

            // Clearing the flag on the shared reply content makes later binds of this item show
            // the original text.
            override fun onContentApplied() {
                replyContent?.showTranslateText = false
            }

            override fun onReplyClick(uid: Long) {
                callback.clickUser(uid)
            }

            override fun onContentLongClick() {
                callback.longClickReply(this@bindReply, item, reply)
            }
        })
    }

    private fun CommentActionBinding.bindLikeComment(item: TopicDetailInfo) {
        // The visibility icon appears only on the current user's own posts that are limited to
        // friends.
        val visibleToFriend =
            item.content.see == MomentVisibleRange.VISIBLE_TO_FRIEND.value && item.content.uid == ProfileModule.getCurrentUid()
        seeIcon.setVisibleIf(visibleToFriend)
        likeIcon.isSelected = item.isLike()
        likeNumText.text = item.likeCount.toString()
        commentNumText.text = item.replyCount.toString()
        moreIcon.setOnClickListener {
            iMomentCallBack.clickOperation(item)
        }
        // The comment icon and the comment count share one listener, which passes only the topic
        // id, with no reply id.
        val commentClickListener = View.OnClickListener {
            iMomentCallBack.clickReply(item.content.topicId)
        }
        commentIcon.setOnClickListener(commentClickListener)
        commentNumText.setOnClickListener(commentClickListener)

        val likeClickListener = View.OnClickListener {
            // item.isLike() is read at click time, and the negated value is sent as the requested
            // new state.
            iMomentCallBack.clickLike(item.content.topicId, !item.isLike())
        }
        likeIcon.setOnClickListener(likeClickListener)
        likeNumText.setOnClickListener(likeClickListener)
    }

    private fun bindExpandContent(
        layout: ExpandTopicLayout,
        item: TopicDetailInfo
    ) {
        val content = item.content.content
        // Blank text hides the layout just as missing content does, even if the item has pictures.
        if (content == null || content.text.isBlank()) {
            layout.setGone()
        } else {
            layout.setVisible()
            val expandListener = object : ExpandTopicLayout.ExpandListener {
                override fun onShowOrigin() {
                    // Returning to the original text clears the flag on the item itself. The
                    // choice below then takes the plain setContent path on the next bind.
                    content.showTranslateText = false
                }

                override fun onContentClick() {
                    iMomentCallBack.clickItem(item)
                }

                override fun onExpand() {
                }

                override fun onCollapse() {
                    super.onCollapse()
                }

                override fun onContentLongClick() {
                    iMomentCallBack.longClickContent(item.content)
                }
            }
            // Translated text is shown only when it is both wanted and present. If it is wanted
            // but still empty, the original text is shown while the translation request made in
            // bindContent is pending.
            if (content.showTranslateText && !content.translateText.isNullOrEmpty()) {
                layout.setTransparentText(content.translateText, content.text, expandListener)
            } else {
                layout.setContent(content.text, expandListener)
            }
        }
    }
}
