/*
 * Names each skinnable UI slot by a type string and maps it, through getResourceFileName, to the
 * file name for its normal or selected state.
 */
package com.lanlatix.weparty.module.skin.data

enum class SkinResourceType(val type:String) {
    //首页背景
    AppHomeBg("homeBg"),
    //其他页面背景
    AppOtherBg("otherBg"),
    //首页Tab背景
    AppHomeTabBg("homeTabBg"),

    //首页Tab首页默认图标
    AppHomeTabHomeIc("homeTabIc"),
    //首页Tab广场默认图标
    AppHomeTabSquareIc("squareIc"),
    //首页Tab动态默认图标
    AppHomeTabMomentIc("momentIc"),
    //首页Tab消息默认图标
    AppHomeTabMessageIc("messageIc"),
    //首页Tab我的默认图标
    AppHomeTabMeIc("meIc"),

    //设置图标
    SettingIc("settingIc"),

    //反馈图标
    FeedBackIc("feedBackIc"),
    //语言图标
    LanguageIc("languageIc"),
    //签到入口图标
    SignInEntry("signInEntry"),
    //签到页顶部背景图片
    SignInTopBg("signInTopBg")

    ;
    /**
     * Only the five home-tab icons have a selected file, so every other type returns null when
     * selected. Unselected names equal the type string except for SignInTopBg, which gives
     * "signInTopBg2". Example: AppHomeTabSquareIc gives "squareSelectIc" when selected is true and
     * "squareIc" when it is false.
     */
    fun getResourceFileName(selected: Boolean): String? = when(this) {
        AppHomeBg -> if (selected) null else "homeBg"
        AppOtherBg -> if (selected) null else "otherBg"
        AppHomeTabBg -> if (selected) null else "homeTabBg"
        AppHomeTabHomeIc -> if (selected) "homeSelectedIc" else "homeTabIc"
        AppHomeTabSquareIc -> if (selected) "squareSelectIc" else "squareIc"
        AppHomeTabMomentIc -> if (selected) "momentSelectIc" else "momentIc"
        AppHomeTabMessageIc -> if (selected) "messageSelectIc" else "messageIc"
        AppHomeTabMeIc -> if (selected) "meSelectedIc" else "meIc"
        SettingIc -> if (selected) null else "settingIc"
        FeedBackIc -> if (selected) null else "feedBackIc"
        LanguageIc -> if (selected) null else "languageIc"
        SignInEntry -> if (selected) null else "signInEntry"
        SignInTopBg -> if (selected) null else "signInTopBg2"
    }
}
