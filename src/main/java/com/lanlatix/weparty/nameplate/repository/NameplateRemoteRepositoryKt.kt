/*
 * Exposes one shared NameplateRemoteRepository, built on first read from the MedalService that the
 * app's network service returns.
 */
@file:JvmName("NameplateRemoteRepositoryKt")

package com.lanlatix.weparty.nameplate.repository

import com.lanlatix.weparty.App
import app.medal.net.MedalService

/*
* @description 名牌相关接口仓库
*/

val nameplateRemoteRepository: NameplateRemoteRepository by lazy {
    App.instance.networkService.getService(MedalService::class.java).run {
        NameplateRemoteRepository(this)
    }
}
