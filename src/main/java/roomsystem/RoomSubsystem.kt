package roomsystem

import android.content.Context
import com.lanlatix.frame.media.RtcEngineWrapper
import com.lanlatix.weparty.room.stat.StatReporter

/** What the room SDK takes from the app: the voice engine, statistics, the signed-in user, a context. */
interface RoomSubsystem {
    val mediaService: RtcEngineWrapper
    val statReporter: StatReporter
    val currentUid: Long
    val context: Context
}
