/*
 * Binds one ranking row: the rank number, the score with a diamond or coin icon, the user's
 * nickname and avatar, a national flag and a live marker. The binder holds the activity used for
 * resources and navigation. It also holds an optional RankDiamondAware, set through setExtra,
 * which every holder reads at bind time. Each holder installs its click handlers once, when it is
 * created. Those handlers read the item stored by the latest bindItem call: tapping the avatar
 * opens the user profile, and tapping the live marker enters that item's room.
 */
package com.lanlatix.weparty.rank.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.rank.binding.RankItemBinding
import app.rank.model.RankListItemData
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.onSingleClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.rank.R
import com.lanlatix.weparty.R as commonR

class RankItemViewBinder(
    private val activity: FragmentActivity
) : MultiTypeBinder<RankListItemData, RankItemViewBinder.ViewHolder>() {
    /**
     * Null until setExtra is called. While it is null, or when needShowDiamond() returns false,
     * rows show the coin icon.
     */
    private var extra: RankDiamondAware? = null

    /**
     * Returns the binder itself so calls can be chained. Rows that are already bound keep their
     * icon until they are rebound.
     */
    fun setExtra(extra: RankDiamondAware?): RankItemViewBinder {
        this.extra = extra
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = RankItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RankListItemData) {
        holder.bindItem(item)
    }

    /**
     * Inner, so the handlers and bindItem can reach the outer activity and extra.
     */
    inner class ViewHolder(binding: RankItemBinding) : BaseViewHolder<RankItemBinding>(binding) {
        /**
         * The last bound item. It is null before the first bind, and then both click handlers
         * return without navigating.
         */
        private var item: RankListItemData? = null

        init {
            binding.avatar.onSingleClick {
                val item = item ?: return@onSingleClick
                Router.path(activity, "/userProfile")
                    .putExtra("extra_uid", item.uid)
                    .start()
            }
            binding.liveMark.onSingleClick {
                val item = item ?: return@onSingleClick
                // Rows without a room id do nothing, in line with liveMark being hidden when
                // roomId is null.
                val roomId = item.roomId?.toLong() ?: return@onSingleClick
                Router.path(activity, "/room")
                    .putObject("extra_enter_room_info", EnterRoomInfo(roomId, JoinRoomFrom.RANK_LIST.from))
                    .start()
            }
        }

        private fun bindUserInfo(userInfo: UserInfo?) {
            binding.nickname.text = userInfo?.name
            binding.avatar.setImageUrl(userInfo?.url.orEmpty())
        }

        fun bindItem(item: RankListItemData) {
            this.item = item
            // Pads to at least two digits: rank 7 shows 07, rank 12 stays 12, and 123 stays 123.
            binding.rank.text = item.manualRank.toString().padStart(2, '0')
            val drawableRes = if (extra?.needShowDiamond() == true) {
                ResourcesCompat.getDrawable(activity.resources, R.drawable.rank_diamond_ic, null)
            } else {
                ResourcesCompat.getDrawable(activity.resources, commonR.drawable.common_coin_24_ic, null)
            }
            // setCompoundDrawables draws with the drawable's own bounds, which start empty on a
            // freshly loaded drawable. They are fixed here to an 18dp square so the icon appears.
            drawableRes?.setBounds(0, 0, 18.dpToPx, 18.dpToPx)
            binding.value.setCompoundDrawables(null, null, drawableRes, null)
            binding.value.text = item.rankScore.toString()
            // Game level ranking shows a level label in place of the score
            if (item.rankSort == 50) {
                binding.gameLevelLabel.setVisible()
                binding.gameLevelLabel.setLevel(item.level, item.starNum)
                // Invisible rather than gone keeps the score's space in the layout while the level
                // label is shown.
                binding.value.setInvisible()
            } else {
                binding.gameLevelLabel.setGone()
                binding.value.setVisible()
            }

            bindUserInfo(item.userInfo)
            // Prefer the item's own flag, fall back to the user's flag
            val countryFlagUrl = item.countryFlag
            // An empty string counts as missing, so the user's flag is tried next. The flag view
            // is hidden only when both flags are null or empty.
            if (countryFlagUrl.isNullOrEmpty().not()) {
                binding.nationalFlag.setVisible()
                binding.nationalFlag.setImageUrl(item.countryFlag)
            } else if(!item.userInfo?.flag.isNullOrEmpty()) {
                binding.nationalFlag.setVisible()
                binding.nationalFlag.setImageUrl(item.userInfo?.flag)
            } else {
                binding.nationalFlag.setGone()
            }
            binding.liveMark.isVisible = item.roomId != null
        }
    }
}
