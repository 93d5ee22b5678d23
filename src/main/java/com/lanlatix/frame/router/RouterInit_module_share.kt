/*
 * Maps the two "/share/" paths to ShareToFriendsDialog and BottomShareDialog, and getRoutes
 * returns that map.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.share.ui.BottomShareDialog
import com.lanlatix.weparty.share.ui.ShareToFriendsDialog

class RouterInit_module_share : IRouterInit {
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/share/share_to_friends" to ShareToFriendsDialog::class.java,

        "/share/bottom_share" to BottomShareDialog::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
