/*
 * Binds RocketKingUserInfo entries into ranking rows that show avatar, name, score, country flag
 * and rank number. Tapping the avatar passes the entry's uid to the UidListener given to the
 * constructor.
 */
package com.lanlatix.weparty.game.rocket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback2.UidListener
import app.rocket.data.RocketKingUserInfo
import databinding.RocketRankItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class RocketRankAdapter(private val rankListener: UidListener) : MultiTypeBinder<RocketKingUserInfo, RocketRankAdapter.RocketRankViewHolder>() {
    override fun onBindViewHolder(holder: RocketRankViewHolder, item: RocketKingUserInfo) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RocketRankViewHolder {
        val binding = RocketRankItemBinding.inflate(inflater, parent, false)
        return RocketRankViewHolder(binding)
    }

    inner class RocketRankViewHolder(binding: RocketRankItemBinding) : BaseViewHolder<RocketRankItemBinding>(binding) {
        internal fun bind(data: RocketKingUserInfo) {
            binding.ivAvatar.setImageUrl(data.userInfo.url)
            binding.tvName.text = data.userInfo.name
            binding.tvScore.text = data.rankScore.toString()
            binding.ivFlag.setImageUrl(data.countryFlag)
            // Ranks below 10 get a leading zero so single digits line up with two-digit ones: rank
            // 7 shows as 07, rank 12 as 12.
            binding.tvRank.text = data.userRank.let {
                if (it < 10) "0$it" else "$it"
            }
            // Set on each bind so the click reports the uid of the entry now shown, not the uid of
            // one bound earlier to this recycled holder.
            binding.ivAvatar.setOnClickListener { view ->
                onItemClick(data, view)
            }
        }

        private fun onItemClick(data: RocketKingUserInfo, view: View) {
            rankListener.onUidSelected(data.uid)
        }
    }
}
