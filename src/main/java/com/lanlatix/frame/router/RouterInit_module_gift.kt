/*
 * Registers gift routes with the router as a path-to-class map created at construction and
 * returned unchanged by getRoutes.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.gift.CustomGiftActivity
import com.lanlatix.weparty.gift.GiftLevelUpgradeDialog
import com.lanlatix.weparty.gift.SendGiftPanelFragment
import com.lanlatix.weparty.gift.dialog.CustomizeGiftOperationDialog
import com.lanlatix.weparty.gift.fragments.SingleGiftPanelFragment
import com.lanlatix.weparty.gift.belrilor.dialog.LuckGiftRewardDialog
import com.lanlatix.weparty.gift.treasure.view.GrabTreasureGiftResultDialog
import com.lanlatix.weparty.gift.treasure.view.TreasureGiftFragment
import com.lanlatix.weparty.module.gift.header.RoomCustomizeGiftHeaderFragment
import com.lanlatix.weparty.module.gift.header.RoomGiftCommonHeaderFragment
import com.lanlatix.weparty.module.gift.header.RoomGiftLimitTimeHeaderFragment

class RouterInit_module_gift : IRouterInit {
    /**
     * Most keys start with "/gift/", but the three header fragments are keyed under "/room/", for
     * example "/room/common_gift_header" to RoomGiftCommonHeaderFragment, so a search by the
     * "/gift/" prefix would miss them. Whole-string matching means "/gift/send_panel" finds
     * SendGiftPanelFragment and "/gift/send_panel/" finds nothing. Values are Class<*>, so the map
     * does not check the type of an entry.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/gift/custom_gift" to CustomGiftActivity::class.java,
        "/gift/single_gift_panel" to SingleGiftPanelFragment::class.java,
        "/gift/treasure_gift" to TreasureGiftFragment::class.java,
        "/gift/grab_treasure_gift_result" to GrabTreasureGiftResultDialog::class.java,
        "/gift/gift_level_upgrade_dialog" to GiftLevelUpgradeDialog::class.java,
        "/gift/send_panel" to SendGiftPanelFragment::class.java,
        "/gift/custom_gift_op" to CustomizeGiftOperationDialog::class.java,
        "/gift/lucky_gift_reward" to LuckGiftRewardDialog::class.java,
        "/room/common_gift_header" to RoomGiftCommonHeaderFragment::class.java,
        "/room/customize_gift_header" to RoomCustomizeGiftHeaderFragment::class.java,
        "/room/limit_time_gift_header" to RoomGiftLimitTimeHeaderFragment::class.java,
    )

    /**
     * Returns the same map instance on every call.
     */
    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
