/*
 * Synchronized factory that builds a MediaService from the given RtcService.
 */
package com.lanlatix.frame.media

import app.rtc.api.RtcService

object MediaServiceFactory {
    @Synchronized
    fun create(config: RtcService): IMediaService {
        return MediaService(config)
    }
}
