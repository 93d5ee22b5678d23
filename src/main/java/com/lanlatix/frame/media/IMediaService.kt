package com.lanlatix.frame.media

/**
 * The app's voice service: what [MediaServiceFactory] hands out, the channel engine the room and
 * call code use as a [RtcEngineWrapper], and the player of sound effects into the joined channel.
 */
interface IMediaService : RtcEngineWrapper, SoundEffectPlayer
