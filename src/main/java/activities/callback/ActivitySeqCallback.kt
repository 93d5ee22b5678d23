/*
 * Listener told when an activity sequence, by id, becomes active or inactive.
 */
package activities.callback

import com.lanlatix.frame.frame.BaseListener

interface ActivitySeqCallback : BaseListener {
    /**
     * 活动序列回调,序列状态变化 true 代表有效活动 false代表无效活动
     */
    fun onSeqStateChanged(seqId: Long, isActive: Boolean)
}
