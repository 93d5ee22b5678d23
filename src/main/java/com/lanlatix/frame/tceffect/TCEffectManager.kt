/*
 * Holds process-wide license state for the effect SDK. setConfig stores the provider, turns SDK
 * logging on or off and starts the first request. requestLicense sends a URL from pickLicenseKey
 * and the provider tag to TCMediaXBase.setLicense. LicenseResultListener receives the answer and
 * updates licensed, licenseRequesting and retryCount through the setters here. TCEffectView reads
 * isLicensed and getLicenseKey before each play.
 */
package com.lanlatix.frame.tceffect

import com.lanlatix.frame.log.Logger
import com.lanlatix.frame.util.AppUtil
import com.tencent.tcmediax.api.ILicenseCallback
import com.tencent.tcmediax.api.TCMediaXBase
import app.log.LogProvider

internal object TCEffectManager {

    private var config: LogProvider? = null

    // Index of the next license URL to try; once all were tried a random one is picked
    private var configIndex = 0

    private var licensed: Boolean = false

    private var retryCount = 0
    private var licenseRequesting: Boolean = false

    /**
     * A single Runnable instance is handed out for delayed retries. Each run simply calls
     * requestLicense again.
     */
    private val retrySetLicenseRunnable by lazy {
        Runnable {
            requestLicense()
        }
    }

    fun setConfig(config: LogProvider) {
        this.config = config
        TCMediaXBase.getInstance().setLogEnable(AppUtil.application, config.isEnabled())

        requestLicense()
    }

    fun isLicensed(): Boolean {
        return licensed
    }

    /**
     * Created once, so every request shares the same callback instance.
     */
    internal val licenseCallback: ILicenseCallback by lazy { LicenseResultListener() }

    internal fun getStatLogger(): Logger? {
        return config?.getLogger()
    }

    internal fun getLicenseKey(): String {
        // The provider name doubles as the player's license key. It is an empty string until
        // setConfig has run.
        return config?.getName() ?: ""
    }

    private fun pickLicenseKey(): String? {
        val setting = config ?: return null
        val licenseList = setting.getMessages()
        // A null or empty list yields null, which is still passed on to setLicense.
        if (licenseList.isNullOrEmpty()) return null
        var license = if (configIndex >= licenseList.size) {
            licenseList.random()
        } else {
            licenseList[configIndex++]
        }
        // A non-null result from resolvePath replaces the entry; otherwise the raw entry is used.
        license = setting.resolvePath(license) ?: license
        return license
    }

    internal fun requestLicense() {
        // Nothing happens before setConfig.
        val setting = config ?: return
        // Keeps at most one request outstanding. LicenseResultListener clears the flag when the
        // result arrives.
        if (licenseRequesting) return
        licenseRequesting = true
        TCMediaXBase.getInstance().setLicense(
            AppUtil.application,
            pickLicenseKey(),
            setting.getTag(),
            licenseCallback
        )
    }

    internal fun setLicenseRequesting(licenseRequesting: Boolean) {
        this.licenseRequesting = licenseRequesting
    }

    internal fun setLicensed(licensed: Boolean) {
        this.licensed = licensed
    }

    internal fun getRetryCount(): Int {
        return retryCount
    }

    internal fun getRetrySetLicenseRunnable(): Runnable {
        return retrySetLicenseRunnable
    }

    internal fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }
}
