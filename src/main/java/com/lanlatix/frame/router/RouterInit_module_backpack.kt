package com.lanlatix.frame.router

import com.lanlatix.weparty.backpack.BackpackActivity
import com.lanlatix.weparty.backpack.dialog.CustomIdOperationDialog
import com.lanlatix.weparty.backpack.dialog.LetterIdOperationDialog
import com.lanlatix.weparty.backpack.dialog.ReceiveGiftGoodIdDialog
import com.lanlatix.weparty.backpack.dialog.SendPackageGoodDialog
import com.lanlatix.weparty.backpack.dialog.SendPackageItemConfirmDialog

class RouterInit_module_backpack : IRouterInit {
    /**
     * The backpack screen, which the me page, the room's play center, the profile's goods and the
     * decoration page open; its extras "extra_index" (the page) and "extra_type" are read by its
     * binder. A custom id item of the backpack is used or sent in "/custom_id_op_dialog", any other
     * item sent in "/send_package_good", both confirmed in "/send_package_item_confirm_dialog"; a
     * letter ID item is used in "/letter_id_operation_dialog", and a good id another user gave is
     * received or rejected in "/receive_gift_good_id_dialog".
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/backpack" to BackpackActivity::class.java,
        "/custom_id_op_dialog" to CustomIdOperationDialog::class.java,
        "/send_package_good" to SendPackageGoodDialog::class.java,
        "/send_package_item_confirm_dialog" to SendPackageItemConfirmDialog::class.java,
        "/letter_id_operation_dialog" to LetterIdOperationDialog::class.java,
        "/receive_gift_good_id_dialog" to ReceiveGiftGoodIdDialog::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
