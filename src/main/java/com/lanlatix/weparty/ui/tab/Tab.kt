/*
 * Describes one home tab: its type, icon, selected-state asset and fragment factory.
 */
package com.lanlatix.weparty.ui.tab

import android.graphics.drawable.Drawable
import com.lanlatix.weparty.commonui.BaseFragment

data class Tab(
    val type: HomeTab,
    var icon: Drawable?,
    var defaultSelectAsset: String?,
    val fragmentBuilder: () -> BaseFragment,
)
