/*
 * Card view for a party that wires click targets to navigation and subscription: the running strip
 * opens the related room, the subscribe icon reports a toggle to partyViewCallBack, the creator
 * avatar opens that user's profile, and the card root opens the party detail page. Every handler
 * reads the shared statusInfo and returns without acting while it is null. The layout binding is
 * the same one that PartyView inflates.
 */
package com.lanlatix.weparty.party.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.party.ui.LayoutPartyViewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.party.data.PartyActivityStatus
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import listener.PartyActivityListener
import app.ui.utils.getBaseActivity

/**
 * 进行中 party card
 */
class PartyRunningView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = LayoutPartyViewBinding.inflate(LayoutInflater.from(context), this, true)
    var partyViewCallBack: PartyActivityListener? = null

    /**
     * Set to true in init and read only by openPartyDetail; nothing else in this class changes it,
     * so the detail click is gated solely by this flag.
     */
    private var clickEnabled = false

    private var statusInfo: PartyActivityStatusInfo? = null

    init {
        clickEnabled = true
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.llRunning.setOnClickListener {
            openRoom()
        }
        binding.ivSubscribe.setOnClickListener {
            handleSubscribeClick()
        }
        binding.ivCreatorAvatar.setOnClickListener {
            openCreatorProfile(it)
        }
        binding.root.setOnClickListener {
            openPartyDetail()
        }
    }

    /**
     * Acts only for Published parties and ignores taps on the creator's own party. Otherwise it
     * passes the opposite of the current subscribed flag, so a party that is already subscribed
     * reports false and one that is not reports true.
     */
    private fun handleSubscribeClick() {
        val status = statusInfo ?: return
        if (status.activityStatus == PartyActivityStatus.Published.status) {
            if (status.creatorId == ProfileModule.getCurrentUid()) {
                return
            }
            partyViewCallBack?.onSubscribedClick(status, !status.subscribed)
        }
    }

    /**
     * Navigates only while the party is Running, handing the room page the related room id
     * together with the party-activity join source.
     */
    private fun openRoom() {
        val status = statusInfo ?: return
        if (status.activityStatus == PartyActivityStatus.Running.status) {
            val activity = getBaseActivity() ?: return
            Router.build(activity, "/room")
                .withParcelable("extra_enter_room_info", EnterRoomInfo(status.relatedRoomId, JoinRoomFrom.PARTY_ACTIVITY.from))
                .start()
        }
    }

    private fun openCreatorProfile(view: View) {
        val status = statusInfo ?: return
        val activity = view.getBaseActivity() ?: return
        Router.build(activity, "/userProfile").withLong("extra_uid", status.creatorUid).start()
    }

    private fun openPartyDetail() {
        if (!clickEnabled) return
        val activity = getBaseActivity() ?: return
        statusInfo?.apply {
            Router.build(activity, "/party/party_detail").withString("extra_activity_id", activityId).start()
        }
    }
}
