/*
 * Listener given loaded decorations: for each Long key, one DecorItem per DecorType.
 */
package profile.decor

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import decor.model.DecorItem

interface DecorDataListener : BaseListener {
    fun onDecorsLoaded(decors: Map<Long, Map<DecorType, DecorItem>>)
}
