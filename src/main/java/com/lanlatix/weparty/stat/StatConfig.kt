package com.lanlatix.weparty.stat

import android.content.Context
import channel.Defaults
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.statistics.ReportContext
import com.lanlatix.frame.statistics.ReportType
import com.lanlatix.frame.statistics.StatClientError
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.attribution.AttributionModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import okhttp3.OkHttpClient
import platform.AppConfigs
import statsink.StatSinkStandIn

/**
 * What the app's statistics carry: the app and its channel, the user, the device, the user's
 * region and language, and the room the user is in. Events go to every backend.
 */
class StatConfig : ReportContext {
    override val appName: String get() = AppConfigs.currentName()
    override val appChannel: String get() = Defaults.getChannel()

    override fun getUid(): Long = ProfileModule.getCurrentUid()

    override val context: Context get() = AppUtil.getContext()

    /** The statistics service can't be had: its client ends in the sink stand-in. */
    override val httpClient: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(StatSinkStandIn).build() }

    /** The address the event batches are posted to. */
    override val packageName: String = "https://stat.invalid/report"

    override val deviceId: String get() = App.instance.deviceIdService.getCachedDeviceIdOrEmpty()
    override val region: String get() = ProfileModule.getUserInfo(getUid())?.region.orEmpty()
    override val countryCode: String get() = ProfileModule.getUserInfo(getUid())?.country.orEmpty()
    override val languageCode: String get() = App.instance.languageManager.getCurrentLanguageCode()

    override val roomId: Long? get() = RoomModule.getRoomId()?.toLongOrNull()
    override val roomType: Int? get() = RoomModule.getRoomInfo()?.roomType

    override fun reportError(error: StatClientError) {
        AppLogger.logErrorText("tag_stat", "module:${error.module}, error:${error.errorInfo}")
    }

    override val isOrganicInstall: Boolean get() = !AttributionModule.isAvailable()

    override val reportTypes: List<ReportType> =
        listOf(ReportType.WENEXT, ReportType.FIREBASE, ReportType.FACEBOOK, ReportType.APPFLY)
}
