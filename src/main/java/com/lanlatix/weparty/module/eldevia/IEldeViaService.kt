package com.lanlatix.weparty.module.eldevia

import decor.DecorView
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameInfo
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.eldevia.data.EldeViaSound
import com.lanlatix.weparty.module.eldevia.fragment.IEldeViaFragment
import com.lanlatix.weparty.module.room.data.MicSeatInfo

/**
 * EldeViaModule forwards every call here and supplies a fallback that returns null, false, zero or
 * NONE.
 */
interface IEldeViaService : BaseService<IEldeViaService> {

    fun getGameStatus(): EldeViaGameStatus

    fun updateMicSeats(micInfo: Map<Int, MicSeatInfo>)

    fun getDecorView(owner: ViewModelStoreOwner): DecorView?

    fun getFragment(): IEldeViaFragment?

    fun playSound(sound: EldeViaSound)

    /**
     * Suspends, so it must be called from a coroutine; the fallback implementation always answers
     * false.
     */
    suspend fun checkGrabbable(): Boolean

    fun getGameInfo(): EldeViaGameInfo?

    fun getGrabCount(): Int

    /** Whether the room lists show the mic-grab entrance. */
    suspend fun isEntranceShown(): Boolean
}
