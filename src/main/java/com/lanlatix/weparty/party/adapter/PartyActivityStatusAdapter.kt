/*
 * Shows one running party activity as a list row with the creator's avatar, topic, remaining time
 * and online count, and wires three tap targets. The join button, the avatar and the whole row
 * each go through Router to the room, the user profile or the party detail screen. Each of those
 * requests carries one extra taken from the same status info. onBindViewHolder attaches the
 * listeners and leaves filling the views to bindStatus.
 */
package com.lanlatix.weparty.party.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.party.ui.PartyHomeRunningBinding
import app.ui.formatRemaining
import app.ui.utils.setInvisibleOrVisible
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.party.data.PartyActivityStatusItem

class PartyActivityStatusAdapter :
    MultiTypeBinder<PartyActivityStatusItem, BaseViewHolder<PartyHomeRunningBinding>>() {
    override fun onBindViewHolder(
        holder: BaseViewHolder<PartyHomeRunningBinding>,
        item: PartyActivityStatusItem
    ) {
        val statusInfo = item.statusInfo
        val context = holder.binding.root.context
        // Listeners are attached again on every bind, so a recycled holder uses this item's
        // statusInfo rather than the one it last showed.
        holder.binding.btnJoin.setOnClickListener {
            openRoom(context, statusInfo, it)
        }
        holder.binding.avatar.setOnClickListener {
            openUserProfile(context, statusInfo, it)
        }
        holder.binding.root.setOnClickListener {
            openPartyDetail(context, statusInfo, it)
        }
        holder.binding.bindStatus(statusInfo)
        // This runs after bindStatus, so it overrides the VISIBLE set there;
        // `setInvisibleOrVisible` keeps the button's space when it is hidden.
        val isCreator = statusInfo.creatorUid == ProfileModule.getCurrentUid()
        holder.binding.btnJoin.setInvisibleOrVisible(isCreator)
    }

    /**
     * An extension on the row binding, so the layout's views can be named directly; it only fills
     * display fields and leaves the listeners alone.
     */
    fun PartyHomeRunningBinding.bindStatus(statusInfo: PartyActivityStatusInfo) {
        avatar.setImageUrl(statusInfo.creatorImgUrl)
        tvTitle.text = statusInfo.configInfo.topic
        btnJoin.visibility = View.VISIBLE
        // activityStartupTime is multiplied by 1000 before it reaches formatRemaining, so a stored
        // 90 is passed on as 90000.
        tvTime.text = formatRemaining(statusInfo.configInfo.activityStartupTime * 1000)
        tvUserCount.text = statusInfo.roomOnline.toString()
    }

    companion object {
        /**
         * Each opener builds a Router request for one path, attaches a single extra and starts it.
         * Here the extra is an EnterRoomInfo that pairs relatedRoomId with the PARTY_ACTIVITY
         * source value.
         */
        private fun openRoom(context: Context, info: PartyActivityStatusInfo, view: View) {
            Router.navigate(context, "/room")
                .putExtra(
                    "extra_enter_room_info",
                    EnterRoomInfo(
                        info.relatedRoomId,
                        JoinRoomFrom.PARTY_ACTIVITY.from
                    )
                )
                .start()
        }

        private fun openUserProfile(context: Context, info: PartyActivityStatusInfo, view: View) {
            Router.navigate(context, "/userProfile")
                .putExtra("extra_uid", info.creatorUid)
                .start()
        }

        private fun openPartyDetail(context: Context, info: PartyActivityStatusInfo, view: View) {
            Router.navigate(context, "/party/party_detail")
                .putExtra("extra_activity_id", info.activityId)
                .start()
        }
    }

    /**
     * Inflated with attachToParent false, because the RecyclerView adds the row to the parent
     * itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<PartyHomeRunningBinding> {
        val viewBinding = PartyHomeRunningBinding.inflate(inflater, parent, false)
        return BaseViewHolder(viewBinding)
    }
}
