/*
 * Callback for a tapped title operator, passing its type and possibly-null marker data.
 */
package com.lanlatix.weparty.room.playcenter.adapter

import app.room.notify.NotifyMarker
import com.lanlatix.weparty.zalvovo.data.RoomPlayCenterOperatorType

interface OperatorClickListener {
    fun onOperatorClick(operatorType: RoomPlayCenterOperatorType, data: NotifyMarker?)
}
