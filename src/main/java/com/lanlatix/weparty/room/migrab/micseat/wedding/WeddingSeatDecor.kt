/*
 * Extends DecorCallback with a seat-update hook that receives a nullable gender.
 */
package com.lanlatix.weparty.room.migrab.micseat.wedding

import com.lanlatix.weparty.room.micseat.decor.DecorCallback

interface WeddingSeatDecor : DecorCallback {
    fun onSeatUpdated(gender: Int?)
}
