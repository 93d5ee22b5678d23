/*
 * Supplies the eldevia routes: six fixed path-to-class pairs held in routeMap, which getRoutes
 * returns unchanged.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.eldevia.EldeViaFragment
import com.lanlatix.weparty.eldevia.activity.AuditionActivity
import com.lanlatix.weparty.eldevia.activity.ContributionsActivity
import com.lanlatix.weparty.eldevia.help.EldeViaRuleDialog
import com.lanlatix.weparty.eldevia.result.EldeViaResultDialog
import com.lanlatix.weparty.eldevia.result.EldeViaResultFullScreenDialog

/**
 * Lookup uses the whole key, so "/eldevia" and "/eldevia/contributions" are unrelated entries.
 * Asking for "/eldevia/other" returns null rather than falling back to EldeViaFragment.
 */
class RouterInit_module_eldevia : IRouterInit {
    /**
     * "/eldevia_result" maps to EldeViaResultFullScreenDialog and "/eldevia_result_dialog" to
     * EldeViaResultDialog. The key alone picks which class is returned.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/eldevia" to EldeViaFragment::class.java,
        "/eldevia_result" to EldeViaResultFullScreenDialog::class.java,
        "/eldevia_result_dialog" to EldeViaResultDialog::class.java,
        "/eldevia_rule" to EldeViaRuleDialog::class.java,
        "/eldevia/contributions" to ContributionsActivity::class.java,
        "/eldevia/audition" to AuditionActivity::class.java,
    )

    /**
     * Hands back the same map object on every call.
     */
    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
