/*
 * Binds one season star card for a family: the avatar, the name, and a title, frame and title
 * background chosen from the item's score type. The send gift, receive gift and room types each
 * show the card. On a throttled click, each of those types passes its matching ranking tab
 * position to the action handler. Any other type hides the card. Whether the avatar frame shows
 * depends on the item having a positive user id.
 */
package com.lanlatix.weparty.family.detail.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.util.clickThrottle
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.module.family.data.FamilySeasonScoreType
import family.FamilyStarInfo
import family.binding.FamilySeasonStarBinding
import listener.FamilyActionHandler

class FamilySeasonStarViewBinder(private val listener: FamilyActionHandler) :
    MultiTypeBinder<FamilyStarInfo, BaseViewHolder<FamilySeasonStarBinding>>() {
    /**
     * Tab positions passed to onFamilyRankingClick, one for each score type the card can show.
     */
    enum class H5FamilyRankingPageTab(val tabPos: Int) {
        SEND_GIFT(0),
        RECEIVE_GIFT(1),
        ROOM(2)
    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<FamilySeasonStarBinding> {
        return BaseViewHolder(FamilySeasonStarBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<FamilySeasonStarBinding>,
        item: FamilyStarInfo
    ) {
        holder.binding.avatarIv.setImageUrl(item.avatar)
        holder.binding.nameText.text = item.name
        // setFallbackLineSpacing exists only from API 28, so older devices skip it. Turning it off
        // stops fallback fonts from enlarging the name's line height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.binding.nameText.setFallbackLineSpacing(false)
        }
        // INVISIBLE rather than GONE keeps the frame's space, so cards whose uid is 0 or below
        // stay the same size as cards with a user.
        holder.binding.avatarFrame.visibility = if (item.uid > 0) View.VISIBLE else View.INVISIBLE
        // fromType maps the raw type value; anything that does not resolve to one of the three
        // handled types falls to the else branch.
        when (FamilySeasonScoreType.fromType(item.type)) {
            FamilySeasonScoreType.SEND_GIFT -> {
                // Each shown branch calls setVisible explicitly, because a recycled holder may
                // have been hidden by the else branch while bound to an earlier item.
                holder.binding.root.setVisible()
                holder.binding.titleText.text = ResourceUtils.getString(R.string.family_detail_season_gift_giving)
                holder.binding.avatarFrame.setBackgroundResource(R.drawable.family_star_send_gift_avatar_frame)
                holder.binding.titleText.setBackgroundResource(R.drawable.bg_family_star_send_gift_title)
                holder.binding.root.clickThrottle {
                    // The click hands the tab position to the handler, e.g. 0 here, 1 for receive
                    // gift and 2 for room.
                    listener.onFamilyRankingClick(H5FamilyRankingPageTab.SEND_GIFT.tabPos)
                }
            }

            FamilySeasonScoreType.RECEIVE_GIFT -> {
                holder.binding.root.setVisible()
                holder.binding.titleText.text = ResourceUtils.getString(R.string.family_detail_season_receive_gift)
                holder.binding.avatarFrame.setBackgroundResource(R.drawable.family_star_received_gift_avatar_frame)
                holder.binding.titleText.setBackgroundResource(R.drawable.bg_family_star_received_gift_title)
                holder.binding.root.clickThrottle {
                    listener.onFamilyRankingClick(H5FamilyRankingPageTab.RECEIVE_GIFT.tabPos)
                }
            }

            FamilySeasonScoreType.ROOM -> {
                holder.binding.root.setVisible()
                holder.binding.titleText.text = ResourceUtils.getString(R.string.family_detail_season_room)
                holder.binding.avatarFrame.setBackgroundResource(R.drawable.family_season_star_room_avatar_frame)
                holder.binding.titleText.setBackgroundResource(R.drawable.bg_family_star_room_title)
                holder.binding.root.clickThrottle {
                    listener.onFamilyRankingClick(H5FamilyRankingPageTab.ROOM.tabPos)
                }
            }

            else -> {
                // Unknown types leave no card in the layout, and no title, frame or click listener
                // is set for them on this bind.
                holder.binding.root.setGone()
            }
        }
    }
}
