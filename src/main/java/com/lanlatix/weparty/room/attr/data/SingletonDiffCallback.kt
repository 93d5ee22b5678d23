/*
 * Marker item whose content matches only itself, so comparing it with itself always reports
 * unchanged content.
 */
package com.lanlatix.weparty.room.attr.data

import com.lanlatix.weparty.module.room.data.RoomDiffItem

/**
 * 仅用于单个的AdapterDelegate，其compareContent一致即可
 */
object SingletonDiffCallback : RoomDiffItem {

    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        return newItem is SingletonDiffCallback
    }
}
