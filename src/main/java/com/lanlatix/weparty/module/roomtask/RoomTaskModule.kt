/*
 * Singleton entry point for the "roomtask" dynamic module. Its getViewModel simply forwards to
 * whatever getService returns. createEmptyService supplies a no-op implementation whose
 * getViewModel returns null, so callers must handle a null view model.
 */
package com.lanlatix.weparty.module.roomtask

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.weparty.module.roomtask.viewmodel.BaseRoomTaskViewModel

object RoomTaskModule : BaseDynamicModule<IRoomTaskService>(IRoomTaskService::class), IRoomTaskService {
    override fun getModuleName(): String = "roomtask"

    override fun getViewModel(owner: ViewModelStoreOwner): BaseRoomTaskViewModel? {
        return getService().getViewModel(owner)
    }

    override fun createEmptyService(): IRoomTaskService {
        return object : IRoomTaskService {
            /**
             * The no-op service reports no service of its own.
             */
            override fun getService(): IRoomTaskService? = null

            override fun getViewModel(owner: ViewModelStoreOwner): BaseRoomTaskViewModel? {
                return null
            }
        }
    }
}
