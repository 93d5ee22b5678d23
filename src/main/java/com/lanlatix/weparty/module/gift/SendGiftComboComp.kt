package com.lanlatix.weparty.module.gift

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import platform.ApiResult as Rlt
import gift.send.GiftSender as SendGiftComboModel
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.module.gift.view.SendGiftComboListener
import com.lanlatix.weparty.module.gift.view.SendGiftComboView
import com.lanlatix.weparty.module.gift.data.GiftTodayDiamondConsumeLimitedError
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import app.level.log.ToastHelper
import viewmodel.IGiftViewModel
import app.gift.notify.SendGiftParam

/**
 * Component for handling gift combo functionality
 * Responsible for managing combo display and interaction
 */
class SendGiftComboComp(
    lifecycleOwner: LifecycleOwner,
    private val comboView: SendGiftComboView
) : ViewComponent(lifecycleOwner), SendGiftComboListener {

    // ViewModel for handling gift combo state and actions
    private val giftViewModel: IGiftViewModel? by lazy { GiftModule.getGiftViewModel(getViewModelStoreOwner()) }

    val comboCreator: SendGiftComboModel by lazy { SendGiftComboModel() }

    // Cache the last sendingParam and the startTime
    private var lastCombo: Pair<Long, SendGiftParam>? = null

    override fun onCreate() {
        super.onCreate()
        initViews()
        bindListener()
        observeViewModels()
    }

    /**
     * Shows the combo view for the given param
     * @param duration How long the combo view stays, in milliseconds
     */
    fun showCombo(param: SendGiftParam, duration: Long = 3000L) {
        // Only the first param is bound while the model holds a request id, so later taps keep
        // counting on the same combo.
        if (!comboCreator.hasRequestId()) {
            comboCreator.bindParam(param)
        }
        // The displayed number is count times combo, e.g. 2 gifts at combo 5 shows 10.
        comboView.show(param.count * param.combo, duration)
    }

    /**
     * Display recharge dialog
     */
    fun showRechargeDialog() {
        getHostActivity()?.let {
            WalletModule.showRechargeDialog(it, it.supportFragmentManager)
        }
    }

    /**
     * Dismiss combo view
     */
    fun dismissComboView() {
        comboView.onComboFinished()
    }

    private fun initViews() {

    }

    /**
     * Bind listeners to combo view
     */
    private fun bindListener() {
        // Set gift interaction listener
        comboView.setOnSendGiftComboListener(this)
    }

    /**
     * Observe changes in the gift view model to update UI
     */
    fun observeViewModels() {
        giftViewModel?.apply {
            // Observe sending status to show/hide combo view
            sendingState().observe(getViewLifecycleOwner()) { sending ->
                if (sending) {
                    // When request send, dismiss combo view
                    comboView.onComboFinished()
                } else {
                    // After the gift message is sent, restart the counter.
                    lastCombo?.let {
                        // elapsedRealtime is monotonic, so a wall-clock change cannot stretch or
                        // cut the combo window.
                        val delta = SystemClock.elapsedRealtime() - it.first
                        if (delta < 3000L) {
                            // Resumes the combo for only what is left of the 3000 ms window. For
                            // example, a param cached at 10000 ms with sending ending at 11200 ms
                            // gives a delta of 1200, so the view shows for 1800 ms. At 3000 ms or
                            // more nothing is shown.
                            showCombo(it.second, 3000L - delta)
                        }
                    }
                }
            }

            // Used to cache the gift data sent each time, so that the counting can be continued after the message is sent.
            comboParam().observe(getViewLifecycleOwner()) {
                // Stores the time with the param so the remaining window can be worked out when
                // sending ends.
                lastCombo = SystemClock.elapsedRealtime() to it
            }

            comboResult().observe(getViewLifecycleOwner()) {
                when (it.res) {
                    is Rlt.Success -> {
                        // Show combo view
                        if (sendingState().value == false && it.gift?.canCombo() == true) {
                            showCombo(it)
                        }
                    }

                    is Rlt.Failure -> {
                        // Results that arrive while a send is in flight are ignored.
                        if (sendingState().value == false) {
                            ToastHelper.showFailureResult(it.res)
                            when (val error = (it.res as Rlt.Failure).error) {
                                is CurrencyNotSufficientError, is GiftTodayDiamondConsumeLimitedError -> {
                                    // Both errors end the combo, but only a currency shortage
                                    // opens the recharge dialog.
                                    dismissComboView()
                                    if (error is CurrencyNotSufficientError) {
                                        showRechargeDialog()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Count action of combo view
     */
    override fun onCombo() {
        comboCreator.nextComboCount()
        val param = comboCreator.applyState()
        // A null state sends nothing.
        if (param != null) {
            giftViewModel?.sendGift(param)
        }
    }

    /**
     * Hide action of combo view
     */
    override fun onComboHide() {
        comboCreator.reset()
    }
}
