/*
 * Declares the medal operations that callers use: loading a user's medal wall as an ApiResult,
 * initialization, getting a page API for a ViewModelStoreOwner, and adding or removing medal-wall
 * listeners.
 */
package com.lanlatix.weparty.module.medal

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import app.medal2.MedalPageApi
import app.medal.MedalWallListener
import platform.ApiResult

interface IMedalService : BaseService<IMedalService> {
    suspend fun fetchUserMedalsWall(uid: Long, refresh: Boolean, useCache: Boolean): ApiResult<UserMedalsWallRes>
    fun init()
    fun observeMedals(owner: ViewModelStoreOwner): MedalPageApi?
    fun addMedalListener(listener: MedalWallListener)
    fun removeMedalListener(listener: MedalWallListener)
}
