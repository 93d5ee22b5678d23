package com.lanlatix.frame.googleservice

import referrer.GpReferrer

/** What the app asks of Google's services: the advertising id and the install referrer. */
interface EventListener {
    /** Starts reading both, so that later calls find them ready. */
    fun init()

    /** The advertising id known now, possibly ""; a read is started when it is not in memory. */
    fun obtainGaId(): String

    /** The advertising id, "" when it can't be read. */
    suspend fun awaitGaId(): String

    /** The install referrer, null when it can't be read. */
    suspend fun awaitGpReferrer(): GpReferrer?

    fun getGpSource(): String

    fun getGpCampaign(): String
}
