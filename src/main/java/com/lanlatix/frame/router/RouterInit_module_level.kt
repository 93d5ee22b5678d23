/*
 * Registers the level feature's thirteen routes, tying each path string to a class in a map built
 * at construction and returned as is by getRoutes.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.level.GameAwCompensateDialog
import com.lanlatix.weparty.level.GameLevelUpgradeDialog
import com.lanlatix.weparty.level.LevelDetailActivity
import com.lanlatix.weparty.level.LevelMedalPreviewDialog
import com.lanlatix.weparty.level.LevelPrivilegePreviewDialog
import com.lanlatix.weparty.level.LevelResourcePreviewDialog
import com.lanlatix.weparty.level.LevelRewardPreviewDialog
import com.lanlatix.weparty.level.LevelRewardPrivilegePreviewDialog
import com.lanlatix.weparty.level.LevelRewardReceiveDialog
import com.lanlatix.weparty.level.LevelUpgradeDialog
import com.lanlatix.weparty.level.SVIPLevelUpgradeDialog
import com.lanlatix.weparty.level.UpgradeLevelRecordActivity
import com.lanlatix.weparty.level.dialog.VipGuideDialog

class RouterInit_module_level : IRouterInit {
    /**
     * Keys mix camel case, snake case and a nested path, and comparison is case-sensitive:
     * "/LevelRewardReceiveDialog" starts with a capital L, so "/levelRewardReceiveDialog" returns
     * null. Several keys share a stem, such as "/levelRewardPreviewDialog",
     * "/levelRewardPrivilegesPreviewDialog" and "/levelRewardResourcePreviewDialog", and each
     * resolves only to its own class; "/levelRewardResourcePreviewDialog" gives
     * LevelResourcePreviewDialog.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/upgrade_level_record" to UpgradeLevelRecordActivity::class.java,
        "/levelDetail" to LevelDetailActivity::class.java,
        "/levelRewardPrivilegesPreviewDialog" to LevelRewardPrivilegePreviewDialog::class.java,
        "/levelPrivilegesPreviewDialog" to LevelPrivilegePreviewDialog::class.java,
        "/levelRewardResourcePreviewDialog" to LevelResourcePreviewDialog::class.java,
        "/game_upgrade_dialog" to GameLevelUpgradeDialog::class.java,
        "/levelUpgradeDialog" to LevelUpgradeDialog::class.java,
        "/LevelRewardReceiveDialog" to LevelRewardReceiveDialog::class.java,
        "/levelRewardPreviewDialog" to LevelRewardPreviewDialog::class.java,
        "/vip_guide" to VipGuideDialog::class.java,
        "/game_aw_compensate" to GameAwCompensateDialog::class.java,
        "/levelMedalPreviewDialog" to LevelMedalPreviewDialog::class.java,
        "/level/sivp_upgrade_dialog" to SVIPLevelUpgradeDialog::class.java
    )

    /**
     * Returns the stored map, not a copy.
     */
    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
