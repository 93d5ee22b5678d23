/*
 * Two banners match only when both their icon and url strings are equal.
 */
package banner.model

fun BannerInfo.isSameBanner(other: BannerInfo) =
    this.icon == other.icon && this.url == other.url
