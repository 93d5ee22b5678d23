/*
 * Contract for the room task service, which returns a BaseRoomTaskViewModel tied to the given
 * owner, or null.
 */
package com.lanlatix.weparty.module.roomtask

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.roomtask.viewmodel.BaseRoomTaskViewModel

interface IRoomTaskService : BaseService<IRoomTaskService> {
    fun getViewModel(owner: ViewModelStoreOwner): BaseRoomTaskViewModel?
}
