package com.lanlatix.weparty.pk

import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.pk.IPKService
import com.lanlatix.weparty.module.pk.data.GaldeToInfo
import com.lanlatix.weparty.module.pk.data.PKMode
import pk.ellazo.PkApi
import platform.ApiResult
import platform.ServerError

/** The PK module's service, which PKModule loads by name: the room's PK as pk/getGaldeToInfo answers it. */
internal class PKServiceImpl : IPKService {
    override fun getService(): IPKService = this

    /** The mode of the PK set up or running in the room (the team battle, the only one); a failure when none is. */
    override suspend fun getPKType(roomId: Long): ApiResult<Int> =
        when (val result = App.instance.networkService.getService(PkApi::class.java).getGaldeToInfo(roomId)) {
            is ApiResult.Failure -> result
            is ApiResult.Success -> {
                val status = result.value.data?.status
                if (status == GaldeToInfo.STATUS_SET_UP || status == GaldeToInfo.STATUS_RUNNING) ApiResult.Success(PKMode.TEAM.ordinal)
                else ApiResult.Failure(ServerError("no PK"))
            }
        }
}
