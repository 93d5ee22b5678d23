/*
 * On confirm, passes the arrow view's tag to the callback. The callback gets true or false as
 * stored, or null if the tag is unset or not a Boolean.
 */
package com.lanlatix.weparty.couple.manager

import binding.CoupleConfirmDialogBinding

internal class RechargeTipConfirmAction(private val binding: CoupleConfirmDialogBinding, private val callback: (Boolean?) -> Unit) : () -> Unit {

    override fun invoke() {
        val selected = binding.selectedArrowIv.tag as? Boolean?
        callback.invoke(selected)
    }

}
