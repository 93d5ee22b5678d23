/*
 * Implements the room task service: hands out a RoomTaskViewModel scoped to the given owner, typed
 * as the shared base view model, and returns itself as the service.
 */
package com.lanlatix.weparty.roomtask

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.module.roomtask.IRoomTaskService
import com.lanlatix.weparty.module.roomtask.viewmodel.BaseRoomTaskViewModel
import com.lanlatix.weparty.roomtask.home.viewmodel.RoomTaskViewModel

class RoomTaskServiceImpl : IRoomTaskService {
    override fun getViewModel(owner: ViewModelStoreOwner): BaseRoomTaskViewModel {
        // ViewModelProvider reuses an existing instance from the owner's store, so repeated calls
        // with the same owner get one shared view model.
        return ViewModelProvider(owner).get(RoomTaskViewModel::class.java)
    }

    override fun getService(): IRoomTaskService {
        return this
    }
}
