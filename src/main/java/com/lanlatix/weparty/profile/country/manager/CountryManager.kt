package com.lanlatix.weparty.profile.country.manager

import app.user.api.UserApi
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.data.CountryConfigVersion
import com.lanlatix.weparty.module.profile.data.CountryResource
import com.lanlatix.weparty.module.profile.data.GetCountryConfigReq
import platform.ApiResult
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The countries' configs (flag icons) that the server hands out, by country code, and the names
 * the app shows for them.
 */
class CountryManager {

    private val httpService: UserApi get() = App.instance.networkService.getService(UserApi::class.java)

    private val countries = ConcurrentHashMap<String, CountryResource>()

    /** Fetches the configs that changed since the versions held here. */
    suspend fun setAutoRefresh(enabled: Boolean) {
        if (!enabled) return
        val versions = countries.values.map { CountryConfigVersion(it.resourceId, it.version) }
        val ret = httpService.getCountryConfig(GetCountryConfigReq(versions))
        (ret as? ApiResult.Success)?.value?.data?.countryList?.forEach { countries[it.code] = it }
    }

    /** The country configs held here (the country picker's list). */
    fun allCountries(): List<CountryResource> = countries.values.toList()

    /** The flag icon of the country, or "" while its config is not here. */
    fun resolveAvatarUrl(countryCode: String): String = countries[countryCode]?.iconUrl.orEmpty()

    /** The name of the country in the device's language, or the code itself when it has none. */
    fun formatDisplayId(countryCode: String): String =
        Locale("", countryCode).displayCountry.ifEmpty { countryCode }
}

val countryManager: CountryManager by lazy { CountryManager() }
