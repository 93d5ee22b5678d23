package com.lanlatix.frame.router

import com.lanlatix.weparty.wallet.GoogleWalletActivity
import com.lanlatix.weparty.wallet.WalletActivity
import com.lanlatix.weparty.wallet.orderhistory.OrderHistoryActivity

class RouterInit_module_wallet : IRouterInit {
    /**
     * The wallet screen, its order history ("/order_history", its extra "/extra_lucky_coin" read by its binder) and the store's recharge list ("/google_wallet"); the wallet's extras "extra_tab" (the page) and "orderId" (a third-party order to
     * look up) are read by the activity itself.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/wallet" to WalletActivity::class.java,
        "/google_wallet" to GoogleWalletActivity::class.java,
        "/order_history" to OrderHistoryActivity::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
