package com.lanlatix.weparty.share

/**
 * Created on the first getShareManager() call and then reused; Kotlin lazy synchronizes by
 * default.
 */
private val shareManager = lazy { ShareManager2() }

fun getShareManager() = shareManager.value
