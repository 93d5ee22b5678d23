/*
 * Supplies the app, user, device, locale and room values plus the reporter list that BaseStatEvent
 * reads on every send.
 */
package com.lanlatix.frame.statistics

import android.content.Context
import okhttp3.OkHttpClient

interface ReportContext {
    val appName: String
    val appChannel: String
    fun getUid(): Long
    val context: Context
    val httpClient: OkHttpClient
    val packageName: String
    val deviceId: String
    val region: String
    val countryCode: String
    val languageCode: String
    /**
     * Null means no room; BaseStatEvent sends room_id only when it is positive.
     */
    val roomId: Long?
    val roomType: Int?
    fun reportError(error: StatClientError)
    /**
     * 是否为自然安装
     */
    val isOrganicInstall: Boolean

    /**
     * Each event reads this list once, when it is constructed.
     */
    val reportTypes: List<ReportType>
}
