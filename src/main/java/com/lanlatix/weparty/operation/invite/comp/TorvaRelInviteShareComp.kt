/*
 * Runs the invite share panel: it shows share channels in a horizontal list, dims or enables them
 * from room and package state, and on a tap either copies the invite text or sends it through a
 * share channel. onCreate registers the list, then loads the room id and items, then observes the
 * view model; room info and shareDataEvent both trigger refresh. Without a valid cached
 * InviteInfo, a tap first widens the profile card, waits briefly, and requests a share link built
 * from that view. It then restores the card and shares. refreshEvent clears the cache, so the next
 * tap fetches a new link.
 */
package com.lanlatix.weparty.operation.invite.comp

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ChatMessageBinding
import app.binding.ShareBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.share.ShareResultCallback
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.frame.share.shareManager
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R as AppR
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.operation.R
import com.lanlatix.weparty.operation.invite.stat.TorvaRelEvent
import com.lanlatix.weparty.operation.invite.viewmodel.TorvaRelInviteViewModel
import com.lanlatix.weparty.operation.invite.viewmodel.InviteInfo
import app.ui.decor.EdgeSpacingDecoration
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import app.share.adapter.ShareChannelBinder
import app.torvarel.model.ShareItemData
import app.level.log.ToastHelper

/**
 * 大神加持邀请分享组件
 * 负责渠道分享、复制链接
 */
class TorvaRelInviteShareComp(
    lifecycleOwner: LifecycleOwner,
    private val binding: ShareBinding,
    val invitationBinding: ChatMessageBinding
) : ViewComponent(lifecycleOwner), ShareChannelBinder.ShareItemClickListener {

    companion object {
        /**
         * Wide ratio applied to clProfile only while the share link is being generated.
         */
        private const val SHARING_H_RATIO = "600:315"
        /**
         * Ratio restored on clProfile once the link request returns, whatever its result.
         */
        private const val SHARING_V_RATIO = "5:4"
        /**
         * Milliseconds between applying the wide ratio and requesting the link.
         */
        private const val SHARE_DELAY_TIME = 50L
    }

    private val viewModel by viewModels<TorvaRelInviteViewModel>()
    /**
     * Zero means no room is known; every check treats values of 0 or below as no room created.
     */
    private var roomId = 0L
    /**
     * Cached invite data: null until a link request succeeds, and reset to null by refreshEvent.
     */
    private var inviteInfo: InviteInfo? = null

    private val roomAttrViewModel by createLazy { RoomModule.getRoomInfoProvider(viewModelStoreOwner) }
    private val shareViewModel by createLazy { ShareModule.createShareHelper(requireHostActivity()) }
    private val shareAdapter by createLazy { MultiTypeAdapter() }

    /**
     * The same three instances are handed to the adapter and later mutated by refresh. The middle
     * entry has no channel and its second flag set, matching the copy-link path in onItemClick.
     */
    private val shareChannels = listOf(
        ShareItemData(ShareChannel.WHATSAPP, false, false),
        ShareItemData(null, true, false),
        ShareItemData(ShareChannel.SYSTEM, false, false)
    )

    /**
     * Every callback closes the loading dialog opened in shareInvite and reports a SHARE event
     * with its result.
     */
    private val shareListener = object : ShareResultCallback {
        override fun onShareSuccess(channel: ShareChannel) {
            (hostActivity as? BaseActivity)?.dismissLoading()
            shareViewModel?.onShareSuccess(channel)
            ToastHelper.showToastText(ResourceUtils.getString(AppR.string.common_thanks_share))
            TorvaRelEvent(TorvaRelEvent.Action.SHARE).apply {
                resultParam.set(TorvaRelEvent.SHARE_RESULT.SUCCESS)
            }.reportNow()
        }

        override fun onShareCancel() {
            (hostActivity as? BaseActivity)?.dismissLoading()
            TorvaRelEvent(TorvaRelEvent.Action.SHARE).apply {
                resultParam.set(TorvaRelEvent.SHARE_RESULT.CANCEL)
            }.reportNow()
        }

        override fun onShareFail(channel: ShareChannel, code: Int, message: String?) {
            (hostActivity as? BaseActivity)?.dismissLoading()
            // Only failure code 1 gets a toast naming the channel link from ShareModule; every
            // failure reports its code.
            if (code == 1) {
                ToastHelper.showToastText(
                    ResourceUtils.getString(AppR.string.common_no_install, ShareModule.getChannelLink(channel))
                )
            }
            TorvaRelEvent(TorvaRelEvent.Action.SHARE).apply {
                resultParam.set(TorvaRelEvent.SHARE_RESULT.FAIL)
                codeParam.set(code)
            }.reportNow()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The binder must be registered before loadData hands ShareItemData items to the adapter.
        setupRecyclerView()
        loadData()
        observeViewModel()
    }

    // ---- ShareItemClickListener ----

    override fun onItemClick(channel: ShareChannel?, isCopyLink: Boolean) {
        clickShare(channel, isCopyLink)
    }

    private fun clickShare(channel: ShareChannel?, isCopyLink: Boolean) {
        // Guards run in order: room, then view model state, then packages. A null state returns
        // silently with no toast.
        if (roomId <= 0L) {
            ToastHelper.showToastRes(R.string.operation_big_support_invite_room_not_created)
            return
        }
        val currentState = viewModel.currentState ?: return
        if (currentState.availablePackages <= 0) {
            ToastHelper.showToastRes(R.string.operation_big_support_invite_no_available_package)
            return
        }
        // A valid cache shares at once, with no loading dialog or layout change.
        if (isInviteInfoValid(inviteInfo)) {
            shareInvite(channel, isCopyLink)
        } else {
            (hostActivity as? BaseActivity)?.showLoading()
            // 切换为分享图比例后再生成分享链接，完成后恢复
            invitationBinding.clProfile.apply {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = SHARING_H_RATIO
                }
            }
            invitationBinding.vProfileView.hideAvatarFrame()
            // The link request is posted on clProfile after the ratio change, and its result is
            // observed for this component's lifecycle.
            invitationBinding.clProfile.postDelayed({
                viewModel.getShareLink(
                    invitationBinding.vProfileView,
                    ProfileModule.getCurrentUid(),
                    roomId
                ).observe(this) { result ->
                    invitationBinding.vProfileView.playAvatarFrame()
                    // The avatar frame and tall ratio come back before the result is checked, so a
                    // failure also leaves the card restored.
                    invitationBinding.clProfile.apply {
                        updateLayoutParams<ConstraintLayout.LayoutParams> {
                            dimensionRatio = SHARING_V_RATIO
                        }
                    }
                    (hostActivity as? BaseActivity)?.dismissLoading()
                    // On success the data is cached, so later taps skip the fetch until
                    // refreshEvent clears it.
                    if (result is ApiResult.Success) {
                        inviteInfo = result.data
                        shareInvite(channel, isCopyLink)
                    } else {
                        ToastHelper.showResult(result)
                    }
                }
            }, SHARE_DELAY_TIME)
        }
    }

    // ---- 内部方法 ----

    private fun loadData() {
        // If the provider is null, roomId stays 0 and refresh is not called from here. A failed
        // result still calls refresh, which then dims the buttons.
        roomAttrViewModel?.getMyRoomInfo()?.observe(this) {
            if (it is ApiResult.Success) {
                roomId = it.data.roomId
            }
            refresh()
        }
        // Items are shown right away, before room info arrives.
        shareAdapter.setItems(shareChannels)
        shareAdapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        shareAdapter.register<ShareItemData>(
            ShareChannelBinder(ScreenUtils.getSpanCount(), this)
        )
        binding.rvShare.adapter = shareAdapter
        binding.rvShare.layoutManager = LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false)
        binding.rvShare.addItemDecoration(
            EdgeSpacingDecoration(0f, 7.5f, 7.5f)
        )
    }

    private fun observeViewModel() {
        viewModel.shareDataEvent.observe(this) { refresh() }
        // Clearing the cache forces a new link to be generated on the next tap.
        viewModel.refreshEvent.observe(this) { inviteInfo = null }
    }

    private fun refresh() {
        val canShare = canShare()
        // Half opacity marks the panel as unable to share.
        binding.ivShareTop.alpha = if (canShare) 1f else 0.5f
        // 更新渠道按钮可用状态
        shareChannels.forEach { it.shareEnable = canShare }
        // A full rebind is used because the flag of every item may have changed.
        shareAdapter.notifyDataSetChanged()
    }

    private fun canShare(): Boolean {
        if (roomId <= 0L) return false
        val state = viewModel.currentState ?: return false
        // This is stricter than clickShare, which repeats only the room and package checks, so the
        // enabled flag alone does not decide whether a tap proceeds.
        return state.inviteInfo.link != null &&
            viewModel.inviteCode != null &&
            viewModel.inviteUids != null &&
            state.availablePackages > 0
    }

    private fun isInviteInfoValid(inviteInfo: InviteInfo?): Boolean {
        // text may not be null or empty; inviteCode and url must not be empty.
        return inviteInfo != null
            && !inviteInfo.text.isNullOrEmpty()
            && inviteInfo.inviteCode.isNotEmpty()
            && inviteInfo.url.isNotEmpty()
    }

    @Suppress("NestedBlockDepth")
    private fun shareInvite(channel: ShareChannel?, isCopyLink: Boolean) {
        val activity = hostActivity ?: return
        val info = inviteInfo
        // Validity is checked again because this also runs from the async link observer.
        if (info != null && isInviteInfoValid(info)) {
            if (isCopyLink) {
                // The toast appears only when ClipboardUtil.copy returns true.
                if (ClipboardUtil.copy(info.text, info.text)) {
                    ToastHelper.showToastRes(AppR.string.share_copy_success)
                }
            } else if (channel != null) {
                (activity as? BaseActivity)?.showLoading()
                // Shares url with a body of link and text joined by a newline. A tap with a null
                // channel and no copy flag does nothing.
                shareManager().share(
                    activity,
                    channel,
                    info.url,
                    "${info.link}\n${info.text}",
                    shareListener
                )
            }
        } else {
            // Reached when the cached or freshly returned data fails the validity check.
            ToastHelper.showToastRes(R.string.operation_big_support_invite_get_link_fail)
        }
    }
}
