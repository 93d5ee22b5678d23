/*
 * Shows a centered dialog announcing free coins described by notify. Pressing Go asks the room
 * provider for the user's own room. The dialog then does one of three things: it opens the
 * notice's jump URL in the room screen already on top, it enters that room carrying the URL, or it
 * goes to room creation when no room exists.
 */
package com.lanlatix.weparty.operation.freecoins

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.operation.R
import com.lanlatix.weparty.operation.data.DailyChargeAddFreeCoinNotify
import com.lanlatix.weparty.room.data.RoomNoExistError
import com.lanlatix.weparty.util.UrlOpener
import app.binding.DialogSendFreeCoinsBinding
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import app.room.api.RoomInfoProvider

class SendFreeCoinsDialog : BaseDialogFragment(R.layout.dialog_send_free_coins) {

    /**
     * Set by injection from the arguments or assigned directly; every read uses a safe call, so a
     * null notify passes a null jump URL on instead of crashing.
     */
    var notify: DailyChargeAddFreeCoinNotify? = null

    private val binding by viewBinding(DialogSendFreeCoinsBinding::bind)
    /**
     * Created lazily from the hosting activity on first use; a null provider makes the Go button
     * do nothing.
     */
    private val roomAttrViewModel: RoomInfoProvider? by createLazy {
        RoomModule.getRoomInfoProvider(requireActivity())
    }

    override fun initViews() {
        super.initViews()
        binding.apply {
            btnGo.setOnClickListener { onGoClick() }
            ivIcon.setImageUrl(notify?.freeCoinUrl)
            tvLuckyCoins.text =
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_lucky_coins, notify?.freeCoins.toString())
            tvText.text = notify?.text
            tvCongratulations.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_congratulations)
        }
    }

    private fun onGoClick() {
        // Observed with the view lifecycle owner; states other than Success and Failure are
        // ignored, so the dialog waits for a final result.
        roomAttrViewModel?.getMyRoomInfo(false)?.observe(viewLifecycleOwner, {
            when (it) {
                is ApiResult.Success -> {
                    activity?.let { activity ->
                        if (AppUtil.getTopActivityName() == Router.getRoute("/room")?.name) {
                            UrlOpener.openUrl(activity, notify?.jumpUrl)
                        } else {
                            Router.navigate(
                                activity, "/room"
                            )
                                .withParcelable(
                                    "extra_enter_room_info", EnterRoomInfo(
                                        it.value.roomId,
                                        JoinRoomFrom.HOME_TAB.from
                                    )
                                )
                                .withString("extra_open_game", notify?.jumpUrl)
                                .navigate()
                        }
                        // Reached only while an activity is attached; without one the dialog stays
                        // open.
                        dismiss()
                    }
                }

                is ApiResult.Failure -> {
                    // Only a missing room leads to room creation; any other failure leaves the
                    // dialog open.
                    if (it.error is RoomNoExistError) {
                        activity?.let { activity ->
                            Router.navigate(activity, "/room_create")
                                .withString("extra_open_game", notify?.jumpUrl)
                                .navigate()
                        }
                        dismiss()
                    }
                }

                else -> {}
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the dialog to router injection, which SendFreeCoinsDialog_IBinder implements by
        // reading notify from the arguments.
        Router.inject(this)
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // Fixed 303 dp width with content height; the transparent background lets the layout's own
        // background show, centered over a 0.7 dim.
        window.setLayout(ScreenUtils.dp(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply {
            gravity = Gravity.CENTER
            dimAmount = 0.7F
        }
    }
}
