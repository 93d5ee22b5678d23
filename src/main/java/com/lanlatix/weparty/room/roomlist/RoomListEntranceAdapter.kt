/*
 * Binds the single rank and entrance row of the room list. The global rank status from RankModule
 * picks one of two layouts: a lone rank entry, or regional rank tiles plus mini-game entrances. In
 * the regional layout, the entrances in the bound RoomListEntranceListData decide which tiles stay
 * visible and fill the top-user avatars. Every tap is passed to the RoomListEntranceListener given
 * to the constructor. Because holders are reused, each branch sets the visibility of every view it
 * manages instead of relying on the layout's defaults.
 */
package com.lanlatix.weparty.room.roomlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.RoomListRankItemBinding
import app.ui.utils.spToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.style.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.rank.RankModule

class RoomListEntranceAdapter(val listener: RoomListEntranceListener): MultiTypeBinder<RoomListEntranceListData, BaseViewHolder<RoomListRankItemBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RoomListRankItemBinding> {
        val binding = RoomListRankItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    /**
     * Click listeners are assigned again on every bind, so a reused holder does not keep a handler
     * from its previous item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<RoomListRankItemBinding>, item: RoomListEntranceListData) {
        // Status 1 shows the single rank entry; otherwise the regional entrances are shown
        if (RankModule.getRankStatus() == 1) {
            holder.binding.clRank.setVisible()
            holder.binding.clRankForRegion.setGone()
            holder.binding.clRank.setOnClickListener {
                // Null marks the single rank entry rather than one of the regional tiles.
                listener.onRankEntryClick(null)
            }
        } else {
            holder.binding.clRank.setGone()
            holder.binding.clRankForRegion.setVisible()

            // entrySum counts MIC_GRAB and LUDO entries, so a repeated entrance counts twice,
            // while the two flags only record whether each kind appeared.
            var entrySum = 0
            var eldeViaFlag = false
            var ludoFlag = false
            item.entrances?.forEach {
                when (it.roomListEntrance) {
                    RoomListEntrance.MIC_GRAB -> {
                        entrySum += 1
                        eldeViaFlag = true
                    }
                    RoomListEntrance.LUDO -> {
                        entrySum += 1
                        ludoFlag = true
                    }
                    RoomListEntrance.RANK -> {
                        // When rank data is missing, each avatar row gets an empty list.
                        val rankModel = it.roomListRankData
                        holder.binding.rankTopUserView1.setBorder(spToPx(1), ResourceUtils.getColor(R.color.color_yellow_1))
                        holder.binding.rankTopUserView1.setUserInfos(rankModel?.rankUsers1 ?: listOf())
                        holder.binding.rankTopUserView2.setBorder(spToPx(1), ResourceUtils.getColor(R.color.color_magenta_1))
                        holder.binding.rankTopUserView2.setUserInfos(rankModel?.rankUsers2 ?: listOf())
                        holder.binding.rankTopUserView3.setBorder(spToPx(1), ResourceUtils.getColor(R.color.color_blue_4))
                        holder.binding.rankTopUserView3.setUserInfos(rankModel?.rankUsers3 ?: listOf())
                    }
                    else -> {
                    }
                }
            }

            // Each mini-game entrance replaces one rank tile, with party dropped first and then
            // star: one entrance leaves star and gift, and two leave gift alone.
            when (entrySum) {
                0 -> {
                    holder.binding.clParty.setVisible()
                    holder.binding.clStar.setVisible()
                    holder.binding.clGift.setVisible()
                }
                1 -> {
                    holder.binding.clParty.setGone()
                    holder.binding.clStar.setVisible()
                    holder.binding.clGift.setVisible()
                }
                2 -> {
                    holder.binding.clParty.setGone()
                    holder.binding.clStar.setGone()
                    holder.binding.clGift.setVisible()
                }
            }

            if (eldeViaFlag) {
                holder.binding.clEldeViaEntrance.setVisible()
            } else {
                holder.binding.clEldeViaEntrance.setGone()
            }

            if (ludoFlag) {
                holder.binding.clLudoEntrance.setVisible()
            } else {
                holder.binding.clLudoEntrance.setGone()
            }

            // The tile indices passed on are party 0, gift 1 and star 2.
            holder.binding.clGift.setOnClickListener {
                listener.onRankEntryClick(1)
            }

            holder.binding.clStar.setOnClickListener {
                listener.onRankEntryClick(2)
            }

            holder.binding.clParty.setOnClickListener {
                listener.onRankEntryClick(0)
            }

            holder.binding.clEldeViaEntrance.setOnClickListener {
                listener.onEldeViaClick()
            }
        }
    }
}
