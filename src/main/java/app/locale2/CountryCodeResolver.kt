/*
 * Resolves a country code held in process memory, trying the cached value, then the SIM country,
 * then the language manager's country, and keeps whichever it finds for later calls. Region lookup
 * falls back to this same chain.
 */
package app.locale2

import android.content.Context
import android.telephony.TelephonyManager
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.getOperatorCode
import java.util.Locale

/**
 * 国家码解析器
 */
object CountryCodeResolver {

    private var countryCode: String? = null
    private var regionCode: String? = null

    /**
     * 首选已缓存的国家号, 其次使用用户使用的SIM卡国家号, 最后使用语言系统返回的国家号
     */
    fun getCountryCode(): String {
        // 首选已经经过确定的国家号
        if (!countryCode.isNullOrEmpty()) {
            return countryCode!!
        }

        // 次选SIM卡的国家号
        detectSimCountry().also {
            // The SIM result is cached even when null or empty, then overwritten by the language
            // fallback below.
            countryCode = it
            if (!it.isNullOrEmpty()) {
                return it
            }
        }

        // 最后使用语言系统返回的国家号
        LanguageManagerHolder.instance?.getCountryCode().also { countryCode = it }!!

        // Reached only when the language fallback gave a non-null value, since the !! above throws
        // otherwise.
        return countryCode!!
    }

    /**
     * 检测SIM卡国家
     * 运营商码为338050时固定返回HT
     */
    fun detectSimCountry(): String? {
        // This operator code short-circuits the SIM lookup with a fixed value.
        if ("338050" == getOperatorCode()) {
            return "HT"
        }

        return try {
            // A failed or mistyped service lookup yields null, and Locale.US keeps uppercasing
            // independent of the device locale.
            val manager = AppUtil.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            manager?.simCountryIso?.uppercase(Locale.US)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取当前地区码
     * 优先使用已设置的地区码, 否则返回国家码
     */
    fun getRegionCode(): String {
        return if (!regionCode.isNullOrEmpty()) {
            regionCode!!
        } else {
            getCountryCode()
        }
    }
}
