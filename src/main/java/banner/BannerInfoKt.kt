package banner

import banner.model.BannerInfo

/** Whether two banners show the same picture and open the same link. */
fun BannerInfo.isSameBanner(other: BannerInfo): Boolean = icon == other.icon && url == other.url
