/*
 * Callback contract that receives a RingInfo when a ring is received or updated.
 */
package couple.ring.callback

import com.lanlatix.weparty.module.couple.data.RingInfo

public interface RingStateListener {

    public fun onRingReceived(ringInfo: RingInfo)

    public fun onRingUpdated(ringInfo: RingInfo)
}
