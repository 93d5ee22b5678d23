/*
 * Abstraction for suspending sources of NetJalraNixConfig; the implementations here return null on
 * failure.
 */
package com.lanlatix.frame.network.ban.fetcher

import net.jalranix.NetJalraNixConfig

interface JalraNixConfigFetcher {
    suspend fun fetch(): NetJalraNixConfig?
}
