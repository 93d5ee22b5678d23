/*
 * Describes where a theme's visuals come from and lets display code choose how to show them.
 * getDisplayType prefers a non-empty dynamic URL over a static one and falls back to Default.
 * getDynamicResourceType picks the player from the dynamic URL's suffix. Extra config is kept as
 * raw JSON and parsed again on every getRoomDecorateInfo call. Equality and hashing cover all five
 * fields, including the mutable savePath.
 */
package com.lanlatix.weparty.theme.data

import android.util.Patterns

class ThemeResource(
    private val staticResourceUrl: String? = null,
    private val dynamicResourceUrl: String? = null,
    var savePath: String? = null,
    private var themeExtraConfigInfo: String? = null,
    private val themeType: String? = null,
) {
    /**
     * The whole string must match Android's WEB_URL pattern; a string that only contains a URL
     * gives false.
     */
    fun isDynamicUrlWeb(): Boolean = dynamicResourceUrl != null
            && dynamicResourceUrl.isNotEmpty()
            && Patterns.WEB_URL.matcher(dynamicResourceUrl).matches()

    fun getRoomDecorateInfo() = ThemeExtraConfigInfo.parse(themeExtraConfigInfo)?.roomDecorateInfo

    fun getDisplayType() = when {
        dynamicResourceUrl != null && dynamicResourceUrl.isNotEmpty() -> DisplayThemeType.Dynamic
        staticResourceUrl != null && staticResourceUrl.isNotEmpty() -> DisplayThemeType.Static
        else -> DisplayThemeType.Default
    }

    fun getDynamicResourceType() = when {
        // The suffix check is case-sensitive and does not strip query strings. For example,
        // "a.svga" gives SVGA, while "a.MP4" and "a.mp4?x=1" both give UnKnow.
        dynamicResourceUrl != null && dynamicResourceUrl.endsWith(".svga") -> DynamicThemeResourceType.SVGA
        dynamicResourceUrl != null && dynamicResourceUrl.endsWith(".mp4") -> DynamicThemeResourceType.MP4
        else -> DynamicThemeResourceType.UnKnow
    }

    fun getStaticResourceUrl(): String? {
        return staticResourceUrl
    }

    fun getDynamicResourceUrl(): String? {
        return dynamicResourceUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as ThemeResource
        if (staticResourceUrl != other.staticResourceUrl) {
            return false
        }
        if (dynamicResourceUrl != other.dynamicResourceUrl) {
            return false
        }
        if (savePath != other.savePath) {
            return false
        }
        if (themeExtraConfigInfo != other.themeExtraConfigInfo) {
            return false
        }
        if (themeType != other.themeType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = staticResourceUrl?.hashCode() ?: 0
        result = 31 * result + (dynamicResourceUrl?.hashCode() ?: 0)
        result = 31 * result + (savePath?.hashCode() ?: 0)
        result = 31 * result + (themeExtraConfigInfo?.hashCode() ?: 0)
        result = 31 * result + (themeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ThemeResource(staticResourceUrl=$staticResourceUrl, dynamicResourceUrl=$dynamicResourceUrl, savePath=$savePath, themeExtraConfigInfo=$themeExtraConfigInfo, themeType=$themeType)"
    }

    companion object {
        /**
         * Each preset has empty URLs, so getDisplayType gives Default. WEDDING, VIDEO and PK pass
         * their word positionally into themeExtraConfigInfo, not themeType, and differ from EMPTY
         * only there, which is what equals tells them apart by.
         */
        val EMPTY = ThemeResource("", "", null, null, null)
        val WEDDING = ThemeResource("", "", null, "wedding", null)
        val VIDEO = ThemeResource("", "", null, "video", null)
        val PK = ThemeResource("", "", null, "pk", null)
    }
}
