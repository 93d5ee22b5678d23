/*
 * Declares app-wide SkinResourceViewModel instances, one for each skin resource type: the home tab
 * icons, the home tab and page backgrounds, settings-style icons and the sign-in screens. Each is
 * built on first access through the default synchronized lazy. All callers therefore share one
 * instance and its LiveData, so an update made through any reference reaches every observer of
 * that type.
 */
package com.lanlatix.weparty.widget.skin

import com.lanlatix.weparty.module.skin.data.SkinResourceType

val roomTabSkin by lazy { SkinResourceViewModel(SkinResourceType.AppHomeTabHomeIc) }

val squareTabSkin by lazy { SkinResourceViewModel(SkinResourceType.AppHomeTabSquareIc) }

val momentTabSkin by lazy { SkinResourceViewModel(SkinResourceType.AppHomeTabMomentIc) }

val messageTabSkin by lazy { SkinResourceViewModel(SkinResourceType.AppHomeTabMessageIc) }

val meTabSkin by lazy { SkinResourceViewModel(SkinResourceType.AppHomeTabMeIc) }

val homeTabBgSkin by lazy { SkinResourceViewModel(SkinResourceType.AppHomeTabBg) }

val appHomeBgSkin by lazy { SkinResourceViewModel(SkinResourceType.AppHomeBg) }

val appOtherBgSkin by lazy { SkinResourceViewModel(SkinResourceType.AppOtherBg) }

val settingIconSkin by lazy { SkinResourceViewModel(SkinResourceType.SettingIc) }

val feedbackIconSkin by lazy { SkinResourceViewModel(SkinResourceType.FeedBackIc) }

val languageIconSkin by lazy { SkinResourceViewModel(SkinResourceType.LanguageIc) }

val signInIconSkin by lazy { SkinResourceViewModel(SkinResourceType.SignInEntry) }

val signInTopBgSkin by lazy { SkinResourceViewModel(SkinResourceType.SignInTopBg) }
