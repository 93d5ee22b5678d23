package com.lanlatix.weparty.commonui.imageview

/**
 * uid is passed to the click listener. A null or empty avatar shows the default avatar image.
 */
data class OverlappingData(val uid: Long, val avatar: String?)

/** The name the medal, nameplate and decoration screens give the same entry. */
typealias AvatarData = OverlappingData
