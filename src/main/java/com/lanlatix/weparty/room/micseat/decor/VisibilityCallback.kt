package com.lanlatix.weparty.room.micseat.decor

interface VisibilityCallback : DecorCallback {
    /**
     * There is no default, so every caller passes the wanted lock state explicitly.
     */
    fun setLocked(locked: Boolean)
}
