/*
 * Shows who sent the red packet passed in the arguments and, on a tap of the open button, asks the
 * shared red packet view model to grab it. On success it marks the packet opened, routes to the
 * grab result page with the packet, the grab reply and the room id, and closes. On failure it
 * shows a toast and stays open. When the fragment is destroyed it tells the view model whether it
 * closed after an open or without one. A configuration change is not reported as a close.
 */
package com.lanlatix.weparty.game.redpacket.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.DialogGrabRedPacketBinding
import com.lanlatix.weparty.game.redpacket.viewmodel.RedPacketViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.game.data.GrabDialogDismissResult
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import platform.ApiResult

/**
 * "/game/grab_red_packet": the red packet of "extra_red_packet_info" in the room of "extra_room_id";
 * opening it grabs a share and shows the grab result page.
 */
class GrabRedPacketDialog : BaseDialogFragment(R.layout.dialog_grab_red_packet) {

    private val binding by viewBinding(DialogGrabRedPacketBinding::bind)

    /** The room page's red packet view model (its RedPacketComp's), which hears how the dialog closed. */
    private val redPacketViewModel by viewModels<RedPacketViewModel>({ parentFragment ?: requireActivity() }) { GameViewModelFactory() }

    /**
     * Read from the arguments on each access. A missing or differently typed parcelable gives
     * null; then initViews binds nothing and onDestroy reports nothing.
     */
    private val redPacketInfo get() = arguments?.getParcelable<Parcelable>("extra_red_packet_info") as? RedPacketInfo

    /**
     * 0L when the arguments are missing or lack the key.
     */
    private val roomId get() = arguments?.getLong("extra_room_id") ?: 0L

    /**
     * Set only after a successful grab. onDestroy reads it to report Opened instead of Closed.
     */
    private var opened = false

    override fun initViews() {
        super.initViews()
        val info = redPacketInfo ?: return
        binding.avatarView.setImageUrl(info.senderAvatar)
        binding.tvFrom.text = getString(R.string.game_red_packet_from, info.senderName)
        binding.openButton.setOnClickListener {
            // Disabled while the request is pending so that repeated taps start no second grab.
            // Any reply, success or failure, enables it again.
            binding.openButton.isEnabled = false
            // Observed with the view's lifecycle owner, so a reply that arrives after the view is
            // gone is not delivered here.
            redPacketViewModel.grabRedPacket(info.redPacketId, roomId).observe(viewLifecycleOwner) { result ->
                binding.openButton.isEnabled = true
                when (result) {
                    is ApiResult.Success -> {
                        opened = true
                        // The packet handed to the result page carries isMeOpen = true.
                        info.isMeOpen = true
                        // Routing needs an activity. If the fragment is detached, the result page
                        // is skipped but the dialog still closes.
                        activity?.let { act ->
                            Router.build(act, "/game/grab_result")
                                .putExtra("extra_red_packet_info", info)
                                .putExtra("extra_red_packet_grab_info", result.value)
                                .putExtra("extra_room_id", roomId)
                                .start()
                        }
                        // The loss-tolerant dismiss is used because the reply can arrive after the
                        // instance state was saved.
                        dismissAllowingStateLoss()
                    }
                    is ApiResult.Failure -> ToastHelper.showRequestFailure(result)
                }
            }
        }
    }

    override fun onDestroy() {
        // Skipped during a configuration change, where the dialog is recreated rather than closed.
        redPacketInfo?.takeIf { activity?.isChangingConfigurations != true }?.let {
            redPacketViewModel.onGrabDialogDismissed(it.redPacketId, if (opened) GrabDialogDismissResult.Opened else GrabDialogDismissResult.Closed)
        }
        super.onDestroy()
    }
}
