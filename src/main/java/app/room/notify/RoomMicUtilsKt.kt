/*
 * Mode and layout map shortcuts, plus a mic seat comparison.
 */
package app.room.notify

import com.lanlatix.weparty.module.room.data.RoomMicModeInfo

val Map<String, RoomMicModeInfo>.mode: RoomMicModeInfo? get() = this["mode"]

val Map<String, RoomMicModeInfo>.layout: RoomMicModeInfo? get() = this["layout"]

fun areMicSeatsEqual(seat: SeatMicStatus?, other: SeatMicStatus?): Boolean {
    if (seat == null && other == null) return true
    // If one seat is null, true only when the other's three fields are null too.
    return seat?.index == other?.index
            && seat?.uid == other?.uid
            && seat?.micStatus == other?.micStatus
}
