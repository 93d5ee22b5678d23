package com.lanlatix.frame.router

import com.lanlatix.weparty.wallet.WalletActivity

class RouterInit_module_wallet : IRouterInit {
    /**
     * The wallet screen; its extras "extra_tab" (the page) and "orderId" (a third-party order to
     * look up) are read by the activity itself.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/wallet" to WalletActivity::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
