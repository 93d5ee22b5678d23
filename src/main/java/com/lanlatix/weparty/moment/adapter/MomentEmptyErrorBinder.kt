/*
 * Renders a single placeholder row for moment lists that are empty or failed to load, choosing
 * icon and message from the item's emptyType. Each bind restyles the title, sizes the row from
 * item.height and makes the placeholder visible again before the when block sets its content. Both
 * the row's height and the btnViewGone flag follow from whether a height was given.
 */
package com.lanlatix.weparty.moment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.moment.request.MomentListErrorEmptyData
import app.ui.utils.setGone
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.style.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.moment.data.MomentDataListErrorEmptyType
import moment.binding.ItemMomentListErrorEmptyBinding

class MomentEmptyErrorBinder : MultiTypeBinder<MomentListErrorEmptyData, BaseViewHolder<ItemMomentListErrorEmptyBinding>>() {

    /**
     * Inflated without attaching, so the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemMomentListErrorEmptyBinding> {
        return BaseViewHolder(
            ItemMomentListErrorEmptyBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemMomentListErrorEmptyBinding>,
        item: MomentListErrorEmptyData
    ) {
        val title = holder.binding.emptyErrorView.binding.titleText
        title.setTextColor(ResourceUtils.getColor(R.color.color_font_grey_h4))
        title.textSize = 14f
        // No height means the row fills its parent and counts as full screen, which is passed as
        // btnViewGone below; e.g. height 300 gives a 300-pixel row with btnViewGone false.
        val cmtH = item.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val fullScreen = item.height == null
        val lp = holder.binding.root.layoutParams
        lp.height = cmtH
        holder.binding.root.layoutParams = lp
        // Needed because the NoReply branch can hide this view, and a recycled holder would
        // otherwise stay hidden when it is bound to another type.
        holder.binding.emptyErrorView.visibility = View.VISIBLE
        // Types not listed here leave the view's content as it was last bound.
        when (item.emptyType) {
            MomentDataListErrorEmptyType.NoMessage -> {
                holder.binding.emptyErrorView.setData(
                    com.lanlatix.weparty.R.drawable.common_content_empty_ic,
                    com.lanlatix.weparty.moment.R.string.moment_data_msg_empty,
                    btnViewGone = fullScreen
                )
            }
            MomentDataListErrorEmptyType.NoMoment -> {
                holder.binding.emptyErrorView.setData(
                    com.lanlatix.weparty.R.drawable.common_content_empty_ic,
                    com.lanlatix.weparty.moment.R.string.moment_data_empty,
                    btnViewGone = fullScreen
                )
            }
            MomentDataListErrorEmptyType.NoCommon -> {
                holder.binding.emptyErrorView.setData(
                    com.lanlatix.weparty.R.drawable.common_content_empty_ic,
                    com.lanlatix.weparty.moment.R.string.moment_topic_no_comment,
                    btnViewGone = fullScreen
                )
            }
            MomentDataListErrorEmptyType.NoLike -> {
                holder.binding.emptyErrorView.setData(
                    com.lanlatix.weparty.R.drawable.common_content_empty_ic,
                    com.lanlatix.weparty.moment.R.string.moment_topic_no_like,
                    btnViewGone = fullScreen
                )
            }
            MomentDataListErrorEmptyType.NoGift -> {
                holder.binding.emptyErrorView.setData(
                    com.lanlatix.weparty.R.drawable.common_content_empty_ic,
                    com.lanlatix.weparty.moment.R.string.moment_topic_no_gift,
                    btnViewGone = fullScreen
                )
            }
            MomentDataListErrorEmptyType.NoReply -> {
                // With at least one comment the placeholder is hidden; a null commentCount counts
                // as zero.
                if ((item.commentCount ?: 0L) > 0L) {
                    holder.binding.emptyErrorView.setGone()
                } else {
                    holder.binding.emptyErrorView.setData()
                }
                // A deleted topic wins. Otherwise only likeCount 0 together with commentCount 0
                // gives the no-like-no-comment text, and every other case, null counts included,
                // gives the no-comment text; e.g. likeCount 0 with commentCount 3 gives
                // no-comment.
                val resId = if (item.topicDelete == true) {
                    com.lanlatix.weparty.moment.R.string.moment_topic_delete_tips
                } else {
                    if (item.likeCount == 0L) {
                        if (item.commentCount == 0L) {
                            com.lanlatix.weparty.moment.R.string.moment_topic_no_like_comment
                        } else {
                            com.lanlatix.weparty.moment.R.string.moment_topic_no_comment
                        }
                    } else {
                        com.lanlatix.weparty.moment.R.string.moment_topic_no_comment
                    }
                }
                holder.binding.emptyErrorView.setData(
                    com.lanlatix.weparty.R.drawable.common_content_empty_ic,
                    resId,
                    btnViewGone = fullScreen
                )
                // Hiding again after setData keeps the placeholder gone for topics with comments,
                // e.g. commentCount 2, even though its content has been filled in.
                if ((item.commentCount ?: 0L) > 0L) {
                    holder.binding.emptyErrorView.setGone()
                }
            }
            // Network errors use the error icon and the common error string in place of the empty
            // icon.
            MomentDataListErrorEmptyType.NetError -> {
                holder.binding.emptyErrorView.setData(
                    com.lanlatix.weparty.R.drawable.common_net_error_ic,
                    com.lanlatix.weparty.R.string.common_net_error,
                    btnViewGone = fullScreen
                )
            }
            else -> {}
        }
        holder.binding.root.layoutParams.height = cmtH
    }
}
