package listener

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.couple.data.CoupleIntimacyNotify
import com.lanlatix.weparty.room.data.CpRoomInfo

/** Hears the couple manager: a relation made or dissolved, intimacy on mic, a couple entering a room. */
interface CoupleListener : BaseListener {
    fun onIntimacyAdded(uid: Long, type: Int) {}

    fun onIntimacyDissolved(uid: Long, type: Int) {}

    fun onIntimacyOnMic(notify: CoupleIntimacyNotify) {}

    fun onCoupleEnterRoom(info: CpRoomInfo) {}
}
