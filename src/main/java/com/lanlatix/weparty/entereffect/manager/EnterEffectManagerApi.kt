/*
 * Declares the enter-effect manager's operations on top of IFrame listener handling: subscribing
 * to room-enter events, draining held entries and fetching effect resources.
 */
package com.lanlatix.weparty.entereffect.manager

import notify.RankItem
import listener.FrameListener
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.frame.IFrame

interface EnterEffectManagerApi : IFrame<FrameListener> {

    fun startListening()

    fun drainPendingEffects(): Map<Long, RankItem>

    suspend fun downloadResource(url: String, priority: TaskPriority): platform.ApiResult<String>?
}
