/*
 * Listener that receives a HashMap of Long keys to Int counts.
 */
package app.room.listener2

import com.lanlatix.frame.frame.BaseListener
import java.util.HashMap

interface RoomStateListener : BaseListener {
    fun updateCounts(counts: HashMap<Long, Int>)
}
