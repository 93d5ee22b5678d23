/*
 * Copies the launch intent's extras into the public fields of RedPacketGrabResultActivity, keeping
 * each field's current value when the intent is null.
 */
package com.lanlatix.weparty.game.redpacket

import android.os.Parcelable
import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.game.data.RedPacketGrabRecord
import com.lanlatix.weparty.module.room.data.RedPacketInfo

class RedPacketGrabResultActivity_IBinder : TargetBinder {
    override fun bind(target: Any) {
        val targetInstance = target as RedPacketGrabResultActivity
        targetInstance.myGrabRecord = if (targetInstance.intent == null) {
            targetInstance.myGrabRecord
        } else {
            // A missing extra, or one of another type, gives null through the safe cast and
            // overwrites the field.
            targetInstance.intent.getParcelableExtra<Parcelable>("extra_red_packet_grab_info") as? RedPacketGrabRecord
        }
        targetInstance.redPacketInfo = if (targetInstance.intent == null) {
            targetInstance.redPacketInfo
        } else {
            targetInstance.intent.getParcelableExtra<Parcelable>("extra_red_packet_info") as? RedPacketInfo
        }
        // A long extra wins; failing that, a numeric string such as "42" gives 42, and anything
        // else keeps roomId.
        targetInstance.roomId = targetInstance.intent?.getLongExtra("extra_room_id", targetInstance.intent?.getStringExtra("extra_room_id")?.toLongOrNull() ?: targetInstance.roomId) ?: targetInstance.roomId
        targetInstance.redPacketId = targetInstance.intent?.getStringExtra("extra_red_packet_id") ?: targetInstance.redPacketId
    }
}
