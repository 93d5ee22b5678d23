/*
 * Maps the user penalty screen and its confirm dialog, both under "/super_admin/user_penalty", to
 * their classes and returns them through getRoutes.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.superadmin.userpenalty.UserPenaltyActivity
import com.lanlatix.weparty.superadmin.userpenalty.dialog.PenalizeConfirmDialog

class RouterInit_module_superadmin : IRouterInit {
    @JvmField
    val routes: Map<String, Class<*>> = hashMapOf(

        "/super_admin/user_penalty/confirm_dialog" to PenalizeConfirmDialog::class.java,

        "/super_admin/user_penalty" to UserPenaltyActivity::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routes
}
