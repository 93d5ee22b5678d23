/*
 * Maps three friend paths to their classes; getRoutes returns that map unchanged on each call.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.friend.apply.FriendRequestActivity
import com.lanlatix.weparty.friend.fragment.AddFriendDialog
import com.lanlatix.weparty.friend.fragment.FriendListFragment

class RouterInit_module_friend : IRouterInit {
    /**
     * Keys use underscores, as in "/friend_list", and match only when spelled exactly.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/friend_list" to FriendListFragment::class.java,
        "/add_friend" to AddFriendDialog::class.java,
        "/friend_request" to FriendRequestActivity::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
