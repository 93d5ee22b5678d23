/*
 * An event collects custom extras through Extra handles or addParams, and submitReport then runs
 * dispatchReport on the Dispatcher executor. dispatchReport builds common parameters from
 * reportContext and device state, adds room fields to the extras, and merges both into one Bundle.
 * It then sends to each reporter that getReportTypes selects: WENEXT gets the common map with the
 * extras as JSON, while Firebase, Facebook and AppsFlyer get the Bundle. Any StatClientError from
 * getError is passed to reportContext last. Subclasses supply action and may override the event
 * id, the report types, addParams and the report entry points.
 */
package com.lanlatix.frame.statistics

import android.os.Bundle
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.statistics.report.ReportBundles
import com.lanlatix.frame.statistics.report.reportContext
import com.lanlatix.frame.statistics.report.statReporter
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.frame.util.DeviceInfo
import com.lanlatix.frame.util.isNetworkAvailable
import com.lanlatix.frame.util.networkOperator
import com.lanlatix.frame.util.networkType
import platform.AppConfigs
import java.util.concurrent.ConcurrentHashMap

abstract class BaseStatEvent(private val eventId: String) : BaseFrame<BaseListener>(), StatEvent {
    companion object {
        /**
         * 推送指标事件
         */
        private fun BaseStatEvent.dispatchReport(reportNow: Boolean) {
            val commonParams = buildCommonParams()
            // A room id of 0 or -1 is left out. The value is written into extras itself, so it
            // stays on the event for any later send.
            reportContext().roomId?.let {
                if (it > 0) {
                    extras["room_id"] = it.toString()
                }
            }
            // Unlike roomId, any non-null room type is added, 0 included.
            reportContext().roomType?.let {
                extras["room_type"] = it.toString()
            }

            // Used only for the debug warning below; a larger Bundle is still sent as it is.
            val bundleSize = 25
            // This single Bundle is shared by the Firebase, Facebook and AppsFlyer branches below.
            val bundle = Bundle().apply {
                commonParams.forEach {
                    ReportBundles.putEntry(it, this)
                }
                extras.forEach {
                    ReportBundles.putEntry(it, this)
                }
            }

            if (getReportTypes().contains(ReportType.WENEXT)) {
                // For WENEXT the extras go as one JSON string under event_value rather than as
                // separate keys. The Bundle is already built at this point, so event_value never
                // appears in it.
                val eventValue = extras.toJson()
                if (!eventValue.isNullOrEmpty()) {
                    commonParams["event_value"] = eventValue
                }

                // reportNow is passed as the third argument, which StatReporter names
                // inAppBackground.
                statReporter().report(getEventId(), commonParams, reportNow)
            }

            if (getReportTypes().contains(ReportType.FIREBASE)) {
                if (AppConfigs.Debug.isLogEnabled) {
                    val size = bundle.size()
                    if (size > bundleSize) {
                        AppLogger.logErrorText(
                            "tag_stat",
                            "send, eventId:${getEventId()}, bundle:${bundle}, bundle size:${size} > $bundleSize"
                        )
                    }
                }

                FirebaseReporter.logEvent(getEventId(), bundle)
            }

            if (getReportTypes().contains(ReportType.FACEBOOK)) {
                FacebookReporter.logEvent(getEventId(), bundle)
            }

            if (getReportTypes().contains(ReportType.APPFLY)) {
                AppsFlyerReporter.logEvent(getEventId(), bundle)
            }
            if (AppConfigs.Debug.isLogEnabled) {
                // the message is built but not logged
                val message = "eventId:${getEventId()}, bundle:${bundle}"
            }

            // The error is forwarded after every send, whatever report types were chosen.
            getError()?.let {
                reportContext().reportError(it)
            }
        }

        /**
         * Only Firebase receives the user id.
         */
        fun setUserId(userId: Long) {
            FirebaseReporter.setUserId(userId)
        }
    }

    /**
     * Handle for one key in this event's extras. Setting null removes the key, and a
     * StatisticsAction is stored as its value, not as the object.
     */
    inner class Extra(
        val key: String
    ) {
        private var value: Any? = null

        /**
         * Only the map entry is removed; getValue keeps returning the last value set.
         */
        fun remove() {
            extras.remove(key)
        }

        /**
         * Returns the enclosing event so a call can be chained, e.g. ending with report().
         */
        fun putReturningEvent(value: Any?): BaseStatEvent {
            setValue(value)
            return this@BaseStatEvent
        }

        fun setValue(value: Any?) {
            if (value == null) {
                remove()
            } else {
                if (value is StatisticsAction) {
                    extras[key] = value.value
                } else {
                    extras[key] = value
                }
            }

            // Keeps the raw argument, so getValue returns the StatisticsAction itself rather than
            // the unwrapped stored value.
            this.value = value
        }

        fun getValue(): Any? {
            return value
        }

        fun set(value: Any?) = setValue(value)

        fun put(value: Any?) = setValue(value)
    }

    /**
     * Shared by Extra handles, addParams and dispatchReport, which may run on different threads.
     */
    private val extras = ConcurrentHashMap<String, Any>()
    /**
     * Read from reportContext once, when the event is constructed.
     */
    private val reportTypes = reportContext().reportTypes

    /**
     * Builds a new map of 19 keys on every call, so dispatchReport can add event_value without
     * touching any other event.
     */
    fun buildCommonParams(): MutableMap<String, Any> {
        val paramsBuilder = HashMap<String, Any>(22)
        paramsBuilder["platform"] = CommonEventValue.PLATFORM.ANDROID.value
        paramsBuilder["app"] = reportContext().appName
        paramsBuilder["app_channel"] = reportContext().appChannel
        paramsBuilder["uid"] = reportContext().getUid()
        paramsBuilder["device_id"] = reportContext().deviceId
        paramsBuilder["region"] = reportContext().region
        paramsBuilder["country_code"] = reportContext().countryCode
        paramsBuilder["language_code"] = reportContext().languageCode
        paramsBuilder["version_code"] = AppVersionInfo.versionCode()
        paramsBuilder["version_name"] = AppVersionInfo.versionName()
        paramsBuilder["network_type"] = networkType()
        paramsBuilder["network_operator"] = networkOperator()
        val networkAvailable = if (isNetworkAvailable()) {
            CommonEventValue.NetworkAvailable.VALID
        } else {
            CommonEventValue.NetworkAvailable.INVALID
        }
        paramsBuilder["network_available"] = networkAvailable.value
        paramsBuilder["device_name"] = DeviceInfo.deviceName()
        paramsBuilder["os_version"] = DeviceInfo.osVersion()
        paramsBuilder["api_level"] = DeviceInfo.apiLevel()
        paramsBuilder["background"] = (if (AppUtil.isBackground()) {
            CommonEventValue.Bool.TRUE
        } else {
            CommonEventValue.Bool.FALSE
        }).value
        paramsBuilder["organic_install"] = (if (reportContext().isOrganicInstall) {
            CommonEventValue.Bool.TRUE
        } else {
            CommonEventValue.Bool.FALSE
        }).value
        // action comes from the subclass through StatEvent; only its value is stored.
        paramsBuilder["action"] = action.value

        return paramsBuilder
    }

    open fun getEventId() = eventId

    open fun getReportTypes() = reportTypes

    /**
     * Returns at once. The send happens later on the executor, so order between events depends on
     * that executor.
     */
    fun submitReport(reportNow: Boolean) {
        Dispatcher.executor().submit {
            dispatchReport(reportNow)
        }
    }

    open fun addParams(map: Map<String, Any?>) {
        // Null values are dropped because ConcurrentHashMap rejects nulls; after filtering, the
        // unchecked cast to non-null values holds.
        extras.putAll(map.filterValues { it != null } as Map<out String, Any>)
    }

    open fun reportNow() {
        submitReport(true)
    }

    open fun reportDelayed() {
        submitReport(false)
    }

    /**
     * reportLater, report and send are all aliases for the delayed path, passing reportNow as
     * false.
     */
    fun reportLater() = reportDelayed()

    fun report() = reportDelayed()

    fun send() = reportDelayed()
}
