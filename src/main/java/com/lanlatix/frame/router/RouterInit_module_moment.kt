/*
 * Maps moment paths to their classes in one map, built at construction, that getRoutes returns on
 * every call.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.moment.usermoment.MomentFragment
import com.lanlatix.weparty.moment.usermoment.detail.MomentDetailActivity
import com.lanlatix.weparty.moment.usermoment.like.MomentLikeListActivity
import com.lanlatix.weparty.moment.usermoment.msg.MomentMessageListActivity
import com.lanlatix.weparty.moment.usermoment.personal.MomentPersonalActivity

class RouterInit_module_moment : IRouterInit {
    /**
     * Most keys sit under "/moment/", but the detail screen is keyed "/moment_detail" with an
     * underscore, so an exact lookup of "/moment/detail" returns null.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/moment/home" to MomentFragment::class.java,
        "/moment/moment_personal" to MomentPersonalActivity::class.java,
        "/moment_detail" to MomentDetailActivity::class.java,

        "/moment/like_user" to MomentLikeListActivity::class.java,
        "/moment/moment_msg" to MomentMessageListActivity::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
