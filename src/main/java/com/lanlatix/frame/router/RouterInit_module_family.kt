/*
 * Registers the family feature's paths, each beginning "/family/", against their classes in a map
 * built at construction and returned as is by getRoutes.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.family.apply.FamilyJoinApplyActivity
import com.lanlatix.weparty.family.create.FamilyCreateActivity
import com.lanlatix.weparty.family.create.FamilyEditActivity
import com.lanlatix.weparty.family.guide.JoinFamilyGuideDialog
import com.lanlatix.weparty.family.help.FamilyRuleDialog
import com.lanlatix.weparty.family.home.FamilyHomeActivity
import com.lanlatix.weparty.family.home.fragment.FamilyMiniFragment
import com.lanlatix.weparty.family.invite.InviteFriendJoinFamilyDialog
import com.lanlatix.weparty.family.memberlist.FamilyMemberListActivity
import com.lanlatix.weparty.family.rewardlist.RewardListActivity
import com.lanlatix.weparty.family.score.FamilyMyContributeScoreActivity

class RouterInit_module_family : IRouterInit {
    /**
     * The shared "/family/" prefix is part of every key, not a namespace: "/family/home" resolves
     * to FamilyHomeActivity, but "home" alone finds nothing. The key text alone picks the entry,
     * with no link to the class name, so "/family/rank_reward" returns FamilyRuleDialog exactly as
     * written.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/family/home" to FamilyHomeActivity::class.java,
        "/family/mini" to FamilyMiniFragment::class.java,
        "/family/create" to FamilyCreateActivity::class.java,
        "/family/edit" to FamilyEditActivity::class.java,

        "/family/join_apply" to FamilyJoinApplyActivity::class.java,
        "/family/my_contribute_score" to FamilyMyContributeScoreActivity::class.java,
        "/family/family_reward_list" to RewardListActivity::class.java,

        "/family/invite_friend_join_family" to InviteFriendJoinFamilyDialog::class.java,

        "/family/family_member_list" to FamilyMemberListActivity::class.java,
        "/family/rank_reward" to FamilyRuleDialog::class.java,
        "/family/family_join_guide" to JoinFamilyGuideDialog::class.java,
    )

    /**
     * Returns the field itself, not a copy.
     */
    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
