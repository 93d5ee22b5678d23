/*
 * Keeps one ShareManager, built on the first getShareManager call and reused afterwards.
 */
package com.lanlatix.weparty.share

import com.lanlatix.weparty.share.manager.ShareManager

private val shareManager = lazy { ShareManager() }

fun getShareManager() = shareManager.value
