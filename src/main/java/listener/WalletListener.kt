package listener

import app.payment.model.UserChargeNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.wallet.data.Currency

/** Told by the wallet manager when balances change or a charge of the user arrives. */
interface WalletListener : BaseListener {
    /** [changed] holds each currency of the update with its new balance. */
    fun onCurrencyChanged(changed: Map<Currency, Long>) {}

    fun onUserChargeNotify(data: UserChargeNotify) {}
}

/** The wallet manager's listener under the name its interface uses. */
typealias IWalletListener = WalletListener
