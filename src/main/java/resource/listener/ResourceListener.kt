/*
 * Callback that hands a room member apply-result notification to a listener.
 */
package resource.listener

import app.room.notify.RoomMemberApplyResultNotifyData
import com.lanlatix.frame.frame.BaseListener

interface ResourceListener: BaseListener {
    fun onResult(notifyData: RoomMemberApplyResultNotifyData)
}
