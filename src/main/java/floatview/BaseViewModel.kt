package floatview

import app.selectable.TypedItem
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.module.wallet.WalletModule

/**
 * Makes the float view of a float item through the module that owns the item's type, or null for
 * a type no module shows.
 */
class BaseViewModel {
    fun createFloatView(item: TypedItem): BaseFloatView? = when (item.type) {
        "purchase_coin_notify" -> WalletModule.createFloatView(item)
        else -> null
    }
}
