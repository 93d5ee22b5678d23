package com.lanlatix.frame.media

/**
 * The app's voice service: what [MediaServiceFactory] hands out, the channel engine the room and
 * call code use as a [RtcEngineWrapper].
 */
interface IMediaService : RtcEngineWrapper
