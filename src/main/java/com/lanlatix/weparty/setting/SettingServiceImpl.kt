/*
 * Setting service that returns itself from getService and lazily builds a region API client.
 */
package com.lanlatix.weparty.setting

import app.setting.api.RoomRegionApi
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.setting.ISettingService

class SettingServiceImpl: ISettingService {
    override fun getService(): ISettingService {
        return this
    }

    /**
     * App.instance must be initialized before the first access, since the client is created then.
     */
    val regionHttpService by lazy {
        App.instance.networkService.getService(RoomRegionApi::class.java)
    }
}
