/*
 * Maps nameplate route paths to the activity and dialog classes they open, and getRoutes hands out
 * that fixed table.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.nameplate.ui.NameplateArchiveDialog
import com.lanlatix.weparty.nameplate.ui.NameplateDetailDialog
import com.lanlatix.weparty.nameplate.ui.NameplateProfileWallActivity
import com.lanlatix.weparty.nameplate.ui.NameplateRoomWallDialog

class RouterInit_module_nameplate : IRouterInit {
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/nameplate_profile_wall" to NameplateProfileWallActivity::class.java,
        "/editTitle" to NameplateProfileWallActivity::class.java,

        "/nameplate_achieve" to NameplateArchiveDialog::class.java,

        "/nameplate_detail" to NameplateDetailDialog::class.java,

        "/nameplate_room_wall" to NameplateRoomWallDialog::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
