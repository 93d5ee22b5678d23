package com.lanlatix.weparty.room.sdk.data

/** Why the user's mic is muted or unmuted: by the user, by the room's owner, or for want of the record permission. */
enum class MicMuteReason {
    USER_INITIATIVE,
    OWNER_SETTING,
    RECORD_PERMISSION_DENIED
}
