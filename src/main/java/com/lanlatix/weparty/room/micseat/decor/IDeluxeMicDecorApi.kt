package com.lanlatix.weparty.room.micseat.decor

/** A seat that shows the room's deluxe decoration on the owner's and the super seat while it is on. */
interface IDeluxeMicDecorApi {
    fun onSeatStateChanged(index: Int, isDecorOn: Boolean)
}
