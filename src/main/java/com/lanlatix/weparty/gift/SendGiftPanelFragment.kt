/*
 * Puts a GiftPageFragment in the gift_panel_fcv container, keeps the gift view model's picked
 * gift, receivers and count in fields, and sends them when the send button is tapped. The send
 * result comes back later through the view model's send param, not from the tap itself. A failure
 * shows a toast. A success is passed back to the view model with notifyGiftSend, and the coin
 * label is asked for again.
 */
package com.lanlatix.weparty.gift

import binding.GiftPanelBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.Currency
import app.gift.notify.SendGiftParam
import app.level.log.ToastHelper
import platform.ApiResult

/**
 * The gift panel's sending part ("/gift/send_panel", inside the room's and the single gift panel):
 * the gift page, the user's coins and the send button, which sends the picked gift, the picked
 * count of it, to the users the panel picked.
 */
class SendGiftPanelFragment : BaseFragment(R.layout.fragment_send_gift_panel) {

    private val binding: GiftPanelBinding by viewBinding(GiftPanelBinding::bind)

    private val giftViewModel by lazy { GiftModule.observeGiftState(requireActivity()) }

    private var gift: GiftInfo? = null
    private var uids: Set<Long> = emptySet()
    private var count = 1

    override fun initViews() {
        // The page is added only when the container has none, so a child fragment restored with
        // this one is kept instead of being replaced; commitNow adds it at once.
        if (childFragmentManager.findFragmentById(R.id.gift_panel_fcv) == null) {
            childFragmentManager.beginTransaction().replace(R.id.gift_panel_fcv, GiftPageFragment()).commitNow()
        }
        binding.bottomOperateLayout.selectCount.text = count.toString()
        binding.bottomOperateLayout.sendBtn.setOnClickListener { send() }
        showCoins()
    }

    override fun observeViewModel() {
        // When there is no gift view model, nothing is observed, and send() also does nothing
        // because its call is made with ?.
        val vm = giftViewModel ?: return
        vm.getSelectedGift().observe(viewLifecycleOwner) { gift = it }
        vm.getUidSet().observe(viewLifecycleOwner) { uids = it }
        vm.getCount().observe(viewLifecycleOwner) {
            count = it
            binding.bottomOperateLayout.selectCount.text = it.toString()
        }
        vm.getSendParam().observe(viewLifecycleOwner) { param -> onSent(param) }
    }

    private fun send() {
        val selected = gift ?: return
        // A tap with no gift or no receivers picked does nothing and shows no message.
        if (uids.isEmpty()) return
        giftViewModel?.sendGift(uids, selected, count, 0, false)
    }

    private fun onSent(param: SendGiftParam) {
        val result = param.res
        // A failed send stops here, so the coin label keeps its old value and the view model is
        // not told.
        if (result is ApiResult.Failure) {
            ToastHelper.showRequestFailure(result)
            return
        }
        giftViewModel?.notifyGiftSend(param)
        showCoins()
    }

    /** The coins the wallet holds, asked again after each send. */
    private fun showCoins() {
        // The query runs in the view lifecycle's scope, and the view check skips the label when
        // the view is gone by the time the balance returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val coins = WalletModule.queryBalance(Currency.Coin)
            if (coins is ApiResult.Success && view != null) binding.bottomOperateLayout.goldCount.text = coins.value.toString()
        }
    }
}
