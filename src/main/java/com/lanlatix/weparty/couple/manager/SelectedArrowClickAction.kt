/*
 * Toggles the confirm dialog's selected arrow on each click. The view's tag holds the checked
 * state that RechargeTipConfirmAction reads.
 */
package com.lanlatix.weparty.couple.manager

import android.view.View
import binding.CoupleConfirmDialogBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible

internal class SelectedArrowClickAction(private val binding: CoupleConfirmDialogBinding) : (View) -> Unit {

    override fun invoke(it: View) {
        // An unset tag counts as unchecked, so the first click shows the arrow and sets the tag to
        // true.
        if (binding.selectedArrowIv.tag == true) {
            binding.selectedArrowIv.setGone()
            binding.selectedArrowIv.tag = false
        } else {
            binding.selectedArrowIv.setVisible()
            binding.selectedArrowIv.tag = true
        }
    }

}
