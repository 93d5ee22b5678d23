package config

import banner.model.BannerInfo
import com.google.gson.annotations.SerializedName

/** The banner config (config/getBannerConfig): the banners of each place asked for, by BannerType's type. */
data class HeadlineOpListener(
    @SerializedName("banners") val banners: Map<Int, List<BannerInfo>> = emptyMap()
)
