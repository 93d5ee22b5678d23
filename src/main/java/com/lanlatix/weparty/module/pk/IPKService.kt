package com.lanlatix.weparty.module.pk

import com.lanlatix.frame.aab.BaseService
import platform.ApiResult

/** Contract for the PK feature, as the room's seat view model calls it. */
interface IPKService : BaseService<IPKService> {
    /** The PK running in the room [roomId]; a failure when none runs. */
    suspend fun getPKType(roomId: Long): ApiResult<Int>
}
