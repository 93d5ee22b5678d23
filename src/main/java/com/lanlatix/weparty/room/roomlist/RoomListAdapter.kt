/*
 * Binds room list rows: each RoomListItemData's room info fills an inflated row binding with the
 * name, cover, member count, one badge picked by priority, new-room tag, owner flag, family frame
 * and a game-mode icon. A row click goes back through RoomClickCallback with the holder's position
 * and the bound room info. bindGameModeIcon uses the room's game info when it has some, falls back
 * to getRoomMicModeIcon when it does not, and hides the view whenever the chosen resource is 0.
 */
package com.lanlatix.weparty.room.roomlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.room.binding.ItemRoomListBinding
import app.room.notify.RoomListItemData
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.room.R

class RoomListAdapter(private val roomClickCallback: RoomClickCallback) :
    MultiTypeBinder<RoomListItemData, BaseViewHolder<ItemRoomListBinding>>() {

    /**
     * Inflates without attaching to the parent; the holder keeps the binding so onBindViewHolder
     * can reach the row's views.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemRoomListBinding> {
        val binding = ItemRoomListBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    /**
     * Icon for the room's mic mode, or 0 when the mode has none.
     */
    fun getRoomMicModeIcon(mode: Int): Int {
        // Any mode other than video or wedding, including any other result of findByModeId, gives
        // 0, which bindGameModeIcon reads as hiding the icon.
        val roomMicMode = RoomMicMode.findByModeId(mode)
        return when (roomMicMode) {
            RoomMicMode.ROOM_MIC_VIDEO_ROOM -> R.drawable.room_video_room_ic
            RoomMicMode.ROOM_MIC_WEDDING_ROOM -> R.drawable.room_wedding_room_ic
            else -> 0
        }
    }

    /**
     * Each optional view is set visible or gone on every bind, so a recycled row keeps nothing
     * from the room it showed before.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ItemRoomListBinding>, item: RoomListItemData) {
        val roomInfo = item.roomInfo
        with(holder.binding) {
            root.layoutParams = root.layoutParams
            roomName.text = item.roomInfo.roomName

            ivRoomCover.setImageUrl(item.roomInfo.roomCoverUrl)

            memberCount.text = item.roomInfo.memberCount.toString()

            // Only one badge shows in ivGame: a non-empty rocket URL wins over pkIcon, which wins
            // over playingSuperWinner, so a room with both pkIcon and playingSuperWinner true
            // shows the PK icon at 28. Each branch sets the size again because a recycled row may
            // still carry the rocket size.
            if (item.roomInfo.rocketUrl.isNotEmpty()) {
                ivGame.visibility = View.VISIBLE
                ivGame.setImageUrl(item.roomInfo.rocketUrl)
                ivGame.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // The rocket image is drawn at 44 through dpToPx, larger than the 28 used by
                    // the PK and roulette badges.
                    width = dpToPx(44)
                    height = dpToPx(44)
                }
            } else if (item.roomInfo.pkIcon) {
                ivGame.visibility = View.VISIBLE
                ivGame.setActualImageResource(R.drawable.room_list_pk_ic)
                ivGame.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = dpToPx(28)
                    height = dpToPx(28)
                }
            } else if (item.roomInfo.playingSuperWinner) {
                ivGame.visibility = View.VISIBLE
                ivGame.setActualImageResource(R.drawable.room_list_roulette_ic)
                ivGame.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = dpToPx(28)
                    height = dpToPx(28)
                }
            } else {
                ivGame.visibility = View.GONE
            }
            if (item.roomInfo.isNewRoom) {
                tvNewRoom.setVisible()
            } else {
                tvNewRoom.setGone()
            }
            ivOnlineWave.setActualImageResource(com.lanlatix.weparty.R.drawable.common_online_wave)
            // The position is read when the click happens rather than at bind time, so it follows
            // later moves of the row; the room info is the one bound here.
            root.setOnClickListener { roomClickCallback.onRoomClick(holder.adapterPosition, item.roomInfo) }

            // An empty owner flag hides the nation icon instead of loading an empty URL.
            if (roomInfo.ownerFlag.isEmpty()) {
                ivNation.visibility = View.GONE
            } else {
                ivNation.visibility = View.VISIBLE
                ivNation.setImageUrl(roomInfo.ownerFlag)
            }
            // The family label and frame are shown or hidden together, both keyed on the border
            // URL.
            if (item.roomInfo.familyCoverBorder.isEmpty()) {
                tvFamily.setGone()
                ivFamilyFrame.setGone()
            } else {
                tvFamily.setVisible()
                ivFamilyFrame.setVisible()
                ivFamilyFrame.setImageUrl(item.roomInfo.familyCoverBorder)
            }
            bindGameModeIcon(ivGameMode, roomInfo)
        }
    }

    /**
     * Game info takes precedence over mic mode: with melsaLorInfo present, a Ludo game of TEAM
     * type gives the team Ludo icon, other Ludo types give the plain one, and a game findByGame
     * does not match gives 0.
     */
    fun bindGameModeIcon(view: NetworkImageView, roomInfo: WPRoomInfo) {
        val iconRes = with(roomInfo) {
            val melsaLorInfo = roomInfo.melsaLorInfo
            if (melsaLorInfo == null) {
                getRoomMicModeIcon(roomInfo.gameMode)
            } else {
                when (Game.findByGame(melsaLorInfo.game)) {
                    Game.LUDO -> {
                        if (LudoGameType.findByType(melsaLorInfo.gameType) == LudoGameType.TEAM) {
                            R.drawable.room_list_game_ludo_team_ic
                        } else {
                            R.drawable.room_list_game_ludo_ic
                        }
                    }
                    Game.UNO -> R.drawable.room_list_game_uno_ic
                    Game.RALSATRA -> R.drawable.room_list_game_ralsatra_ic
                    Game.DOMINO -> R.drawable.room_list_game_domino_ic
                    Game.OBLANEX -> R.drawable.room_list_game_oblanex_ic
                    null -> 0
                }
            }
        }
        // Zero means neither source has an icon, so the view is hidden rather than left showing an
        // older image.
        if (iconRes == 0) {
            view.setGone()
        } else {
            view.setVisible()
            view.setActualImageResource(iconRes)
        }
    }

    /**
     * Receives the tapped row's adapter position and its room info.
     */
    interface RoomClickCallback {
        fun onRoomClick(adapterPosition: Int, roomInfo: WPRoomInfo)
    }

    companion object
}
