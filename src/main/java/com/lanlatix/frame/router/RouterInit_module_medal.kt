/*
 * Maps medal paths, from "/medal" through nested ones like "/medal/detail", to their classes in a
 * map that getRoutes returns unchanged.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.medal.ui.activity.MedalActivity
import com.lanlatix.weparty.medal.ui.dialog.MedalAchieveDialog
import com.lanlatix.weparty.medal.ui.dialog.MedalPreviewDialog
import com.lanlatix.weparty.medal.ui.dialog.MedalWallBottomDialog
import com.lanlatix.weparty.medal.ui.fragment.MedalDetailFragment

class RouterInit_module_medal : IRouterInit {
    /**
     * "/medal" matches only that exact string. "/medal/detail" is a separate entry, and
     * "/medal_preview" uses an underscore rather than a slash.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/medal" to MedalActivity::class.java,

        "/medal_preview" to MedalPreviewDialog::class.java,
        "/medal_achieve" to MedalAchieveDialog::class.java,
        "/medal/medalWall" to MedalWallBottomDialog::class.java,

        "/medal/detail" to MedalDetailFragment::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
