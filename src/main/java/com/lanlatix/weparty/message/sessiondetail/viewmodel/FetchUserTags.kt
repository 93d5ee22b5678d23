/*
 * Fetches a user's label list by delegating straight to the profile module's property-list lookup.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.weparty.module.profile.ProfileModule
import app.labels.UserLabel
import platform.ApiResult as Result

suspend fun fetchUserTags(toUid: Long): Result<List<UserLabel>> {
    return ProfileModule.fetchUserPropList(toUid)
}
