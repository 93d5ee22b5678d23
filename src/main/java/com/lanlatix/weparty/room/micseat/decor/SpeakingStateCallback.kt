/*
 * Seat decor contract receiving a speaking flag and an isEnterMike flag.
 */
package com.lanlatix.weparty.room.micseat.decor

interface SpeakingStateCallback : DecorCallback {

    fun setSpeakingState(speaking: Boolean, isEnterMike: Boolean)
}
