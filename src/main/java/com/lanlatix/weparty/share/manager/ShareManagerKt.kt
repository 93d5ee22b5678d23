/*
 * Provides one shared ShareManager, created lazily on first read.
 */
package com.lanlatix.weparty.share.manager

val shareManager: ShareManager by lazy { ShareManager() }
