/*
 * Registers profile paths such as "/userProfile", "/me" and "/countrySelect" against their
 * classes, and getRoutes returns the table.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.profile.country.CountrySelectActivity
import com.lanlatix.weparty.profile.lady.LadyPrivilegeRewardDialog
import com.lanlatix.weparty.profile.me.MeFragment
import com.lanlatix.weparty.profile.tags.UserTagsEditFragment
import com.lanlatix.weparty.profile.userprofile.EditProfileActivity
import com.lanlatix.weparty.profile.userprofile.LikePhotoListActivity
import com.lanlatix.weparty.profile.userprofile.ProfileCoverPreviewActivity
import com.lanlatix.weparty.profile.userprofile.UserProfileActivity
import com.lanlatix.weparty.profile.userprofile.profile.ProfileFragment

class RouterInit_module_profile : IRouterInit {
    /**
     * Several keys begin with "/userProfile" ("/userProfile/LikeList", "/userProfile/profile",
     * "/userProfileCover"), yet each is an independent entry. Keys are compared whole, so
     * "/userProfile" resolves only to UserProfileActivity and never to its longer siblings.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/userProfile" to UserProfileActivity::class.java,

        "/userProfile/LikeList" to LikePhotoListActivity::class.java,

        "/lady_privilege_reward" to LadyPrivilegeRewardDialog::class.java,

        "/me" to MeFragment::class.java,

        "/editProfile" to EditProfileActivity::class.java,

        "/userProfile/profile" to ProfileFragment::class.java,

        "/edit_tags" to UserTagsEditFragment::class.java,

        "/userProfileCover" to ProfileCoverPreviewActivity::class.java,

        "/countrySelect" to CountrySelectActivity::class.java,

    )

    /**
     * Returns the field itself, so every caller shares the one map built at construction.
     */
    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
