/*
 * Contract for RTC access: a suspending token fetch per channel and type, opening a channel engine
 * that may be null, and an initialization check.
 */
package app.rtc.api

import app.rtc.RtcEngine
import app.rtc.RtcEventHandler
import com.lanlatix.frame.media.data.RtcType
import platform.ApiResult as Result

interface RtcService {
  suspend fun getRtcToken(channelName: String, rtcType: RtcType): Result<String>

  fun openRtcChannel(rtcType: RtcType, eventHandler: RtcEventHandler): RtcEngine?

  fun isInitialized(): Boolean
}
