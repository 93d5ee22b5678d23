/*
 * Click handler that reports taking off this item's nameplate to the layout's callback.
 */
package com.lanlatix.weparty.nameplate

import android.view.View
import com.lanlatix.weparty.nameplate.viewbinder.NameplateItem
import com.lanlatix.weparty.nameplate.viewbinder.ShowNamePlate

class NameplateTakeOffListener(
    private val layout: NameplateDragFlowLayout,
    private val item: NameplateItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The item must be a ShowNamePlate, or the cast throws.
        layout.callback?.onNameplateTakeOff((item as ShowNamePlate).nameplate)
    }
}
