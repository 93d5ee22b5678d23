/*
 * Holds one LongTermTaskManager, created on first access and typed as ILongTermTaskManager.
 */
@file:JvmName("LongTermTaskManagerKt")

package com.lanlatix.weparty.webview.longtermtask

import longtermtask.ILongTermTaskManager

private val longTermTaskManagerLazy = lazy { LongTermTaskManager() }
val longTermTaskManager: ILongTermTaskManager by longTermTaskManagerLazy
