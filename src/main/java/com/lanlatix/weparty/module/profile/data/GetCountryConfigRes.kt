/*
 * Gson response holding the country list, read from the updateConfigDetais key and marked with
 * Must.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class GetCountryConfigRes(
    @SerializedName("updateConfigDetais")
    @field: Must
    val countryList: List<CountryResource>
)
