/*
 * Tracks gift combos, keyed by each notify's combo flag, and reports a combo as finished after
 * three seconds pass with no newer notify for that flag. handleNotify cancels the running
 * countdown for the flag and starts a new one, so each notify restarts the timer. When a countdown
 * completes, it clears the flag from both maps and passes one SendGiftItem per recipient to the
 * callback. Countdowns run in a ComboScope, and cancel() stops all of them.
 */
package com.lanlatix.weparty.module.gift.combo

import app.gift.notify.SendGiftItem
import app.gift.notify.SendGiftNotify
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ComboGiftCounter (val callback: ComboCallback) : CoroutineScope {
    companion object {
        const val COMBO_COUNT_DURATION = 3_000L
    }

    private val scope = ComboScope()
    private var comboNotifies = HashMap<String, SendGiftNotify>()
    private var comboJobs = HashMap<String, Job>()
    // Exceptions thrown by combo jobs are ignored.
    private val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        kotlin.coroutines.AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }

    /**
     * Cancels the scope's job, which stops every pending countdown; coroutines launched afterwards
     * are cancelled at once.
     */
    fun cancel() {
        // Resolves to the CoroutineScope extension rather than this member.
        (this as CoroutineScope).cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun handleNotify(notify: SendGiftNotify) {
        val comboFlag = notify.comboFlag
        if (comboFlag.isNullOrEmpty()) {
            return
        }
        // Cancelling the earlier job makes its delay throw, so only the latest notify is reported.
        // For example, notifies at 0 s and 2 s give a single report at about 5 s.
        comboJobs[comboFlag]?.cancel(CancellationException("$comboFlag combo+1"))
        val comboJob = startCount(notify, comboFlag)
        comboJobs[comboFlag] = comboJob
    }

    private fun startCount(notify: SendGiftNotify, comboFlag: String): Job {
        return launch(exceptionHandler) {
            comboNotifies[comboFlag] = notify
            delay(COMBO_COUNT_DURATION)
            // Only report when no newer notify of the same combo cancelled this job.
            if (isActive) {
                comboNotifies.remove(comboFlag)
                comboJobs.remove(comboFlag)
                val comboGiftItems = notify.toUidSet.map { uid ->
                    SendGiftItem(
                        notify.roomId,
                        notify.fromUid,
                        uid,
                        notify.giftInfo.name,
                        notify.giftInfo.iconUrl,
                        notify.combo,
                        notify.ts
                    )
                }.toList()
                callback.onComboCompleted(comboGiftItems)
            }
        }
    }
}
