package com.lanlatix.weparty.room.admin

/** Hears an admin row's remove tap. */
interface AdminOperaListener {
    fun onRemoveAdmin(uid: Long)
}
