/*
 * Callbacks for avatar taps and accept or reject decisions by uid.
 */
package com.lanlatix.weparty.room.micseat.onmic

interface OnMicApplyListener {

    fun onAvatarClick(uid: Long)

    fun onOpApply(uid: Long, agree: Boolean)
}
