/*
 * Implements the medal service by passing each call to shared managers. Listener registration and
 * medal-wall fetching go to the wall manager, and startup preparation goes to the medal manager.
 * Page observation uses a ViewModel scoped to the caller's store owner. The class keeps no state
 * of its own.
 */
package com.lanlatix.weparty.medal

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.medal.manager.getMedalManager
import com.lanlatix.weparty.medal.manager.getMedalWallManager
import com.lanlatix.weparty.medal.viewmodel.MedalViewModel
import com.lanlatix.weparty.module.medal.IMedalService
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import app.medal.MedalWallListener
import platform.ApiResult
import app.medal2.MedalPageApi as IMedalViewModel

class MedalServiceImpl : IMedalService {
    override fun addMedalListener(listener: MedalWallListener) {
        getMedalWallManager().addListener(listener)
    }

    override fun removeMedalListener(listener: MedalWallListener) {
        getMedalWallManager().removeListener(listener)
    }

    /**
     * The manager takes useCache before showAll, so the two flags are passed in a different order
     * than they arrive.
     */
    override suspend fun fetchUserMedalsWall(uid: Long, showAll: Boolean, useCache: Boolean): ApiResult<UserMedalsWallRes> {
        return getMedalWallManager().getMedalsWall(uid, useCache, showAll)
    }

    override fun init() {
        getMedalManager().prepare()
    }

    /**
     * ViewModelProvider returns the same MedalViewModel for repeated calls with one owner, so
     * those callers share it.
     */
    override fun observeMedals(owner: ViewModelStoreOwner): IMedalViewModel {
        return ViewModelProvider(owner)[MedalViewModel::class.java]
    }

    override fun getService(): IMedalService {
        return this
    }
}
