/*
 * Binds the top three entries of a room ranking header into three user cards, each sized and
 * decorated by that entry's rank. MultiTypeBinder calls onCreateViewHolder to inflate the header
 * and wrap it in TopRankViewHolder, whose init sets fixed padding once per card. onBindViewHolder
 * passes the header item to bindTopThree, which hands topUsers entries 0 to 2 to bindRankItem one
 * card at a time. bindRankItem fills text, images, labels and a click handler, and an avatar tap
 * goes through openUserProfile to the router.
 */
package app.rank.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.rank.data.RoomRankHeaderItem
import app.rank.data.RoomRankItem
import app.room.binding.RoomRankHeaderBinding
import app.room.binding.UserCardBinding
import app.ui.utils.getBaseActivity
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R
import syvitix.SyviTixUtils

/**
 * 排行榜-top3列表的adapter
 */
class TopRankAdapter : MultiTypeBinder<RoomRankHeaderItem, TopRankAdapter.TopRankViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TopRankViewHolder {
        // attachToParent is false because the list adds the item view itself.
        val binding = RoomRankHeaderBinding.inflate(inflater, parent, false)
        return TopRankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopRankViewHolder, item: RoomRankHeaderItem) {
        holder.bindTopThree(item)
    }

    inner class TopRankViewHolder(binding: RoomRankHeaderBinding) : BaseViewHolder<RoomRankHeaderBinding>(binding) {

        /**
         * Runs once per inflated header, not on every bind, so this padding survives recycling.
         * The first card gets 0 top padding while the second and third get 45dp, which puts their
         * content 45dp lower than the first's; all three get 11dp bottom padding.
         */
        init {
            binding.vTop1.root.setPadding(0, 0f.dpToPxInt(), 0, 11.dpToPx())
            binding.vTop2.root.setPadding(0, 45f.dpToPxInt(), 0, 11.dpToPx())
            binding.vTop3.root.setPadding(0, 45f.dpToPxInt(), 0, 11.dpToPx())
        }

        /**
         * A null user or a uid of 0 or below does nothing, which covers empty slots; a view with
         * no base activity also returns without routing.
         */
        private fun openUserProfile(userInfo: UserInfo?, view: View) {
            if (userInfo == null) {
                return
            }
            if (userInfo.uid > 0) {
                val baseActivity = view.getBaseActivity() ?: return
                Router.build(baseActivity, "/userProfile")
                    .putExtra("extra_uid", userInfo.uid)
                    .start()
            }
        }

        /**
         * Fills the cards by list position, not by rank. getOrNull yields null for missing slots,
         * so a list with fewer than three entries binds those cards empty instead of throwing.
         * Each card's style still comes from the entry's rank field, so an unsorted list could put
         * the rank-2 frame in the first card.
         */
        fun bindTopThree(data: RoomRankHeaderItem) {
            bindRankItem(binding.vTop1, data.topUsers.getOrNull(0))
            bindRankItem(binding.vTop2, data.topUsers.getOrNull(1))
            bindRankItem(binding.vTop3, data.topUsers.getOrNull(2))
        }

        /**
         * Takes a nullable item so an empty slot clears the name and avatar and falls back to 0
         * for VIP level, coins and labels.
         */
        private fun bindRankItem(cardBinding: UserCardBinding, item: RoomRankItem?) {
            val userInfo = item?.userInfo
            cardBinding.nameTv.text = userInfo?.name
            SyviTixUtils.bindVipNameShader(
                userInfo?.vipLevel ?: 0,
                cardBinding.nameTv
            )
            cardBinding.avatarIv.setImageUrl(userInfo?.url)
            // When item is null or rank is outside 1 to 3, no branch runs, so the frame image and
            // layout params keep whatever the view last had.
            when (item?.rank) {
                1 -> {
                    cardBinding.rankAvatarFrame.setImageResource(R.drawable.room_rank_af_1)
                    // Rank 1 gets the largest frame, 96.6% of the parent width at a 226:204
                    // aspect, with the avatar at 64.1% and 5dp gaps above coins, name and honor
                    // row.
                    val frameLp =
                        cardBinding.rankAvatarFrame.layoutParams as ConstraintLayout.LayoutParams
                    frameLp.matchConstraintPercentWidth = 0.966f
                    frameLp.dimensionRatio = "226:204"
                    // Reassigning layoutParams makes the view lay out again with the changed
                    // values; editing the object alone does not request a new layout.
                    cardBinding.rankAvatarFrame.layoutParams = frameLp

                    val avatarLp = cardBinding.avatarIv.layoutParams as ConstraintLayout.LayoutParams
                    avatarLp.matchConstraintPercentWidth = 0.641f
                    cardBinding.avatarIv.layoutParams = avatarLp

                    val coinsLp = cardBinding.coinsTv.layoutParams as ConstraintLayout.LayoutParams
                    coinsLp.topMargin = 5.dpToPx()
                    cardBinding.coinsTv.layoutParams = coinsLp

                    val nameLp = cardBinding.nameTv.layoutParams as ConstraintLayout.LayoutParams
                    nameLp.topMargin = 5.dpToPx()
                    cardBinding.nameTv.layoutParams = nameLp

                    val honorLp = cardBinding.clHonor1.layoutParams as ConstraintLayout.LayoutParams
                    honorLp.topMargin = 5.dpToPx()
                    cardBinding.clHonor1.layoutParams = honorLp
                }
                2 -> {
                    cardBinding.rankAvatarFrame.setImageResource(R.drawable.room_rank_af_2)

                    // Rank 2 keeps the 226:204 frame shape but at 69.23% width, with a 50.4%
                    // avatar and 3dp gaps.
                    val frameLp =
                        cardBinding.rankAvatarFrame.layoutParams as ConstraintLayout.LayoutParams
                    frameLp.matchConstraintPercentWidth = 0.6923f
                    frameLp.dimensionRatio = "226:204"
                    cardBinding.rankAvatarFrame.layoutParams = frameLp

                    val avatarLp = cardBinding.avatarIv.layoutParams as ConstraintLayout.LayoutParams
                    avatarLp.matchConstraintPercentWidth = 0.504f
                    cardBinding.avatarIv.layoutParams = avatarLp

                    val coinsLp = cardBinding.coinsTv.layoutParams as ConstraintLayout.LayoutParams
                    coinsLp.topMargin = 3.dpToPx()
                    cardBinding.coinsTv.layoutParams = coinsLp

                    val nameLp = cardBinding.nameTv.layoutParams as ConstraintLayout.LayoutParams
                    nameLp.topMargin = 3.dpToPx()
                    cardBinding.nameTv.layoutParams = nameLp

                    val honorLp = cardBinding.clHonor1.layoutParams as ConstraintLayout.LayoutParams
                    honorLp.topMargin = 3.dpToPx()
                    cardBinding.clHonor1.layoutParams = honorLp
                }
                3 -> {
                    cardBinding.rankAvatarFrame.setImageResource(R.drawable.room_rank_af_3)

                    // Rank 3 matches rank 2's sizes and gaps except that the frame is square,
                    // 162:162.
                    val frameLp =
                        cardBinding.rankAvatarFrame.layoutParams as ConstraintLayout.LayoutParams
                    frameLp.matchConstraintPercentWidth = 0.6923f
                    frameLp.dimensionRatio = "162:162"
                    cardBinding.rankAvatarFrame.layoutParams = frameLp

                    val avatarLp = cardBinding.avatarIv.layoutParams as ConstraintLayout.LayoutParams
                    avatarLp.matchConstraintPercentWidth = 0.504f
                    cardBinding.avatarIv.layoutParams = avatarLp

                    val coinsLp = cardBinding.coinsTv.layoutParams as ConstraintLayout.LayoutParams
                    coinsLp.topMargin = 3.dpToPx()
                    cardBinding.coinsTv.layoutParams = coinsLp

                    val nameLp = cardBinding.nameTv.layoutParams as ConstraintLayout.LayoutParams
                    nameLp.topMargin = 3.dpToPx()
                    cardBinding.nameTv.layoutParams = nameLp

                    val honorLp = cardBinding.clHonor1.layoutParams as ConstraintLayout.LayoutParams
                    honorLp.topMargin = 3.dpToPx()
                    cardBinding.clHonor1.layoutParams = honorLp
                }
            }
            // A missing item shows 0 coins.
            cardBinding.coinsTv.text = (item?.coins ?: 0L).toString()
            // The listener captures this bind's userInfo and is replaced on every bind, so a
            // recycled card opens the current user; an empty card's listener does nothing because
            // userInfo is null.
            cardBinding.avatarIv.setOnClickListener {
                openUserProfile(userInfo, it)
            }

            // 优先显示SVIP的等级
            cardBinding.levelView.setLevel(userInfo?.level ?: 0)
            cardBinding.vSVipLevel.setSVipLabel(userInfo?.sVipLevel?: 0)
            // The plain VIP label is cleared whenever sVipLevel is positive. If it is 0 or
            // missing, vipLevel is shown.
            if ((userInfo?.sVipLevel ?: 0) > 0) {
                cardBinding.vVipLevel.setVipLabel(0)
            } else {
                cardBinding.vVipLevel.setVipLabel(userInfo?.vipLevel ?: 0)
            }
            // Shown only for a non-null user whose isOfficial is true; a null user hides it.
            cardBinding.ivOfficial.isVisible = userInfo?.isOfficial == true
        }
    }
}
