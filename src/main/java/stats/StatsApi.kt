/*
 * AvatarClickListener whose createEvent returns a new DefaultEmptyAdapter unless it is overridden.
 */
package stats

import adapter.ChatOperateAdapter
import adapter.DefaultEmptyAdapter
import listener.AvatarClickListener

interface StatsApi : AvatarClickListener {
    override fun createEvent(): ChatOperateAdapter {
        return DefaultEmptyAdapter()
    }
}
