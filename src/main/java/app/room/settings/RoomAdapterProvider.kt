package app.room.settings

import listener.AvatarClickListener
import app.room.common.ChatOperateAdapter
import app.room.common.DefaultEmptyAdapter

interface RoomAdapterProvider : AvatarClickListener {
    /**
     * Default empty-state adapter; implementers may override to supply their own.
     */
    fun createEmptyAdapter(): ChatOperateAdapter {
        return DefaultEmptyAdapter()
    }
}
