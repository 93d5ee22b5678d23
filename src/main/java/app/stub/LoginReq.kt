/*
 * Carries the login fields that Gson writes under their SerializedName keys, and only accessToken
 * has no default. Most defaults are empty strings, false or null. fbAccount, channel, versionCode,
 * platform and packageName are instead computed at construction from environment, channel and
 * app-version helpers. equals, hashCode and toString are hand-written over all nineteen fields.
 */
package app.stub

import channel.Defaults
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.debug.EnvironmentChecker
import com.lanlatix.weparty.module.account.AccountLocalService
import com.google.gson.annotations.SerializedName
import platform.AppConfigs

/**
 * Default arguments run on each construction that omits them. fbAccount becomes the local account
 * id only when the test-gateway check passes, and the empty string otherwise. versionCode converts
 * the app version info to Int.
 */
class LoginReq(
    @SerializedName("seqid")
    private val seqId: Long = 0L,
    @SerializedName("accessToken")
    private val accessToken: String,
    @SerializedName("fbAccount")
    private val fbAccount: String = if (EnvironmentChecker.isTestGateway()) AccountLocalService.accountId() else "",
    @SerializedName("thirdType")
    private val thirdType: String = "",
    @SerializedName("country")
    private val country: String = "",
    @SerializedName("deviceId")
    private val deviceId: String = "",
    @SerializedName("newDeviceId")
    private val newDeviceId: String = "",
    @SerializedName("channel")
    private val channel: String = Defaults.getChannel(),
    @SerializedName("fromSimulator")
    private val fromSimulator: Boolean = false,
    @SerializedName("virtualApk")
    private val virtualApk: Boolean = false,
    @SerializedName("versionCode")
    private val versionCode: Int = AppVersionInfo.versionCode().toInt(),
    @SerializedName("platform")
    private val platform: String = AppConfigs.platform(),
    @SerializedName("packageName")
    private val packageName: String = AppVersionInfo.packageName(),
    @SerializedName("appsflyerId")
    private val appsflyerId: String = "",
    @SerializedName("lang")
    private val appLang: String = "",
    @SerializedName("systemLang")
    private val systemLang: String = "",
    @SerializedName("simMcc")
    private val simMcc: String = "",
    @SerializedName("inviter")
    private val inviter: String? = null,
    @SerializedName("shareScene")
    private val shareScene: String? = null
) {

    // Compares every field in declaration order and returns false at the first mismatch. The
    // nullable inviter and shareScene compare equal when both are null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoginReq) return false

        if (seqId != other.seqId) return false
        if (accessToken != other.accessToken) return false
        if (fbAccount != other.fbAccount) return false
        if (thirdType != other.thirdType) return false
        if (country != other.country) return false
        if (deviceId != other.deviceId) return false
        if (newDeviceId != other.newDeviceId) return false
        if (channel != other.channel) return false
        if (fromSimulator != other.fromSimulator) return false
        if (virtualApk != other.virtualApk) return false
        if (versionCode != other.versionCode) return false
        if (platform != other.platform) return false
        if (packageName != other.packageName) return false
        if (appsflyerId != other.appsflyerId) return false
        if (appLang != other.appLang) return false
        if (systemLang != other.systemLang) return false
        if (simMcc != other.simMcc) return false
        if (inviter != other.inviter) return false
        if (shareScene != other.shareScene) return false

        return true
    }

    // Folds the fields with the 31 multiplier in the same order as equals. Booleans add 1 for true
    // and 0 for false, so a prior result of 10 and a true fromSimulator give 311.
    override fun hashCode(): Int {
        var result = seqId.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + fbAccount.hashCode()
        result = 31 * result + thirdType.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + newDeviceId.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + (if (fromSimulator) 1 else 0)
        result = 31 * result + (if (virtualApk) 1 else 0)
        // versionCode is already an Int, so it is added directly without hashing.
        result = 31 * result + versionCode
        result = 31 * result + platform.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + appsflyerId.hashCode()
        result = 31 * result + appLang.hashCode()
        result = 31 * result + systemLang.hashCode()
        result = 31 * result + simMcc.hashCode()
        // The elvis operator adds 0 for a null inviter, and the next line does the same for
        // shareScene.
        result = 31 * result + (inviter?.hashCode() ?: 0)
        result = 31 * result + (shareScene?.hashCode() ?: 0)
        return result
    }

    // Lists every field, but uses the labels simulator for fromSimulator, appLang for the lang key
    // and inviterUidCode for inviter.
    override fun toString(): String {
        return "LoginReq(seqId=$seqId, accessToken=$accessToken, fbAccount=$fbAccount, " +
            "thirdType=$thirdType, country=$country, deviceId=$deviceId, newDeviceId=$newDeviceId, channel=$channel, " +
            "simulator=$fromSimulator, virtualApk=$virtualApk, " +
            "versionCode=$versionCode, platform=$platform, packageName=$packageName, appsflyerId=$appsflyerId, " +
            "appLang=$appLang, systemLang=$systemLang, simMcc=$simMcc, inviterUidCode=$inviter, shareScene=$shareScene)"
    }
}
