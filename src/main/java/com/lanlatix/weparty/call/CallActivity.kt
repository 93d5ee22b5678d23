/*
 * Runs a call screen that pairs the current user with one peer, showing both users' avatars,
 * shared labels and topics, an elapsed-time counter, mic and speaker toggles, gift effects and a
 * report action. onIntentReceived stores enterCallInfo, then calls showWaitingState and loadData.
 * Almost every lookup keys on getPeerUid, so the peer uid from that info decides which layout each
 * result fills. loadData starts a self-reposting runnable that counts spentSeconds, and
 * requestLeave compares that count with the reward threshold to pick one of three confirmation
 * dialogs. observeViewModel reacts to the mic, speaker, gift and room-state streams, and on room
 * leave it either stops the counter or finishes the screen.
 */
package com.lanlatix.weparty.call

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.lanlatix.frame.effect.svga.data.PathType
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.frame.util.asHtml
import com.lanlatix.frame.util.isActivityDestroyed
import com.lanlatix.frame.util.locationOf
import com.lanlatix.frame.util.post
import com.lanlatix.frame.util.removeThis
import com.lanlatix.frame.util.sizeOf
import com.lanlatix.weparty.App
import com.lanlatix.weparty.call.match.viewmodel.CallMatchViewModel
import com.lanlatix.weparty.call.viewmodel.CallViewModel
import com.lanlatix.weparty.call.viewmodel.CallViewModelFactory
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.tags.TagsLayout
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.call.data.EnterCallInfo
import com.lanlatix.weparty.module.call.data.LeaveCallReason
import com.lanlatix.weparty.module.call.data.RewardInfo
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.effect.GiftIconEffect
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.room.data.RoomState
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import databinding.ActivityCallBinding
import app.gift.notify.SendGiftNotify as GiftSuccessfulSentInfo
import kotlin.LazyThreadSafetyMode
import app.labels.UserLabel
import svga.SVGAEffectEntity as SvgaEffectEntity
import tceffectsource.TcEffectSource
import app.video.effect.VideoEffectEntity

class CallActivity : BaseActivity() {

    companion object

    /**
     * Both view models come from CallViewModelFactory. callMatchViewModel supplies labels, topics,
     * user info and match cancelling, while callViewModel drives the mic, speaker, room state and
     * leaving.
     */
    private val callViewModel by viewModels<CallViewModel> { CallViewModelFactory() }

    private val callMatchViewModel by viewModels<CallMatchViewModel> { CallViewModelFactory() }

    /**
     * Both module lookups may yield null, so every use goes through ?. and a null result silently
     * skips the peer-info request or the gift stream.
     */
    private val profileViewModel by lazy { ProfileModule.observeUserState(this) }

    private val giftViewModel by fastLazy { GiftModule.observeGiftState(this) }

    /**
     * LazyThreadSafetyMode.NONE inflates without locking. The first access is setContentView in
     * onPreInit, and every later read, including those from spendTimeRunnable, uses that one
     * instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCallBinding.inflate(layoutInflater) }

    /**
     * Replaced only in onIntentReceived, when the room id or peer uid differs. While it is null,
     * getPeerUid returns 0L and requestLeave falls through to the plain end-call dialog.
     */
    var enterCallInfo: EnterCallInfo? = null

    /**
     * Counts the runs of spendTimeRunnable since the last loadData. requestLeave compares it with
     * rewardChatDurationS, and it stops growing once cancelTicker runs.
     */
    private var spentSeconds: Long = 0

    /**
     * Each run bumps the count and shows it as milliseconds (after 75 runs, formatDuration
     * receives 75000), then schedules itself again. The isActivityDestroyed check ends the chain
     * once the screen is gone.
     */
    private val spendTimeRunnable by fastLazy {
        Runnable {
            if (isActivityDestroyed()) return@Runnable
            spentSeconds++
            binding.tvTime.text = TimeUtils.formatDuration(spentSeconds * 1000)
            postSpendTimeTicker()
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.initialize(this)
    }

    override fun onPreInit() {
        setContentView(binding.root)
        setNavigationBarColorRes(com.lanlatix.weparty.R.color.black)
        // The top spacer takes the status bar height so the content below starts under it.
        binding.vTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = QMUIStatusBarHelper.getStatusbarHeight(this@CallActivity)
        }
        binding.bg.setImageUrl(App.instance.ossService.getUrl("/big_img/call/call_match_bg.jpg"))
        binding.ivEndCall.setOnClickListener { requestLeave() }
        binding.ivReport.setOnClickListener { reportPeer() }
        binding.ivSpeaker.setOnClickListener { toggleSpeaker() }
        binding.ivMic.setOnClickListener { toggleMic() }
        binding.ivGift.setOnClickListener {
            // Router.get may return null, and then the click does nothing. Otherwise the panel
            // receives the voice-match scene and an array holding only the peer uid.
            val fragment = Router.get("/gift/single_gift_panel") as BaseDialogFragment?
            if (fragment != null) {
                val bundle = Bundle()
                bundle.putInt("extra_from_scene", FromScene.VOICE_MATCH.scene)
                bundle.putLongArray("extra_uids", longArrayOf(getPeerUid()))
                fragment.arguments = bundle
                fragment.show(supportFragmentManager)
            }
        }
        binding.layoutPeer.vMatching.visibility = View.GONE
        // Tapping the self side's matching overlay cancels matching, while the peer side's overlay
        // is hidden outright just above.
        binding.layoutSelf.vMatching.setOnClickListener { callMatchViewModel.cancelMatching() }
        showWaitingState()
    }

    override fun loadData() {
        // A Failure hides both the label and topic blocks. Any other ApiResult state leaves them
        // as showWaitingState set them.
        callMatchViewModel.getCallLabelsAndTopics(getPeerUid()).observe(this) {
            if (it is ApiResult.Success) {
                showTopics(it.data.topics)
                showTags(it.data.commonLabels, it.data.peerLabels)
            } else if (it is ApiResult.Failure) {
                binding.clLabel.visibility = View.GONE
                binding.clTopic.visibility = View.GONE
            }
        }
        // Results are routed by uid. The peer's info goes to showSelfCard, which fills layoutPeer,
        // and the current user's info goes to showPeerAvatar, which fills layoutSelf. Any other
        // uid is dropped.
        callMatchViewModel.userInfoLiveData.observe(this) {
            if (it.uid == getPeerUid()) {
                showSelfCard(it)
            } else if (it.uid == ProfileModule.getCurrentUid()) {
                showPeerAvatar(it)
            }
        }
        callMatchViewModel.matchCostLiveData.observe(this) {
        }
        ProfileModule.getSelfUserInfo()?.let {
            showMyAvatar(it)
        }
        // showMysteryFriend also writes layoutPeer's avatar and name, so whichever of this result
        // and the uid-routed info arrives last decides what the peer card shows.
        profileViewModel?.getUidUserInfo(getPeerUid())?.observe(this) {
            if (it is ApiResult.Success) {
                showMysteryFriend(it.data)
            }
        }

        // Removing the pending runnable before posting again means a repeated loadData, for
        // example after a new intent, restarts the count from zero with one pending tick rather
        // than stacking a second chain that would advance spentSeconds twice per interval.
        cancelTicker()
        spentSeconds = 0L
        postSpendTimeTicker()
    }

    private fun reportPeer() {
        ZalriRelModule.reportUser(getPeerUid(), ReportFrom.CALL)
    }

    override fun onIntentReceived(intent: Intent?) {
        super.onIntentReceived(intent)
        // With a stored room 7 and peer 9, a new intent carrying room 7 and peer 9 is ignored,
        // while room 8 resets the screen. If neither the old nor the new info exists, both sides
        // compare as null and the method also returns.
        val newEnterCallInfo = intent?.getParcelableExtra<EnterCallInfo>("extra_enter_call_info")
        if (enterCallInfo?.roomId == newEnterCallInfo?.roomId && enterCallInfo?.peerUid == newEnterCallInfo?.peerUid) {
            return
        }
        this.enterCallInfo = newEnterCallInfo

        showWaitingState()
        loadData()
    }

    private fun showMyAvatar(userInfo: UserInfo) {
        binding.layoutSelf.ivAvatar.setImageUrl(userInfo.url, 12)
        binding.layoutSelf.tvName.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_me)
    }

    private fun showWaitingState() {
        // Resets to the look before a match: the self matching overlay is visible, and the label,
        // topic, gift tip and leave tip stay hidden until loadData or later events show them.
        binding.layoutSelf.vMatching.visibility = View.VISIBLE
        binding.clTopic.visibility = View.GONE
        binding.clLabel.visibility = View.GONE
        binding.tvGiftTip.visibility = View.GONE

        binding.tvLeaveTip.visibility = View.GONE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key never leaves directly. It opens the same confirmation as the end-call
        // button and consumes the event.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            requestLeave()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun requestLeave() {
        // Say rewardChatDurationS is 60: with spentSeconds at 75 the get-reward dialog opens, and
        // at 30 the not-yet dialog opens. Without reward info, or with hasReward false, the plain
        // end-call dialog opens. Each dialog's confirm leaves the call with INITIATIVE and
        // finishes.
        val rewardInfo = enterCallInfo?.rewardInfo
        if (rewardInfo != null && rewardInfo.hasReward) {
            if (spentSeconds >= rewardInfo.rewardChatDurationS) {
                showGetRewardDialog(rewardInfo)
            } else {
                showUnGetRewardDialog(rewardInfo)
            }
        } else {
            showEndCallDialog()
        }
    }

    private fun showLeaveHint() {
        // Shown only from the room-leave branch for the channel owner, and showWaitingState hides
        // it again.
        binding.tvLeaveTip.visibility = View.VISIBLE
        binding.tvLeaveTip.text = ResourceUtils.getString(R.string.call_leave)
    }

    private fun showEndCallDialog() {
        CommonDialog.Builder()
            .message(ResourceUtils.getString(R.string.call_sure_end_chat))
            .setOnConfirm {
                // Confirming leaves the call and closes the screen. Cancelling the dialog calls
                // neither, so the call and the counter keep running.
                callViewModel.leaveCall(LeaveCallReason.INITIATIVE)
                finish()
            }.cancelable(true)
            .build()
            .show(supportFragmentManager, "EndCallDialog")
    }

    private fun showTags(selfTags: List<UserLabel>, peerTags: List<UserLabel>) {
        // Common labels win over peer labels, and at most three are shown. With 5 common and 2
        // peer labels, the first 3 common ones appear under the common title. With no common and 2
        // peer labels, both peer ones appear under the peer title. With both lists empty, the
        // block is hidden.
        binding.clLabel.visibility = if (selfTags.isEmpty() && peerTags.isEmpty()) View.GONE else View.VISIBLE
        val maxTagCount = 3
        if (selfTags.isNotEmpty()) {
            binding.tvLabelTitle.text = ResourceUtils.getString(R.string.call_common_label)
            binding.tagsLayout.setTags(selfTags.take(maxTagCount).map { label ->
                TagsLayout.Tag(label.labelId, label.icon, label.labelName)
            })
        } else if (peerTags.isNotEmpty()) {
            binding.tvLabelTitle.text = ResourceUtils.getString(R.string.call_peer_label)
            binding.tagsLayout.setTags(peerTags.take(maxTagCount).map { label ->
                TagsLayout.Tag(label.labelId, label.icon, label.labelName)
            })
        }
    }

    private fun showTopics(topics: List<String>) {
        if (topics.isEmpty()) {
            binding.clTopic.visibility = View.GONE
        } else {
            binding.clTopic.visibility = View.VISIBLE
            // Each topic goes through the call_topic_item format, joined by newlines with none
            // trailing, so two topics give item one, a newline, then item two.
            val topic = buildString {
                topics.forEachIndexed { index, s ->
                    append(ResourceUtils.getString(R.string.call_topic_item, s))
                    if (index != topics.lastIndex) {
                        append("\n")
                    }
                }
            }
            binding.tvTopic.text = topic
        }
    }

    private fun showSelfCard(userInfo: UserInfo) {
        // Fills the peer layout with the given user's avatar and name and makes that avatar open
        // this user's profile.
        binding.layoutPeer.ivAvatar.setImageUrl(userInfo.url, true)
        binding.layoutPeer.tvName.text = userInfo.name
        binding.layoutPeer.ivAvatar.setOnClickListener {
            Router.build(this, "/userProfile").put("extra_uid", userInfo.uid).start()
        }
    }

    private fun showPeerAvatar(userInfo: UserInfo) {
        // INVISIBLE rather than GONE keeps the overlay's space in the layout. The self layout then
        // shows this user's avatar and name with a profile link.
        binding.layoutSelf.vMatching.visibility = View.INVISIBLE
        binding.layoutSelf.ivAvatar.setImageUrl(userInfo.url, true)
        binding.layoutSelf.tvName.text = userInfo.name
        binding.layoutSelf.ivAvatar.setOnClickListener {
            Router.build(this, "/userProfile").put("extra_uid", userInfo.uid).start()
        }
    }

    private fun showMysteryFriend(userInfo: UserInfo) {
        binding.layoutPeer.llGender.visibility = View.VISIBLE
        // Only the female gender value gets female styling. Any other value gets the male
        // background and icon.
        if (userInfo.gender == Gender.FEMALE.gender) {
            binding.layoutPeer.llGender.setBackgroundResource(com.lanlatix.weparty.R.drawable.common_sex_female_bg)
            binding.layoutPeer.ivGender.setImageResource(com.lanlatix.weparty.R.drawable.common_female_ic)
        } else {
            binding.layoutPeer.llGender.setBackgroundResource(com.lanlatix.weparty.R.drawable.common_sex_male_bg)
            binding.layoutPeer.ivGender.setImageResource(com.lanlatix.weparty.R.drawable.common_male_ic)
        }
        binding.layoutPeer.ivAvatar.setImageUrl(userInfo.url, 12)
        binding.layoutPeer.tvName.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_mystery_friend)
    }

    private fun toggleMic() {
        callViewModel.toggleMic()
    }

    override fun observeViewModel() {
        callViewModel.micState.observe(this) {
            setMicState(it)
        }
        callViewModel.speakerState.observe(this) {
            setSpeakerState(it)
        }
        giftViewModel?.getGiftNotify()?.observe(this) {
            handleSendGiftNotify(it)
        }
        callViewModel.callRoomState.observe(this) {
            // The state value is read by position: second holds the room state, and third holds
            // isRoomOwner and leaveUI.
            when (it.second) {
                RoomState.ROOM_IN -> {
                    (supportFragmentManager.findFragmentByTag("RejoinTipDialog") as? CommonDialog)?.dismiss()
                }
                // The owner of the call's channel keeps the screen: the ticker stops, the shown time
                // freezes and spentSeconds no longer grows for the reward check. The other user's
                // screen leaves when the call ended from the other side (leaveUI), with the same words.
                RoomState.ROOM_LEAVE -> {
                    // isRoomOwner is checked first, so an owner never takes the leaveUI branch.
                    if (it.third.isRoomOwner) {
                        cancelTicker()
                        showLeaveHint()
                    } else if (it.third.leaveUI) {
                        ToastHelper.showToastText(ResourceUtils.getString(R.string.call_leave))
                        finish()
                    }
                }
                else -> {}
            }
        }
    }

    private fun toggleSpeaker() {
        callViewModel.toggleSpeaker()
    }

    private fun setSpeakerState(isOn: Boolean) {
        binding.ivSpeaker.setImageResource(if (isOn) R.drawable.call_speaker_open_ic else R.drawable.call_speaker_close_ic)
    }

    private fun setMicState(isOn: Boolean) {
        binding.ivMic.setImageResource(if (isOn) R.drawable.call_mic_open_ic else R.drawable.call_mic_close_ic)
    }

    private fun cancelTicker() {
        // Dropping the pending tick freezes spentSeconds and the shown time at their current
        // values.
        spendTimeRunnable.removeThis()
    }

    private fun postSpendTimeTicker() {
        // Queues the next tick with a 1000L delay. Each tick calls this again, which keeps the
        // counter going until cancelTicker or destruction.
        spendTimeRunnable.post(1000L)
    }

    private fun showGetRewardDialog(rewardInfo: RewardInfo) {
        val msg: CharSequence = when {
            // rewardCurrency is narrowed to a byte before it is compared with the Currency values.
            // A currency matching neither Diamond nor Coin leaves the message empty, but the
            // dialog still shows. Unlike the other two dialogs, this builder does not call
            // cancelable(true).
            rewardInfo.rewardCurrency.toByte() == Currency.Diamond.value -> {
                ResourceUtils.getString(R.string.call_end_chat_get_diamonds, rewardInfo.rewardValue).asHtml()
            }
            rewardInfo.rewardCurrency.toByte() == Currency.Coin.value -> {
                ResourceUtils.getString(R.string.call_end_chat_get_coins, rewardInfo.rewardValue).asHtml()
            }
            else -> {
                ""
            }
        }
        CommonDialog.Builder()
            .setImageUrl(App.instance.ossService.getUrl("/big_img/call/call_get_reward_header_ic.png"))
            .message(msg)
            .setOnConfirm {
                callViewModel.leaveCall(LeaveCallReason.INITIATIVE)
                finish()
            }
            .build()
            .show(supportFragmentManager, "RewardEndCallDialog")
    }

    private fun showUnGetRewardDialog(rewardInfo: RewardInfo) {
        val msg: CharSequence = when {
            rewardInfo.rewardCurrency.toByte() == Currency.Diamond.value -> {
                // The not-yet message also carries rewardChatDurationS alongside rewardValue, so
                // the text can state the duration still required.
                ResourceUtils.getString(R.string.call_end_chat_un_get_diamonds, rewardInfo.rewardValue, rewardInfo.rewardChatDurationS).asHtml()
            }
            rewardInfo.rewardCurrency.toByte() == Currency.Coin.value -> {
                ResourceUtils.getString(R.string.call_end_chat_un_get_coins, rewardInfo.rewardValue, rewardInfo.rewardChatDurationS).asHtml()
            }
            else -> {
                ""
            }
        }
        CommonDialog.Builder()
            .setImageUrl(App.instance.ossService.getUrl("/big_img/call/call_no_reward_header_ic.png"))
            .message(msg)
            .setOnConfirm {
                callViewModel.leaveCall(LeaveCallReason.INITIATIVE)
                finish()
            }
            .cancelable(true)
            .build()
            .show(supportFragmentManager, "RewardEndCallDialog")
    }

    private fun handleSendGiftNotify(sendGiftNotify: GiftSuccessfulSentInfo) {
        // The text tip is shown for every notify, even when the animation branch below returns
        // early.
        showGiftSender(sendGiftNotify)
        val giftInfo = sendGiftNotify.giftInfo
        val animUrl = giftInfo.effectSaveResource?.savePath
        val type = EffectAnimType.fromType(giftInfo.effectSaveResource?.animType)
        // SVGA, MP4 and TC need a non-empty savePath. Without one nothing animates, and the MP4
        // and TC branches return at once. Every other type falls to the icon effect, and each file
        // effect gets a 15000L timeout.
        when (type) {
            EffectAnimType.SVGA -> {
                if (!animUrl.isNullOrEmpty()) {
                    binding.giftEffectView.addEffect(
                        SvgaEffectEntity(
                            animUrl,
                            PathType.FILE,
                            dynamicEntity = giftInfo.getSVGAGiftDynamicEntity(),
                            scaleType = ImageView.ScaleType.CENTER_CROP,
                            timeoutMS = 15000L
                        )
                    )
                }
            }
            EffectAnimType.MP4 -> {
                if (animUrl.isNullOrEmpty()) {
                    return
                }
                binding.giftEffectView.addEffect(VideoEffectEntity(animUrl, timeoutMS = 15000L))
            }
            EffectAnimType.TC -> {
                if (animUrl.isNullOrEmpty()) {
                    return
                }
                binding.giftEffectView.addEffect(TcEffectSource(animUrl, newUrl = giftInfo.newResourceUrl, timeout = 15000L))
            }
            else -> {
                // Moves the gift icon, sized 80dp in pixels, between the sender's view and each
                // receiver's view, both resolved through findUserView. The effect view's location
                // and size serve as the frame.
                binding.giftEffectView.addEffect(
                    GiftIconEffect(
                        sendGiftNotify.giftInfo.iconUrl,
                        QMUIDisplayHelper.dpToPx(80),
                        sendGiftNotify.fromUid,
                        sendGiftNotify.toUidSet,
                        { uid -> findUserView(uid) },
                        { toUidSet ->
                            toUidSet.map { uid ->
                                findUserView(uid)
                            }.toSet()
                        },
                        { binding.giftEffectView.locationOf() },
                        { binding.giftEffectView.sizeOf() }
                    )
                )
            }
        }
    }

    /**
     * Only the peer uid maps to the peer avatar. Any other uid, whether the current user or an
     * unknown one, maps to the self avatar.
     */
    private fun findUserView(uid: Long): View =
        if (uid == getPeerUid()) {
            binding.layoutPeer.ivAvatar
        } else {
            binding.layoutSelf.ivAvatar
        }

    private fun showGiftSender(sendGiftNotify: GiftSuccessfulSentInfo) {
        binding.tvGiftTip.visibility = View.VISIBLE
        val tip = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_x_count, sendGiftNotify.giftInfo.name, sendGiftNotify.count)
        // The tip joins the gift name and count through common_x_count. When the sender is the
        // current user it is worded as sent by you, and otherwise as sent to you.
        val content = if (sendGiftNotify.fromUid == ProfileModule.getCurrentUid()) {
            ResourceUtils.getString(R.string.call_you_send, tip)
        } else {
            ResourceUtils.getString(R.string.call_send_you, tip)
        }
        binding.tvGiftTip.text = content
    }

    /**
     * Returns 0L while no call info is stored, and that value then flows into every lookup, the
     * report and the gift panel.
     */
    private fun getPeerUid(): Long = enterCallInfo?.peerUid ?: 0L
}
