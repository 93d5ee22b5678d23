package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

/**
 * Asks for the country configs: the versions the app holds, so that only changed ones come back.
 */
data class GetCountryConfigReq(
    @SerializedName("configVersions") val versions: List<CountryConfigVersion>
)
