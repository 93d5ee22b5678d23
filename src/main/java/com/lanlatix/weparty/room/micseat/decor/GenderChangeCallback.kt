/*
 * Seat decor contract told of a gender change; the seat index may be null.
 */
package com.lanlatix.weparty.room.micseat.decor

import com.lanlatix.weparty.module.profile.data.Gender

interface GenderChangeCallback : DecorCallback {

    fun onGenderChanged(seatIndex: Int?, gender: Gender?)
}
