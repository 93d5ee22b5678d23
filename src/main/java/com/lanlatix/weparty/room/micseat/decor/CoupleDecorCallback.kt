/*
 * Declares the callback that tells a decoration about a couple type change.
 */
package com.lanlatix.weparty.room.micseat.decor

import com.lanlatix.weparty.couple.data.CoupleType

interface CoupleDecorCallback : DecorCallback {

    fun onCoupleTypeChanged(type: CoupleType?)
}
