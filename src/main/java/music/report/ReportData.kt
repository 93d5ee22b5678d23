/*
 * Gson model for one analytics report event, carrying app, device, network and locale fields plus
 * an action, event id, event time and event value. Every field is private, so values leave the
 * class only through Gson's reflective serialization under the snake_case keys, or through
 * toString. The instance is immutable and is meant to be built in one call with all twenty-two
 * values.
 */
package music.report

import com.google.gson.annotations.SerializedName

/**
 * Generated equals and hashCode cover all twenty-two fields, so two events that differ only in
 * eventTime are unequal.
 */
data class ReportData(
    @SerializedName("platform")
    private val platform: String,
    @SerializedName("app")
    private val app: String,
    @SerializedName("app_channel")
    private val appChannel: String,
    @SerializedName("uid")
    private val uid: Long,
    @SerializedName("device_id")
    private val deviceId: String,
    @SerializedName("region")
    private val region: String,
    @SerializedName("country_code")
    private val countryCode: String,
    @SerializedName("language_code")
    private val languageCode: String,
    @SerializedName("version_code")
    private val versionCode: Int,
    @SerializedName("version_name")
    private val versionName: String,
    @SerializedName("network_type")
    private val networkType: String,
    @SerializedName("network_operator")
    private val networkOperator: String,
    @SerializedName("network_available")
    private val networkAvailable: Int,
    @SerializedName("device_name")
    private val deviceName: String,
    @SerializedName("os_version")
    private val osVersion: String,
    @SerializedName("api_level")
    private val apiLevel: Int,
    @SerializedName("background")
    private val background: Int,
    @SerializedName("organic_install")
    private val organicInstall: Int,
    @SerializedName("action")
    private val action: String,
    @SerializedName("event_id")
    private val eventId: String,
    @SerializedName("event_time")
    private val eventTime: Long,
    @SerializedName("event_value")
    private val eventValue: String,
) {
    // Replaces the generated data-class toString. The printed prefix is not this class's name, and
    // it uses Kotlin property names such as appChannel rather than serialized keys such as
    // app_channel, so log lines won't match the JSON payload.
    override fun toString(): String =
        "WeNextReportData(platform=$platform, app=$app, appChannel=$appChannel, uid=$uid, deviceId=$deviceId, " +
            "region=$region, countryCode=$countryCode, languageCode=$languageCode, versionCode=$versionCode, " +
            "versionName=$versionName, networkType=$networkType, networkOperator=$networkOperator, " +
            "networkAvailable=$networkAvailable, deviceName=$deviceName, osVersion=$osVersion, apiLevel=$apiLevel, " +
            "background=$background, organicInstall=$organicInstall, action=$action, eventId=$eventId, " +
            "eventTime=$eventTime, eventValue=$eventValue)"
}
