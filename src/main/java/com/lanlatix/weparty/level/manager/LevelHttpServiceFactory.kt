package com.lanlatix.weparty.level.manager

import com.lanlatix.weparty.App
import http.LevelHttpService

// Builds the level HTTP service from the app's network service.
private object LevelHttpServiceFactory : Function0<LevelHttpService> {

    /**
     * This builds no cache itself; each call asks the network service again.
     */
    override fun invoke(): LevelHttpService {
        return App.instance.networkService.getService(LevelHttpService::class.java)
    }

}
