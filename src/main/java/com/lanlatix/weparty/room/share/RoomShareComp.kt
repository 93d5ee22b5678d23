/*
 * Runs the in-room share button and the share guide attached to it. Tapping the button builds an
 * invite URL, gets a share link through the share helper and caches it, then shares it either
 * straight to the button's channel or through a share dialog. Starting the guide makes the button
 * shake, and stopping the guide cancels the shake and shows the button's guide. On entering a
 * room, the component may show an invite reward dialog and decides from the reward status whether
 * to activate the guide. It registers as a room state listener in onCreate and unregisters in
 * onDestroy, and clears the cached link whenever the room is entered or left.
 */
package com.lanlatix.weparty.room.share

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.utils.startRotationShake
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.share.ShareResultCallback
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.frame.share.getShareManager
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.module.share.data.ShareLinkSource
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.data.RoomState
import com.lanlatix.weparty.room.guide.TorvaRelShareGuide
import com.lanlatix.weparty.room.sdk.service.roomService
import guide.GuideManager
import room.listener.RoomStateListener
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import room.protocol.FlowStateInfo
import app.party.share.ShareDialogBuilder
import helper.ShareService
import app.level.log.ToastHelper

class RoomShareComp(
    lifecycleOwner: LifecycleOwner,
    private val shareBtn: RoomShareImageView,
) : BaseRoomComp(lifecycleOwner), RoomStateListener {

    override val enabled: Boolean = true

    /**
     * Every use is null-safe: if no helper is created, checkShareGuide just shows the button's
     * guide and doShare fetches no link.
     */
    private val shareViewModel: ShareService? by createLazy {
        ShareModule.createShareHelper(viewModelStoreOwner)
    }

    companion object

    private var pulseAnimator: ObjectAnimator? = null
    /**
     * Filled after the first successful link fetch and reused by later taps, so the link is
     * requested at most once per stay in a room.
     */
    private var shareUrl: String? = null
    /**
     * Shared by both share paths. Each callback dismisses the loading indicator that doShare may
     * have shown.
     */
    private var mShareListener: ShareResultCallback = object : ShareResultCallback {
        override fun onShareSuccess(ch: ShareChannel) {
            (activity as? BaseActivity)?.dismissLoading()
            LevelModule.releaseLevel()
            ToastHelper.showToastText(
                ResourceUtils.getString(R.string.common_thanks_share)
            )
        }

        override fun onShareCancel() {
            (activity as? BaseActivity)?.dismissLoading()
        }

        override fun onShareFail(ch: ShareChannel, code: Int, msg: String?) {
            (activity as? BaseActivity)?.dismissLoading()
            // 1: the target app is not installed
            if (code == 1) {
                ToastHelper.showToastText(
                    ResourceUtils.getString(
                        R.string.common_no_install, ShareModule.getChannelLink(
                            ch
                        )
                    )
                )
            }
        }
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Guide callbacks keep the shake animation and the button's guide in step: the button shakes
     * while the guide runs and shows its guide once the guide stops.
     */
    override fun initViews() {
        shareBtn.setOnClickListener { doShare() }

        val guide = TorvaRelShareGuide
        guide.attach(activity)
        guide.setOnStartListener {
            startPulseAnimation()
        }
        guide.setOnStopListener {
            cancelPulseAnimation()
            shareBtn.setGuideVisible(true)
        }
    }

    override fun onEnterRoom() {
        handleTorvaRelInvite()
        checkShareGuide()
    }

    private fun handleTorvaRelInvite() {
        // Acts only for rooms joined from this invite source, and only when the launching intent
        // marks the user as the invitee.
        if (roomService.roomStore.joinFrom != JoinRoomFrom.BIG_SUPPORT_INVITE.from) return
        val isInvitee =
            activity?.intent?.getBooleanExtra("extra_big_support_is_invitee", false) ?: false
        if (!isInvitee) return
        // A missing inviter uid falls back to 0. A zero uid, or a missing or empty reward list,
        // shows the "no available reward" toast instead of the dialog.
        val inviterUid = activity?.intent?.getLongExtra("extra_big_support_invite_uid", 0L) ?: 0L
        val rewards = activity?.intent?.getParcelableArrayListExtra<Parcelable>(
            "extra_big_support_invite_rewards"
        )
        if (inviterUid != 0L && !rewards.isNullOrEmpty()) {
            val act = activity ?: return
            // If the router returns no fragment for this path, nothing is shown.
            val dialog = Router.createFragment("/operation/torvaRelInvite/reward") as BaseDialogFragment?
            if (dialog != null) {
                val args = Bundle().apply {
                    putLong("extra_inviter_uid", inviterUid)
                    putParcelableArrayList(
                        "extra_invite_reward",
                        rewards
                    )
                }
                dialog.arguments = args
                dialog.show(act.supportFragmentManager)
            }
        } else {
            ToastHelper.showToastRes(R.string.operation_big_support_invite_no_available_reward)
        }
    }

    /**
     * Detaches the guide callbacks first, then stops any running shake, unregisters from the room
     * store, and finally releases the guide.
     */
    override fun onDestroy() {
        super.onDestroy()
        val guide = TorvaRelShareGuide
        guide.setOnStopListener(null)
        guide.setOnStartListener(null)
        cancelPulseAnimation()
        roomService.roomStore.removeStateListener(this)
        guide.release()
    }

    override fun onCreate() {
        super.onCreate()
        // Pairs with removeStateListener in onDestroy. Without it, onRoomStateChanged never fires
        // and the cached link is never reset.
        roomService.roomStore.addStateListener(this)
    }

    private fun cancelPulseAnimation() {
        pulseAnimator?.cancel()
    }

    /**
     * Returns true only when this call activated the guide, so the caller knows whether the guide
     * took over from the button's guide.
     */
    private fun tryShowTorvaRelGuide(): Boolean {
        if (TorvaRelShareGuide.isShown()) return false
        GuideManager.activeGuide("big_support_share")
        return true
    }

    private fun checkShareGuide() {
        if (TorvaRelShareGuide.isShown()) return
        // If the helper or its rewardStatus is null, the elvis branch shows the button's guide at
        // once instead of observing.
        shareViewModel?.rewardStatus?.observe(lifecycleOwner, Observer { result ->
            if (result is ApiResult.Success) {
                // A success that carries no data leaves the guide's visibility unchanged.
                val status = result.value.data ?: return@Observer
                OperationModule.setRedDotShown(status.isRewardAvailable)
                // The button's guide is hidden only when a reward is available and the guide was
                // activated now. For example, an available reward with the guide already shown
                // still leads to setGuideVisible(true).
                if (status.isRewardAvailable && tryShowTorvaRelGuide()) {
                    shareBtn.setGuideVisible(false)
                } else {
                    shareBtn.setGuideVisible(true)
                }
            } else if (result is ApiResult.Failure) {
                shareBtn.setGuideVisible(true)
            }
        }) ?: shareBtn.setGuideVisible(true)
    }

    private fun startPulseAnimation() {
        // The returned animator is kept so cancelPulseAnimation can stop it later.
        pulseAnimator = shareBtn.startRotationShake(10f, 4f, -1, 1000L, 1000L)
    }

    private fun doShare() {
        // Does nothing without an activity or a known room id.
        val act = activity ?: return
        val roomId = roomService.roomStore.roomInfo?.roomId ?: return
        val url = shareUrl
        val desc = ResourceUtils.getString(
            com.lanlatix.weparty.room.R.string.room_share_reward_desc,
            ProfileModule.getSelfUserInfo()?.name ?: ""
        )
        // A cached link skips both the loading indicator and the network request.
        if (!url.isNullOrEmpty()) {
            shareRoom(url, desc)
            return
        }
        (act as? BaseActivity)?.showLoading()
        // For example, uid 123 and room 456 give the resolved room path plus
        // extra_invite_uid_code=123&extra_invite_room_id_code=456, and share_scene is appended
        // only when the scene is non-null.
        val baseUrl = Uri.parse(Router.resolvePath("/room")).buildUpon().apply {
            appendQueryParameter("extra_invite_uid_code", AccountModule.getUid().toString())
            appendQueryParameter("extra_invite_room_id_code", roomId.toString())
            ShareLinkSource.RoomShare.scene?.let { scene ->
                appendQueryParameter("share_scene", scene.toInt().toString())
            }
        }.toString()
        shareViewModel?.getShareLink(
            act, baseUrl, ShareLinkSource.RoomShare.source, desc,
            roomService.roomStore.roomInfo?.roomCoverUrl
        )?.observe(lifecycleOwner, Observer { result ->
            (act as? BaseActivity)?.dismissLoading()
            // A failure or an empty link shows the result as a toast. Nothing is cached in that
            // case, so the next tap tries again.
            val link = (result as? ApiResult.Success)?.value
            if (!link.isNullOrEmpty()) {
                shareUrl = link
                shareRoom(link, desc)
            } else {
                ToastHelper.showResult(result)
            }
        })
    }

    private fun shareRoom(link: String, desc: String?) {
        // Returns without sharing if the room has no cover URL, even when a link is ready.
        val shareChannel = shareBtn.getCurrentChannel()
        val roomCoverUrl = roomService.roomStore.roomInfo?.roomCoverUrl ?: return
        // Shares directly only when the button has a current channel and operations are disabled.
        // The text is the description, a newline and the link. In every other case the share
        // dialog opens.
        if (shareChannel != null && !OperationModule.isOperationEnabled()) {
            val act = activity ?: return
            getShareManager().shareLink(
                act,
                shareChannel,
                (desc ?: ResourceUtils.getString(com.lanlatix.weparty.room.R.string.room_share_desc)) + "\n" + link,
                mShareListener
            )
        } else {
            // If build() returns null, no dialog is shown.
            ShareDialogBuilder()
                .setImageUrl(roomCoverUrl)
                .setText(desc ?: ResourceUtils.getString(com.lanlatix.weparty.room.R.string.room_share_desc))
                .setShareCallback(mShareListener)
                .setShareLink(link)
                .setSource(ShareLinkSource.RoomShare.source)
                .setInRoom(true)
                .build()
                ?.show(fragmentManager)
        }
    }

    override fun onRoomInfoUpdated(roomInfo: WPRoomInfo) {
        super.onRoomInfoUpdated(roomInfo)
    }

    override fun onRoomStateChanged(
        fromState: RoomState,
        toState: RoomState,
        flowStateInfo: FlowStateInfo
    ) {
        // Entering and leaving a room both drop the cached link, so a link made for one room is
        // never shared from another.
        when (toState) {
            RoomState.ROOM_IN -> resetShareUrlOnEnter(flowStateInfo.roomId)
            RoomState.ROOM_LEAVE -> resetShareUrlOnLeave()
            else -> Unit
        }
    }

    private fun resetShareUrlOnEnter(roomId: Long?) {
        shareUrl = null
    }

    private fun resetShareUrlOnLeave() {
        shareUrl = null
    }

}
