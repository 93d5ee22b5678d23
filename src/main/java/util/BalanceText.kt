package util

import android.widget.TextView
import androidx.core.view.isVisible
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.wallet.data.Currency

/**
 * Shows a record's [balance] after it, in [currency]'s words; a record with no balance before
 * ([balanceExtra]) nor after it (both 0, as a server that keeps none sends) hides the line.
 */
fun TextView.showBalance(balance: Long, balanceExtra: Long, currency: Currency) {
    isVisible = balance != 0L || balanceExtra != 0L
    text = context.getString(
        when (currency) {
            Currency.Coin -> R.string.wallet_coin_balance
            Currency.Diamond -> R.string.wallet_diamond_balance
            Currency.GameCoins -> R.string.wallet_game_coins_balance
            Currency.LuckyCoins -> R.string.wallet_lucky_coins_balance
        }, balance.toString()
    )
}
