/*
 * Supplies a coroutine scope on the framework's dispatcher whose supervisor job keeps one failing
 * child from cancelling its siblings.
 */
package com.lanlatix.weparty.module.gift.combo

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class ComboScope(override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatcher.coroutineDispatcher()) : CoroutineScope
