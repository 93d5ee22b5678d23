/*
 * Keeps the skin state as raw JSON strings in a preference store named "pref_skin". The store is
 * also given a lambda that yields the current uid as text. One key holds the applied skin's info
 * and each other key holds the resource of one skinned place: the home and other backgrounds, the
 * home tab bar and its five tab icons, the setting, feedback and language icons, and the sign-in
 * entry and top background. Every value is read and written whole through a getter and setter
 * pair, with no parsing here.
 */
package com.lanlatix.weparty.skin.datasource.local

import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore
import preference.PreferenceStore.PreferenceItem

/** The current user's skin as JSON: the skin applied, and the resource of each skinned place. */
object SkinLocalService : PreferenceStore({ "pref_skin" }, { ProfileModule.getCurrentUid().toString() }) {
    // Each property is delegated to a PreferenceItem with its key and default, so reading returns
    // the stored string or that default, and assigning writes it back. A new key needs a new
    // property, key name and accessor pair.
    private var localSkinInfoJson by PreferenceItem("key_local_skin_info", "")
    private var appHomeBgJson by PreferenceItem("key_app_home_bg", "")
    private var appOtherBgJson by PreferenceItem("key_app_other_bg", "")
    private var appHomeTabBgJson by PreferenceItem("key_app_home_tab_bg", "")
    private var appHomeTabHomeIcJson by PreferenceItem("key_app_home_tab_home_ic", "")
    private var appHomeTabSquareIcJson by PreferenceItem("key_app_home_tab_square_ic", "")
    private var appHomeTabMomentIcJson by PreferenceItem("key_app_home_tab_moment_ic", "")
    private var appHomeTabMessageIcJson by PreferenceItem("key_app_home_tab_message_ic", "")
    private var appHomeTabMeIcJson by PreferenceItem("key_app_home_tab_me_ic", "")
    private var settingIcJson by PreferenceItem("key_setting_ic", "")
    private var feedbackIcJson by PreferenceItem("key_feedback_ic", "")
    private var languageIcJson by PreferenceItem("key_language_ic", "")
    private var signInEntryJson by PreferenceItem("key_sign_in_entry", "")
    private var signInTopBgJson by PreferenceItem("key_sign_in_top_bg", "")

    // The accessors pass strings straight through, so a malformed JSON string is stored as it is
    // and fails only where it gets parsed.
    fun getLocalSkinInfo(): String = localSkinInfoJson
    fun setLocalSkinInfo(json: String) {
        localSkinInfoJson = json
    }
    fun getAppHomeBg(): String = appHomeBgJson
    fun setAppHomeBg(json: String) {
        appHomeBgJson = json
    }
    fun getAppOtherBg(): String = appOtherBgJson
    fun setAppOtherBg(json: String) {
        appOtherBgJson = json
    }
    fun getAppHomeTabBg(): String = appHomeTabBgJson
    fun setAppHomeTabBg(json: String) {
        appHomeTabBgJson = json
    }
    fun getAppHomeTabHomeIc(): String = appHomeTabHomeIcJson
    fun setAppHomeTabHomeIc(json: String) {
        appHomeTabHomeIcJson = json
    }
    fun getAppHomeTabSquareIc(): String = appHomeTabSquareIcJson
    fun setAppHomeTabSquareIc(json: String) {
        appHomeTabSquareIcJson = json
    }
    fun getAppHomeTabMomentIc(): String = appHomeTabMomentIcJson
    fun setAppHomeTabMomentIc(json: String) {
        appHomeTabMomentIcJson = json
    }
    fun getAppHomeTabMessageIc(): String = appHomeTabMessageIcJson
    fun setAppHomeTabMessageIc(json: String) {
        appHomeTabMessageIcJson = json
    }
    fun getAppHomeTabMeIc(): String = appHomeTabMeIcJson
    fun setAppHomeTabMeIc(json: String) {
        appHomeTabMeIcJson = json
    }
    fun getSettingIc(): String = settingIcJson
    fun setSettingIc(json: String) {
        settingIcJson = json
    }
    fun getFeedbackIc(): String = feedbackIcJson
    fun setFeedbackIc(json: String) {
        feedbackIcJson = json
    }
    fun getLanguageIc(): String = languageIcJson
    fun setLanguageIc(json: String) {
        languageIcJson = json
    }
    fun getSignInEntry(): String = signInEntryJson
    fun setSignInEntry(json: String) {
        signInEntryJson = json
    }
    fun getSignInTopBg(): String = signInTopBgJson
    fun setSignInTopBg(json: String) {
        signInTopBgJson = json
    }
}
