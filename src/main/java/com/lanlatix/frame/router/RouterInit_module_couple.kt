/*
 * Registers the couple feature's screens with the router as a table from path strings to classes.
 * The table is built once per instance when the class is constructed, and getRoutes hands out that
 * same map on every call, so a lookup is a plain hash lookup on the exact path.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.couple.activity.GuardActivity
import com.lanlatix.weparty.couple.fragment.CoupleRankingFragment
import com.lanlatix.weparty.couple.activity.InvitationCardActivity
import com.lanlatix.weparty.couple.activity.LoveHouseActivity
import com.lanlatix.weparty.couple.dialog.GuardUserDialog
import com.lanlatix.weparty.couple.dialog.InviteCPDialogFragment
import com.lanlatix.weparty.couple.fragment.CoupleEntryFragment
import com.lanlatix.weparty.couple.fragment.CoupleFragment
import com.lanlatix.weparty.couple.fragment.LoveHouseHasCoupleFragment
import com.lanlatix.weparty.couple.fragment.RingPreviewDialog
import com.lanlatix.weparty.couple.fragment.RingPreviewFragment
import com.lanlatix.weparty.couple.fragment.WeddingInvitationDialog
import com.lanlatix.weparty.couple.rank.CoupleRankListActivity
import com.lanlatix.weparty.couple.ringlist.RingListActivity
import com.lanlatix.weparty.couple.showcase.CoupleShowcaseDialog

class RouterInit_module_couple : IRouterInit {

    /**
     * JvmField exposes the map to Java as a public field with no getter. Keys match only by exact,
     * case-sensitive string equality: "/couple" yields CoupleFragment, while "/couple/" or
     * "/Couple" yields null from get. hashMapOf keeps the last value if a key repeats, and each
     * key here appears once.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/couple" to CoupleFragment::class.java,
        "/couple_entry" to CoupleEntryFragment::class.java,
        "/couple_ranking" to CoupleRankingFragment::class.java,

        "/couple_ring_preview" to RingListActivity::class.java,
        "/couple_ring_preview_path" to RingPreviewFragment::class.java,
        "/couple_ring_view" to RingPreviewDialog::class.java,

        "/couple_wedding_invitation_card" to WeddingInvitationDialog::class.java,
        "/couple_invitation_card" to InvitationCardActivity::class.java,

        "/invite_user" to InviteCPDialogFragment::class.java,

        "/love_house" to LoveHouseActivity::class.java,
        "/love_house_have_cp" to LoveHouseHasCoupleFragment::class.java,

        "/cp_rank" to CoupleRankListActivity::class.java,

        "/couple_showcase" to CoupleShowcaseDialog::class.java,

        "/guard" to GuardActivity::class.java,
        "/guard_user" to GuardUserDialog::class.java,
    )

    /**
     * Returns the stored map itself, not a copy.
     */
    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
