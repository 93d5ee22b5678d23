package com.lanlatix.weparty.room.game

import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import diff.RoomDiffCallback

private object MelsaLorCenterListAdapterFactory : Function0<MultiTypeListAdapter<RoomDiffItem>> {
    override fun invoke(): MultiTypeListAdapter<RoomDiffItem> {
        // Each call builds a new adapter with a fresh RoomDiffCallback.
        return MultiTypeListAdapter(RoomDiffCallback())
    }
}
