/*
 * Binds one row of a couple ranking list: the padded rank, the score with a heart icon, and for
 * each of the two members an avatar, nickname, country flag and live mark. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder passes each CpRankInfo to ViewHolder.bindItem,
 * which sets the text and then calls bindClickListeners, bindUserInfo and bindNationalFlags. The
 * first entry of boardRankInfos fills the left/top side and the last entry fills the right/bottom
 * side. Clicks on an avatar open that member's profile, and clicks on a live mark open that
 * member's room.
 */
package com.lanlatix.weparty.rank.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.rank.binding.RankCoupleBinding
import app.rank.model.CpRankInfo
import app.rank.model.RankListItemData
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setThrottledClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.rank.R

class RankCoupleItemViewBinder(private val activity: FragmentActivity):MultiTypeBinder<CpRankInfo,RankCoupleItemViewBinder.ViewHolder>() {
    private var clickListener: RankDiamondAware? = null

    /**
     * Returns the binder itself so the call can be chained onto the constructor.
     */
    fun setClickListener(listener: RankDiamondAware?): RankCoupleItemViewBinder {
        this.clickListener = listener
        return this
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CpRankInfo) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToParent is false because the list attaches the returned view itself.
        val binding = RankCoupleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: RankCoupleBinding) :
        BaseViewHolder<RankCoupleBinding>(binding) {

        @SuppressLint("SetTextI18n")
        fun bindItem(item: CpRankInfo) {
            // Every view is set on each bind, including the hidden branches, so a recycled holder
            // never keeps state from an earlier item.
            binding.apply {
                // 排名字体
                tvRank.text = item.userRank.toString().padStart(2,'0')

                // 爱心
                // 定义目标宽度和高度（以像素为单位）
                val drawableWidth = dpToPx(18)
                val drawableHeight = dpToPx(18)

                // 加载并设置 Drawable
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.rank_couple_value_love_ic,
                    null
                )?.apply {
                    // setCompoundDrawables draws with the drawable's existing bounds, so without
                    // these 18dp bounds the heart would have no size. If the drawable is null,
                    // null is passed on and the end icon is cleared.
                    setBounds(0, 0, drawableWidth, drawableHeight)
                }.also { drawable ->
                    tvValue.setCompoundDrawables(null, null, drawable, null)
                }
                tvValue.text = item.rankScore.toString()

                // 绑定点击
                bindClickListeners(item)

                // With a single entry, firstOrNull and lastOrNull return the same entry, so both
                // sides show the same member. A null or empty list hides both sides.
                bindUserInfo(item.boardRankInfos?.firstOrNull()?.userInfo, item.boardRankInfos?.lastOrNull()?.userInfo)
                bindNationalFlags(item.boardRankInfos?.firstOrNull(), item.boardRankInfos?.lastOrNull())
            }
        }

        fun bindNationalFlags(userInfo: RankListItemData?, partner: RankListItemData?) {
            // If either side is missing, all flags and live marks are hidden, even though
            // bindUserInfo may still show the other side's avatar.
            if (userInfo == null || partner == null) {
                binding.ivNationalFlagTop.setGone()
                binding.ivNationalFlagBottom.setGone()
                binding.liveMarkLeft.setVisibleIf(false)
                binding.liveMarkRight.setVisibleIf(false)
                return
            }

            binding.apply {
                if (userInfo.countryFlag.isNullOrEmpty()) {
                    ivNationalFlagTop.setGone()
                } else {
                    ivNationalFlagTop.setVisible()
                    ivNationalFlagTop.setImageUrl(userInfo.countryFlag)
                }

                if (partner.countryFlag.isNullOrEmpty()) {
                    ivNationalFlagBottom.setGone()
                } else {
                    ivNationalFlagBottom.setVisible()
                    ivNationalFlagBottom.setImageUrl(partner.countryFlag)
                }

                // A live mark shows whenever roomId is non-null, and the matching click handler
                // reads that same roomId.
                liveMarkLeft.setVisibleIf(userInfo.roomId != null)
                liveMarkRight.setVisibleIf(partner.roomId != null)
            }
        }

        /**
         * Each side is shown or hidden on its own, so one missing member only hides that side's
         * avatar and nickname.
         */
        fun bindUserInfo(userInfo: UserInfo?, partner: UserInfo?) {
            binding.apply {
                if (userInfo != null) {
                    ivAvatarLeft.setVisible()
                    tvNicknameTop.setVisible()
                    tvNicknameTop.text = userInfo.name
                    ivAvatarLeft.setImageUrl(userInfo.url)
                } else {
                    ivAvatarLeft.setGone()
                    tvNicknameTop.setGone()
                }

                if (partner != null) {
                    ivAvatarRight.setVisible()
                    tvNicknameBottom.setVisible()
                    tvNicknameBottom.text = partner.name
                    ivAvatarRight.setImageUrl(partner.url)
                } else {
                    ivAvatarRight.setGone()
                    tvNicknameBottom.setGone()
                }
            }
        }

        fun bindClickListeners(item: CpRankInfo) {
            binding.apply {
                // 头像直接打开主页
                ivAvatarLeft.setThrottledClickListener {
                    // The lambda captures this bind's item and looks up the uid when clicked. A
                    // null list or null uid makes the click do nothing.
                    item.boardRankInfos?.firstOrNull()?.uid?.let { uid ->
                        Router.build(activity, "/userProfile").withLong(
                            "extra_uid",
                            uid
                        ).start()
                    }
                }
                // 直播间标识直接进入房间
                liveMarkLeft.setThrottledClickListener {
                    // roomId is converted with toLong, and the room is opened with the rank-list
                    // join source.
                    item.boardRankInfos?.firstOrNull()?.roomId?.let { roomId ->
                        Router.build(activity, "/room").withExtra(
                            "extra_enter_room_info",
                            EnterRoomInfo(roomId.toLong(), JoinRoomFrom.RANK_LIST.from)
                        ).start()
                    }
                }
                // Right-side handlers use lastOrNull, mirroring the left side's use of
                // firstOrNull, so each side matches the member that bindUserInfo put there.
                ivAvatarRight.setThrottledClickListener {
                    item.boardRankInfos?.lastOrNull()?.uid?.let { uid ->
                        Router.build(activity, "/userProfile").withLong(
                            "extra_uid",
                            uid
                        ).start()
                    }
                }
                // 直播间标识直接进入房间
                liveMarkRight.setThrottledClickListener {
                    item.boardRankInfos?.lastOrNull()?.roomId?.let { roomId ->
                        Router.build(activity, "/room").withExtra(
                            "extra_enter_room_info",
                            EnterRoomInfo(roomId.toLong(), JoinRoomFrom.RANK_LIST.from)
                        ).start()
                    }
                }
            }
        }
    }
}
