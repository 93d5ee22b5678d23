/*
 * Supplies the room subsystem with app-wide services. The media engine comes from App.instance and
 * is fetched once, on first read. The current uid and context are read fresh on each access. A
 * stat reporter turns join-channel results into quality events.
 */
package com.lanlatix.weparty.room.sdk.supplier

import roomsystem.RoomSubsystem
import android.content.Context
import com.lanlatix.frame.media.RtcEngineWrapper
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.room.stat.RoomQualityStatEvent
import com.lanlatix.weparty.room.stat.StatReporter
import platform.ApiResult

class AppSupplier : RoomSubsystem {
    override val mediaService: RtcEngineWrapper by lazy {
        App.instance.mediaService
    }

    /**
     * Created once with the supplier, and that same reporter serves every call.
     */
    override val statReporter: StatReporter = QualityStatReporter()

    override val currentUid: Long
        get() = ProfileModule.getCurrentUid()

    override val context: Context
        get() = App.instance

    class QualityStatReporter : StatReporter {
        /**
         * An ApiResult.Success maps to SUCCESS, and every other result maps to FAILED.
         */
        override fun reportJoinChannel(channelName: String, firstTime: Long, secondTime: Long, rlt: ApiResult<out Any>) {
            RoomQualityStatEvent.create(RoomQualityStatEvent.Action.JOIN_CHANNEL).run {
                result.set(
                    if (rlt is ApiResult.Success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED
                )
                // statError is filled only for a Failure. Any other non-success result goes out as
                // FAILED with no error field set.
                if (rlt is ApiResult.Failure) {
                    statError.set(rlt.error.statError)
                }
                this.firstTime.set(firstTime)
                this.secondTime.set(secondTime)
                channel.set(channelName)
                // Called last, after every field is set, so the event goes out complete.
                report()
            }
        }
    }
}
