/*
 * Binds family room entries into cards two per row, with each card's width cached once for the
 * whole app. Binding fills the name, cover, head count, owner gender and flag, rank mark, frame
 * and a game badge from the room info. Clicks go to the listener with the holder's current
 * position.
 */
package com.lanlatix.weparty.room.roomlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rank.model.MarkItem
import app.room.binding.ItemFamilyRoomBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.family.data.FamilyRoomInfo
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.room.R as RoomR

class FamilyRoomListAdapter(
    private val l: FamilyRoomItemClickListener,
) : MultiTypeBinder<FamilyRoomItem, BaseViewHolder<ItemFamilyRoomBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemFamilyRoomBinding> {
        val binding = ItemFamilyRoomBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemFamilyRoomBinding>,
        item: FamilyRoomItem
    ) {
        holder.binding.apply {
            // Every card gets the same cached width; toInt truncates the float toward zero.
            val itemWidth = getItemWidth()
            val layoutParams = root.layoutParams
            layoutParams.width = itemWidth.toInt()
            root.layoutParams = layoutParams
            val info = item.familyRoomInfoData
            val roomInfo = item.familyRoomInfoData
            tvRoomName.text = roomInfo.roomName
            ivRoomCover.setImageUrl(roomInfo.roomCoverUrl)
            tvPersons.text = "${roomInfo.persons}"
            if (roomInfo.isNewRoom) {
                tvNewRoom.setVisible()
            } else {
                tvNewRoom.setGone()
            }
            // Any gender value other than the female code, unknown ones included, shows the male
            // icon.
            ivGender.setImageResource(
                if (info.ownerGender == Gender.FEMALE.gender) {
                    R.drawable.common_gender_female_pink_16_ic
                } else {
                    R.drawable.common_gender_male_blue_16_ic
                }
            )
            tvOwnerName.text = info.ownerName
            // A null flag falls through to the ?: block, which hides the icon just as an empty
            // flag does.
            info.ownerFlag?.let {
                if (it.isNotEmpty()) {
                    ivNation.visibility = View.VISIBLE
                    ivNation.setImageUrl(it)
                } else {
                    ivNation.visibility = View.GONE
                }
            } ?: { ivNation.visibility = View.GONE }.invoke()
            ivOnlineWave.setActualImageResource(R.drawable.common_online_wave)
            root.setOnClickListener {
                // The position is read at tap time, so it reflects moves since binding, and it can
                // be RecyclerView.NO_POSITION once the item is removed.
                l.onFamilyRoomItemClick(holder.bindingAdapterPosition, item.familyRoomInfoData)
            }
            // also returns the non-null tag itself, so the ?: block runs only when tagInfo is null
            // and then hides the mark view.
            item.familyRoomInfoData.tagInfo?.also { markTab ->
                mpvMark.setVisible()
                mpvMark.setMarks(listOf(MarkItem(markTab.time, markTab.type, markTab.rank)))
            } ?: {
                mpvMark.setGone()
            }.invoke()
            // A null or empty border URL hides the frame.
            val familyCoverBorder = info.familyCoverBorder
            if (familyCoverBorder.isNullOrEmpty()) {
                ivFamilyFrame.visibility = View.GONE
            } else {
                ivFamilyFrame.visibility = View.VISIBLE
                ivFamilyFrame.setImageUrl(info.familyCoverBorder)
            }
            if (familyCoverBorder.isNullOrEmpty()) {
                ivFamilyFrame.visibility = View.GONE
            } else {
                ivFamilyFrame.visibility = View.VISIBLE
                ivFamilyFrame.setImageUrl(info.familyCoverBorder)
            }
            val rocketUrl = info.rocketUrl
            // Branches are checked in order: a rocket URL beats the pk icon, which beats the
            // roulette icon. Example: empty rocketUrl with pkIcon and playingSuperWinner both true
            // shows only the pk icon.
            when {
                !rocketUrl.isNullOrEmpty() -> {
                    ivGame.visibility = View.VISIBLE
                    ivGame.setImageUrl(info.rocketUrl)
                }
                info.pkIcon -> {
                    ivGame.visibility = View.VISIBLE
                    ivGame.setActualImageResource(RoomR.drawable.room_play_center_pk_ic)
                }
                info.playingSuperWinner -> {
                    ivGame.visibility = View.VISIBLE
                    ivGame.setActualImageResource(RoomR.drawable.room_list_roulette_ic)
                }
                else -> {
                    ivGame.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Receives the adapter position and the room info of a tapped card.
     */
    interface FamilyRoomItemClickListener {
        fun onFamilyRoomItemClick(position: Int, familyRoomInfo: FamilyRoomInfo)
    }

    companion object {
        /**
         * Shared by all adapter instances; zero or less means not yet computed.
         */
        private var cachedItemWidth = 0f

        fun getItemWidth(): Float {
            // Example: a 1080 px screen with 24 px padding gives (1080 - 48) / 2 = 516 px, kept
            // for all later calls.
            if (cachedItemWidth <= 0f) {
                val padding = ResourceUtils.getDimension(RoomR.dimen.room_list_horizontal_padding)
                cachedItemWidth = (ScreenUtils.getScreenWidth() - 2 * padding) / 2f
            }
            return cachedItemWidth
        }
    }
}
