/*
 * Exposes the eldevia game service as a singleton that both extends BaseDynamicModule and
 * implements IEldeViaService itself, so callers can use EldeViaModule wherever the service is
 * expected. Each interface call, including the two suspending ones, is passed unchanged to
 * whatever getService() returns, and its result is handed straight back. The object holds no state
 * of its own. The module registers under the name "eldevia", and emptyService builds a do-nothing
 * implementation of the same interface.
 */
package com.lanlatix.weparty.module.eldevia

import decor.DecorView
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameInfo
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.eldevia.data.EldeViaSound
import com.lanlatix.weparty.module.eldevia.fragment.IEldeViaFragment
import com.lanlatix.weparty.module.room.data.MicSeatInfo

object EldeViaModule : BaseDynamicModule<IEldeViaService>(IEldeViaService::class), IEldeViaService {

    override fun getGameStatus(): EldeViaGameStatus {
        return getService().getGameStatus()
    }

    override fun updateMicSeats(micInfo: Map<Int, MicSeatInfo>) {
        getService().updateMicSeats(micInfo)
    }

    override fun getDecorView(owner: ViewModelStoreOwner): DecorView? {
        return getService().getDecorView(owner)
    }

    override fun getFragment(): IEldeViaFragment? {
        return getService().getFragment()
    }

    override fun playSound(sound: EldeViaSound) {
        getService().playSound(sound)
    }

    override suspend fun checkGrabbable(): Boolean {
        return getService().checkGrabbable()
    }

    override fun getGameInfo(): EldeViaGameInfo? {
        return getService().getGameInfo()
    }

    override fun getGrabCount(): Int {
        return getService().getGrabCount()
    }

    override suspend fun isEntranceShown(): Boolean {
        return getService().isEntranceShown()
    }

    /**
     * The expression body builds a new anonymous object on every call. getGameStatus returns NONE
     * rather than null because that return type is non-null.
     */
    override fun emptyService() = object : IEldeViaService {
        override fun getGameInfo(): EldeViaGameInfo? {
            return null
        }

        override fun updateMicSeats(micInfo: Map<Int, MicSeatInfo>) {

        }

        override fun getDecorView(owner: ViewModelStoreOwner): DecorView? {
            return null
        }

        override fun getFragment(): IEldeViaFragment? {
            return null
        }

        override fun playSound(sound: EldeViaSound) {

        }

        override suspend fun checkGrabbable(): Boolean {
            return false
        }

        // This implementation's own getService yields null, so it forwards to no further service.
        override fun getService(): IEldeViaService? {
            return null
        }

        override fun getGameStatus(): EldeViaGameStatus {
            return EldeViaGameStatus.NONE
        }

        override fun getGrabCount(): Int = 0

        override suspend fun isEntranceShown(): Boolean = false

    }

    override fun getModuleName(): String = "eldevia"
}
