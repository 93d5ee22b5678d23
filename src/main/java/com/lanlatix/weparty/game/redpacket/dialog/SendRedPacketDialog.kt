/*
 * Shows a bottom sheet where the user picks a coin amount and a number of recipients from two rows
 * of toggle buttons, then sends a red packet to the joined room. The option lists start from
 * defaults and are replaced when the view model delivers the server config. In right-to-left
 * layouts the lists are reversed. Each row is rebuilt from its list and keeps one binding per
 * button, so the selection handlers can toggle highlights by index. The send click reads the two
 * current selections and blocks overlapping requests. On the result it shows a toast, dismisses
 * the sheet, or opens recharge.
 */
package com.lanlatix.weparty.game.redpacket.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.DialogSendRedPacketBinding
import app.ui.binding2.RedPacketSelectBinding
import com.lanlatix.weparty.game.redpacket.viewmodel.RedPacketViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import app.redpacket.DefaultRedPacketOptions.amountOptions
import app.redpacket.DefaultRedPacketOptions.countOptions
import app.level.log.ToastHelper

class SendRedPacketDialog : BottomDialogFragment(R.layout.dialog_send_red_packet) {

    override val fgTag: String = "SendRedPacketDialog"

    private val binding by viewBinding(DialogSendRedPacketBinding::bind)

    /**
     * Parallel to the coins list: the binding at index i is the button for coins[i], and
     * onCoinsSelect relies on this.
     */
    private val coinsSelectBindings = mutableListOf<RedPacketSelectBinding>()
    private val peopleNumSelectBindings = mutableListOf<RedPacketSelectBinding>()

    private val redPacketViewModel by viewModels<RedPacketViewModel> { GameViewModelFactory() }

    private val roomAttrViewModel by createLazy {
        RoomModule.getRoomInfoProvider(requireActivity())
    }

    /**
     * Under RTL both the button rows and the selection lookups use the reversed order.
     */
    private var coins = if (ScreenUtils.isRtl()) amountOptions.reversed() else amountOptions
    private var peopleNum = if (ScreenUtils.isRtl()) countOptions.reversed() else countOptions

    /**
     * Under RTL the last index of the reversed list holds the first default option, so both
     * directions start on the same value. For example, defaults [a, b, c] reverse to [c, b, a],
     * and lastIndex 2 yields a.
     */
    private var curSelectNum = coins[if (ScreenUtils.isRtl()) coins.lastIndex else 0]
    private var curSelectPeopleNum = peopleNum[if (ScreenUtils.isRtl()) peopleNum.lastIndex else 0]

    /**
     * Used only for the history screen; sending uses the room id from RoomModule instead.
     */
    private var roomId = 0L
    /**
     * Set before a send request and cleared when its result arrives, so repeat taps while waiting
     * are ignored.
     */
    var isSending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the id at 0.
        roomId = arguments?.getLong("extra_room_id") ?: 0L
    }

    override fun initViews() {
        super.initViews()
        addCoins()
        addSendNumOfPeople()
        binding.historyButton.setOnClickListener {
            activity?.let { act ->
                Router.build(act, "/game/red_packet_history")
                    .putExtra("extra_room_id", roomId)
                    .start()
            }
        }
        binding.sendButton.setOnClickListener {
            // While this returns true, tapping send does nothing.
            if (LevelModule.isLevelEnabled()) return@setOnClickListener
            // A missing or non-numeric room id also makes the tap a no-op, before isSending is
            // touched.
            RoomModule.getRoomId()?.toLongOrNull()?.let { joinedRoomId ->
                if (isSending) return@setOnClickListener
                isSending = true
                redPacketViewModel.sendRedPacket(joinedRoomId, curSelectNum, curSelectPeopleNum).observe(viewLifecycleOwner) {
                    isSending = false
                    when (it) {
                        is ApiResult.Success -> {
                            // Only an explicit false shows the fixed closed message; a true result
                            // or a null provider falls through to the generic result toast.
                            if (roomAttrViewModel?.isRoomConfigOn(GlobalConfigType.GLOBAL_ROOM_RED_PACKET_DIALOG.value) == false) {
                                ToastHelper.showToastText(ResourceUtils.getString(R.string.game_red_packet_dialog_close))
                            } else {
                                ToastHelper.showResult(it)
                            }
                            dismiss()
                        }

                        is ApiResult.Failure -> {
                            // Insufficient currency opens recharge in addition to the failure
                            // toast, not in place of it.
                            if (it.error is CurrencyNotSufficientError) {
                                showCoinNoEnoughDialog()
                            }
                            ToastHelper.showRequestFailure(it)
                        }
                    }
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        redPacketViewModel.requestRedPacketConfig()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission replaces both lists and rebuilds both rows. The current selections are not
        // reset, so a button is highlighted only when the new list contains the value chosen
        // before.
        redPacketViewModel.observeRedPacketConfig().observe(viewLifecycleOwner) {
            coins = if (ScreenUtils.isRtl()) it.coins.reversed() else it.coins
            addCoins()
            val tempNum = (if (ScreenUtils.isRtl()) it.num.reversed() else it.num)
            peopleNum = tempNum
            addSendNumOfPeople()
        }
    }

    private fun addCoins() {
        // Clearing the bindings and views first lets this run repeatedly, as it does from
        // initViews and from each config emission.
        coinsSelectBindings.clear()
        binding.coinsContainer.removeAllViews()
        for ((i, num) in coins.withIndex()) {
            // Inflated without attaching so that addView can apply the fixed item size.
            val selBinding = RedPacketSelectBinding.inflate(layoutInflater, binding.root, false)
            selBinding.selectButton.text = num.toString()
            selBinding.selectButton.isSelected = (num == curSelectNum)
            binding.coinsContainer.addView(selBinding.root, ViewGroup.LayoutParams(itemWidth, itemHeight))
            coinsSelectBindings.add(selBinding)
            // Captures the index, not the value, so the lookup stays right only while coins
            // matches the rows built here.
            selBinding.root.setOnClickListener {
                onCoinsSelect(i)
            }
        }
    }

    private fun showCoinNoEnoughDialog() {
        activity?.let { WalletModule.showRechargeDialog(it, childFragmentManager) }
    }

    private fun addSendNumOfPeople() {
        peopleNumSelectBindings.clear()
        binding.peopleContainer.removeAllViews()
        for ((i, num) in peopleNum.withIndex()) {
            val selBinding = RedPacketSelectBinding.inflate(layoutInflater, binding.root, false)
            selBinding.selectButton.text = num.toString()
            selBinding.selectButton.isSelected = (num == curSelectPeopleNum)
            binding.peopleContainer.addView(selBinding.root, ViewGroup.LayoutParams(itemWidth, itemHeight))
            peopleNumSelectBindings.add(selBinding)
            selBinding.root.setOnClickListener {
                onPeopleNumSelect(i)
            }
        }
    }

    /**
     * Highlights only the tapped button and stores the value at the same index of coins.
     */
    private fun onCoinsSelect(currentIndex: Int) {
        coinsSelectBindings.forEachIndexed { index, _ ->
            coinsSelectBindings[index].selectButton.isSelected = (currentIndex == index)
            curSelectNum = coins[currentIndex]
        }
    }

    private fun onPeopleNumSelect(currentIndex: Int) {
        peopleNumSelectBindings.forEachIndexed { index, _ ->
            peopleNumSelectBindings[index].selectButton.isSelected = (currentIndex == index)
            curSelectPeopleNum = peopleNum[currentIndex]
        }
    }

    companion object {
        private const val SPAN_COUNT = 4
        /**
         * Computed once for the class. For example, a screen width of 1080 and dp(44f) of 132 give
         * (1080 - 132) / 4 = 237 per button, so four buttons span the width less that margin.
         */
        private val itemWidth = (ScreenUtils.screenWidth() - ScreenUtils.dp(44f)) / SPAN_COUNT
        private val itemHeight = ScreenUtils.dp(32f)
    }
}
