/*
 * Supplies the PK route table: all seven paths begin with "/pk/room_pk" and are mapped to their
 * classes once at construction, then returned unchanged by getRoutes.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.pk.dialog.GaldeToDialog
import com.lanlatix.weparty.pk.dialog.GaldeToRulesTipDialog
import com.lanlatix.weparty.pk.dialog.GaldeToWinnerDialog
import com.lanlatix.weparty.pk.history.GaldeToHistoryFragment
import com.lanlatix.weparty.pk.rules.GaldeToRulesFragment
import com.lanlatix.weparty.pk.setup.GaldeToSetupFragment
import com.lanlatix.weparty.pk.view.GaldeToPanel

/**
 * Route table for room PK screens, mapping "/pk/" paths to dialogs, fragments and the GaldeToPanel
 * class.
 */
class RouterInit_module_pk : IRouterInit {
    /**
     * Map.get compares whole keys, so "/pk/room_pk" and "/pk/room_pk_rules" stay separate routes
     * even though one is a prefix of the other.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/pk/room_pk_history" to GaldeToHistoryFragment::class.java,

        "/pk/room_pk_winner_dialog" to GaldeToWinnerDialog::class.java,

        "/pk/room_pk" to GaldeToDialog::class.java,

        "/pk/room_pk_rules_tip" to GaldeToRulesTipDialog::class.java,

        "/pk/room_pk_setup" to GaldeToSetupFragment::class.java,

        "/pk/room_pk_rules" to GaldeToRulesFragment::class.java,

        "/pk/room_pk_panel" to GaldeToPanel::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
