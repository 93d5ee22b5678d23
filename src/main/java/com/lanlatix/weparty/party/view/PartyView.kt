/*
 * Party card that renders a PartyActivityStatusInfo and routes its clicks. bindStatus stores the
 * info in statusInfo and uses activityStatus to choose which of the running strip, subscribe icon,
 * info row and status label are shown. The click handlers bound in init then read that same
 * statusInfo to open the room, toggle a subscription through partyViewCallBack, open the creator
 * profile or open the party detail page. Until bindStatus has been called, every handler returns
 * without acting, and disableClicks turns off only the card-level detail navigation.
 */
package com.lanlatix.weparty.party.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.party.ui.LayoutPartyViewBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.party.data.PartyActivityStatus
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import listener.PartyActivityListener
import app.ui.utils.getBaseActivity
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible

class PartyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = LayoutPartyViewBinding.inflate(LayoutInflater.from(context), this, true)
    var partyViewCallBack: PartyActivityListener? = null

    private var statusInfo: PartyActivityStatusInfo? = null
    private var clickEnabled = false

    /**
     * Affects only the root click; the room strip, subscribe icon and avatar still respond.
     */
    fun disableClicks() {
        clickEnabled = false // 禁用点击
    }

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
            // 禁用点击
            if (!clickEnabled) return@setOnClickListener
            openPartyDetail()
        }
    }

    /**
     * Keeps the cached configInfo in step with the shown image, so later reads of activityCover
     * see the new url. With no bound status, only the image changes.
     */
    fun setCoverUrl(url: String) {
        statusInfo?.configInfo?.activityCover = url
        binding.ivPartyBg.setImageUrl(url)
    }

    /**
     * Takes startTime in milliseconds and measures the time elapsed until now. For example, a
     * start 5,400,000 ms ago gives 1 hour and 30 minutes. Each part is added only when it is
     * positive, so under a minute, or a start in the future, yields an empty string, and whole
     * hours with no minutes leave a trailing space.
     */
    fun formatDuration(startTime: Long): String {
        val duration = System.currentTimeMillis() - startTime
        val result = StringBuilder()

        val hours = duration / (60 * 60 * 1000)
        val minutes = (duration % (60 * 60 * 1000)) / (60 * 1000)

        if (hours > 0) {
            result.append(ResourceUtils.getString(R.string.common_hours, hours)).append(" ")
        }
        if (minutes > 0) {
            result.append(ResourceUtils.getString(R.string.common_minutes, minutes))
        }
        return result.toString()
    }

    fun bindStatus(statusInfo: PartyActivityStatusInfo) {
        this.statusInfo = statusInfo

        binding.ivCreatorAvatar.setImageUrl(statusInfo.creatorImgUrl)
        binding.ivCreatorAvatar.hierarchy.roundingParams?.setBorderColor(ResourceUtils.getColor(R.color.white))
        binding.ivCreatorAvatar.hierarchy.roundingParams?.setBorderWidth(1.dpToPx().toFloat())
        binding.tvTopic.text = statusInfo.configInfo.topic
        binding.ivPartyBg.setImageUrl(statusInfo.configInfo.activityCover)

        // Relies on status numbering: Running and every higher value lose the mask, while lower
        // values show it with the mask drawable.
        if (statusInfo.activityStatus >= PartyActivityStatus.Running.status) {
            binding.maskView.setGone()
        } else {
            binding.maskView.setVisible()
            binding.maskView.setDefaultImageResId(com.lanlatix.weparty.party.R.drawable.party_mask_bg)
        }

        // Each branch sets the visibility of all four status widgets, so a card rebound with a new
        // status keeps nothing shown from its previous one.
        if (statusInfo.activityStatus == PartyActivityStatus.Auditing.status) {
            // 审核中
            binding.llRunning.visibility = GONE
            binding.ivSubscribe.visibility = GONE
            binding.llInfo.visibility = GONE
            binding.tvStatus.visibility = VISIBLE
            binding.tvStatus.text = ResourceUtils.getString(com.lanlatix.weparty.party.R.string.party_under_review)
            binding.tvStatus.setBackgroundResource(com.lanlatix.weparty.party.R.drawable.party_under_review_bg)
        } else if (statusInfo.activityStatus == PartyActivityStatus.Refused.status) {
            // 审核未通过
            binding.llRunning.visibility = GONE
            binding.ivSubscribe.visibility = GONE
            binding.llInfo.visibility = GONE
            binding.tvStatus.visibility = VISIBLE
            binding.tvStatus.text = ResourceUtils.getString(com.lanlatix.weparty.party.R.string.party_audit_not_passed)
            binding.tvStatus.setBackgroundResource(com.lanlatix.weparty.party.R.drawable.party_audit_no_pass_bg)
        } else if (statusInfo.activityStatus == PartyActivityStatus.Published.status) {
            // 已发布, 未开始 (倒计时判断)
            binding.llRunning.visibility = GONE
            binding.tvStatus.visibility = GONE
            binding.ivSubscribe.visibility = VISIBLE
            binding.llInfo.visibility = VISIBLE

            if (statusInfo.subscribed) {
                binding.ivSubscribe.setImageResource(com.lanlatix.weparty.party.R.drawable.party_op_subscribed_ic)
            } else {
                binding.ivSubscribe.setImageResource(com.lanlatix.weparty.party.R.drawable.party_op_subscribe_ic)
            }
            // activityStartupTime is in seconds, hence the multiplication by 1000. Once no seconds
            // are left, the time text is blanked instead of showing the start time.
            if (statusInfo.leftSeconds > 0) {
                binding.tvTime.text =
                    TimeUtils.formatTime(statusInfo.configInfo.activityStartupTime * 1000)
            } else {
                binding.tvTime.text = ""
            }
            // Published cards show the subscriber count here, while Running cards below show the
            // number of people online in the room.
            binding.tvCount.text = statusInfo.numSubscribed.toString()
        } else if (statusInfo.activityStatus == PartyActivityStatus.Running.status) {
            // 进行中
            binding.llRunning.visibility = VISIBLE
            binding.tvStatus.visibility = GONE
            binding.ivSubscribe.visibility = GONE
            binding.llInfo.visibility = VISIBLE

            binding.tvTime.text =
                formatDuration(statusInfo.configInfo.activityStartupTime * 1000)
            binding.tvCount.text = statusInfo.roomOnline.toString()
        } else if (statusInfo.activityStatus == PartyActivityStatus.StartButRoomOffline.status) {
            // 房间掉线了
            binding.llRunning.visibility = GONE
            binding.tvStatus.visibility = GONE

            binding.ivSubscribe.visibility = GONE
            binding.llInfo.visibility = VISIBLE
            // An offline room gets no online count, but the elapsed time since the start is still
            // shown.
            binding.tvCount.text = " "
            binding.tvTime.text =
                formatDuration(statusInfo.configInfo.activityStartupTime * 1000)
        } else {
            // Any other status hides all four widgets, leaving only the cover, topic, avatar and
            // mask.
            binding.llRunning.visibility = GONE
            binding.tvStatus.visibility = GONE
            binding.ivSubscribe.visibility = GONE
            binding.llInfo.visibility = GONE
        }
    }

    private fun openRoom() {
        val status = statusInfo ?: return
        // The room strip is visible only for Running, and this check applies the same rule to the
        // click.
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

    /**
     * The subscribe icon is not updated here; it changes only when bindStatus is called again with
     * new subscribed info. The party's creator cannot subscribe to their own party.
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
     * clickEnabled is checked by the root listener before this method is reached.
     */
    private fun openPartyDetail() {
        val activity = getBaseActivity() ?: return
        statusInfo?.apply {
            Router.build(activity, "/party/party_detail").withString("extra_activity_id", activityId).start()
        }
    }
}
