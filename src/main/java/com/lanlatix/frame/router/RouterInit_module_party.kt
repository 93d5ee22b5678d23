/*
 * Maps seven "/party/" paths to their classes in one HashMap built when the object is created, and
 * getRoutes hands back that same instance on each call. Values are typed Class<*>, so the table
 * does not restrict targets to activities, and PartyHomeFragment sits beside the activity classes.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.party.detail.PartyDetailActivity
import com.lanlatix.weparty.party.eidt.EditPartyActivity
import com.lanlatix.weparty.party.eidt.PartyBannerPreviewActivity
import com.lanlatix.weparty.party.eidt.SelectPartyCoverActivity
import com.lanlatix.weparty.party.square.FamilyPartySquareActivity
import com.lanlatix.weparty.party.square.PartyHomeFragment
import com.lanlatix.weparty.party.square.PartySquareActivity

class RouterInit_module_party : IRouterInit {
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/party/banner_preview" to PartyBannerPreviewActivity::class.java,

        "/party/party_square" to PartySquareActivity::class.java,

        "/party/party_detail" to PartyDetailActivity::class.java,

        "/party/select_party_cover" to SelectPartyCoverActivity::class.java,

        "/party/party_home" to PartyHomeFragment::class.java,

        "/party/edit_party" to EditPartyActivity::class.java,

        "/party/family_party_square" to FamilyPartySquareActivity::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
