/*
 * Queries the profile module's level lookup for a single uid, wrapped as a one-element set.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.weparty.module.profile.ProfileModule
import platform.ApiResult as Result

suspend fun fetchUserInRoom(toUid: Long): Result<Map<Long, Long>> {
    return ProfileModule.fetchUserLevels(setOf(toUid))
}
