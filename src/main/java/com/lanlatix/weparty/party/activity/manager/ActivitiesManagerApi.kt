/*
 * Declares the activities contract over a ListContract frame: a suspending paged load that wraps
 * activity center configs in ApiResult, and a per-room refresh.
 */
package com.lanlatix.weparty.party.activity.manager

import com.lanlatix.frame.frame.IBaseFrame
import app.listview.api.ListContract
import activity.list.data.ActivitiesCenterConfigs
import platform.ApiResult

interface ActivitiesManagerApi: IBaseFrame<ListContract> {

    suspend fun loadActivities(loadType: Int, currentSkip: Int, size: Int, tabType: Int): ApiResult<ActivitiesCenterConfigs>
    fun refreshActivity(roomId: Int)
}
