package com.lanlatix.frame.router

import com.lanlatix.weparty.backpack.BackpackActivity
import com.lanlatix.weparty.backpack.dialog.CustomIdOperationDialog

class RouterInit_module_backpack : IRouterInit {
    /**
     * The backpack screen, which the me page, the room's play center, the profile's goods and the
     * decoration page open; its extras "extra_index" (the page) and "extra_type" are read by its
     * binder. A custom id item of the backpack is used or sent in "/custom_id_op_dialog".
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/backpack" to BackpackActivity::class.java,
        "/custom_id_op_dialog" to CustomIdOperationDialog::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
