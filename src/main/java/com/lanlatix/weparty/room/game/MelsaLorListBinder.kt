/*
 * Binds an already inflated view to MelsaLorListBinding, which is imported here under a
 * fragment-style alias name.
 */
package com.lanlatix.weparty.room.game

import android.view.View
import app.room.binding.MelsaLorListBinding as FragmentMelsaLorCenterPanelBinding

private object MelsaLorListBinder : Function1<View, FragmentMelsaLorCenterPanelBinding> {
    override fun invoke(view: View): FragmentMelsaLorCenterPanelBinding = FragmentMelsaLorCenterPanelBinding.bind(view)
}
