package chargenotify

import app.payment.model.UserChargeNotify
import listener.WalletListener

/** A wallet listener that handles each charge notice of the user. */
interface ChargeNotifyListener : WalletListener {
    fun handleChargeNotify(data: UserChargeNotify)

    override fun onUserChargeNotify(data: UserChargeNotify) = handleChargeNotify(data)
}
