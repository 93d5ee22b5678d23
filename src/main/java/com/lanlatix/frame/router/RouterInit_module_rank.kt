/*
 * Maps "/rank" and "/rankReward" to their activity classes and exposes this two-entry table
 * through getRoutes.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.rank.RankActivity
import com.lanlatix.weparty.rank.RankRewardActivity

class RouterInit_module_rank : IRouterInit {
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/rank" to RankActivity::class.java,

        "/rankReward" to RankRewardActivity::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
