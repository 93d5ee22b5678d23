/*
 * This interface, which also extends AvatarClickListener, has a default createEmptyAdapter that
 * builds a new DefaultEmptyAdapter on each call.
 */
package app.room.settings

import listener.AvatarClickListener
import gamestate.ChatOperateAdapter
import gamestate.DefaultEmptyAdapter

interface RoomAdapterProvider : AvatarClickListener {
    fun createEmptyAdapter(): ChatOperateAdapter {
        return DefaultEmptyAdapter()
    }
}
