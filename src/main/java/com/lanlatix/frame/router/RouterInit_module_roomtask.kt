/*
 * Maps room task paths to their help and home activities and task dialogs, and getRoutes returns
 * the table.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.roomtask.dialog.AladdinTakeCoinDialog
import com.lanlatix.weparty.roomtask.dialog.AllNewRoomTaskCompleteDialog
import com.lanlatix.weparty.roomtask.dialog.RoomTaskFinishDialog
import com.lanlatix.weparty.roomtask.help.RoomTaskHelpActivity
import com.lanlatix.weparty.roomtask.home.RoomTaskActivity

class RouterInit_module_roomtask : IRouterInit {
    /**
     * There are five entries, and hashMapOf overwrites earlier pairs, so a key repeated in this
     * literal would quietly keep only its last class.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/roomTaskHelp" to RoomTaskHelpActivity::class.java,

        "/roomTask" to RoomTaskActivity::class.java,

        "/roomTaskFinish" to RoomTaskFinishDialog::class.java,

        "/takeCoinDialog" to AladdinTakeCoinDialog::class.java,

        "ownerRoomTaskFinish" to AllNewRoomTaskCompleteDialog::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
