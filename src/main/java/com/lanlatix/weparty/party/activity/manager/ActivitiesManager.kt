package com.lanlatix.weparty.party.activity.manager

import activities.item.ActivityBannerConfigReq
import activity.list.data.ActivitiesCenterConfigs
import app.listview.api.ListContract
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.weparty.App
import com.lanlatix.weparty.party.activity.datasource.local.ActivitiesLocalService
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The activity center over [ActivitiesApi]: loads a category's pages, tells its listeners the
 * categories that come with them, and keeps the ids of the activities the user opened.
 */
class ActivitiesManager : BaseFrame<ListContract>(), ActivitiesManagerApi {

    private val api get() = App.instance.networkService.getService(ActivitiesApi::class.java)

    fun register(listener: ListContract) = addListener(listener)

    fun unregister(listener: ListContract) = removeListener(listener)

    override suspend fun loadActivities(loadType: Int, currentSkip: Int, size: Int, tabType: Int): ApiResult<ActivitiesCenterConfigs> {
        return when (val result = api.getActivityList(ActivityBannerConfigReq(loadType, currentSkip, size, relateActivityCode = tabType))) {
            is ApiResult.Success -> {
                val res = result.value.data ?: return ApiResult.Failure(CommonDataNullError())
                addFrameTask { setItems(res.categorys) }
                val opened = openedIds()
                res.configs.records.forEach { it.checked = it.id !in opened }
                ApiResult.Success(res.configs)
            }
            is ApiResult.Failure -> result
        }
    }

    /** Loads the first page of the activities related to the room again, so that the listeners get the categories anew. */
    override fun refreshActivity(roomId: Int) {
        launch { loadActivities(0, 1, 20, roomId) }
    }

    /** An opened activity loses its NEW label. */
    fun onActivityClicked(id: Int) {
        val opened = openedIds()
        if (id !in opened) ActivitiesLocalService.alreadyOpenActivityIds = (opened + id).joinToString(",")
    }

    private fun openedIds(): Set<Int> =
        ActivitiesLocalService.alreadyOpenActivityIds.split(',').mapNotNull { it.toIntOrNull() }.toSet()
}
