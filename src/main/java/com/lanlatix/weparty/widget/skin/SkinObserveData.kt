package com.lanlatix.weparty.widget.skin

import com.lanlatix.weparty.module.skin.data.SkinResourceType

/**
 * Each holder is built on first read and then shared by all callers; lazy is synchronized by
 * default, so concurrent first reads still get one instance.
 */
val roomTabSkin by lazy { SkinResourceViewModel(SkinResourceType.AppHomeTabHomeIc) }

val squareTabSkin by lazy { SkinResourceViewModel(SkinResourceType.AppHomeTabSquareIc) }

val momentTabSkin by lazy { createMomentTabSkin() }

val messageTabSkin by lazy { createMessageTabSkin() }

val meTabSkin by lazy { createMeTabSkin() }

val homeTabBgSkin by lazy { createHomeTabBgSkin() }

val appHomeBgSkin by lazy { createAppHomeBgSkin() }

val appOtherBgSkin by lazy { createAppOtherBgSkin() }

val settingIconSkin by lazy { createSettingIconSkin() }

val feedbackIconSkin by lazy { createFeedbackIconSkin() }

val languageIconSkin by lazy { createLanguageIconSkin() }

val signInIconSkin by lazy { createSignInIconSkin() }

val signInTopBgSkin by lazy { createSignInTopBgSkin() }
