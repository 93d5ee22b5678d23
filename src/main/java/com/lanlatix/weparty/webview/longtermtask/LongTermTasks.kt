/*
 * Gives callers the long-term task manager held in longTermTaskManager.
 */
package com.lanlatix.weparty.webview.longtermtask

import longtermtask.ILongTermTaskManager

fun getLongTermTaskManager(): ILongTermTaskManager = longTermTaskManager
