package com.lanlatix.weparty.media

import app.rtc.RtcEngine
import app.rtc.RtcEventHandler
import app.rtc.api.RtcService
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.weparty.module.room.RoomModule
import platform.ApiResult
import rtcsdk.RtcSdkEngine

/**
 * The app's RTC settings for the media service: tokens come from the room module, and each
 * channel opens an engine of the RTC SDK.
 */
class MediaConfig : RtcService {
    override suspend fun getRtcToken(channelName: String, rtcType: RtcType): ApiResult<String> =
        RoomModule.requestRtcToken(channelName, rtcType)

    override fun openRtcChannel(rtcType: RtcType, eventHandler: RtcEventHandler): RtcEngine =
        RtcSdkEngine(rtcType, eventHandler)

    override fun isInitialized(): Boolean = true
}
