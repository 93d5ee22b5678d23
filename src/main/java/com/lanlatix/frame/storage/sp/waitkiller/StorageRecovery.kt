package com.lanlatix.frame.storage.sp.waitkiller

import android.content.Context

/**
 * When the app stays on platform SharedPreferences (MMKV could not start), the waits that the
 * platform queues for their pending apply() writes (android.app.QueuedWork's finishers, run when an
 * activity pauses or stops) are dropped, so a slow disk can't block the main thread. The writes
 * themselves still run on QueuedWork's own thread.
 */
class StorageRecovery private constructor(private val context: Context) {

    /** The waits queued for the SharedPreferences files' pending writes. */
    class PendingWaits internal constructor(private val finishers: MutableCollection<*>?) {
        fun clearAll() {
            finishers?.let { synchronized(it) { it.clear() } }
        }
    }

    fun spFiles(): PendingWaits = PendingWaits(
        try {
            Class.forName("android.app.QueuedWork").getDeclaredField("sFinishers")
                .apply { isAccessible = true }.get(null) as? MutableCollection<*>
        } catch (e: ReflectiveOperationException) {
            null
        }
    )

    companion object {
        @Volatile
        private var instance: StorageRecovery? = null

        fun getInstance(context: Context): StorageRecovery =
            instance ?: synchronized(this) {
                instance ?: StorageRecovery(context.applicationContext ?: context).also { instance = it }
            }
    }
}
