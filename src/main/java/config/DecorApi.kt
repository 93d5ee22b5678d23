package config

import com.google.gson.annotations.SerializedName

/** The banner config request (config/getBannerConfig): the banner places asked for, by BannerType's type. */
data class DecorApi(
    @SerializedName("types") val types: List<Int>
)
