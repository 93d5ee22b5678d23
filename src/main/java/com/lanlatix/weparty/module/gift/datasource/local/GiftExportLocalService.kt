package com.lanlatix.weparty.module.gift.datasource.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

/** The gift module's stored values, per user: the free gift's state and feedback. */
object GiftExportLocalService : PreferenceStore(
    preferenceFactory = { AppUtil.getContext().getSharedPreferences("pref_gift", Context.MODE_PRIVATE) },
    scopeFactory = { ProfileModule.getCurrentUid().toString() }
) {
    /** The free gift is ready to be received, whatever its refresh time says. */
    private var freeGiftReadyFlag by PreferenceItem("key_free_gift_ready", false)

    /** The day (yyyy-MM-dd) the free gift's return feedback was last shown. */
    private var feedbackDate by PreferenceItem("key_free_gift_feedback_date", "")

    fun isFreeGiftReady(): Boolean = freeGiftReadyFlag

    fun getFreeGiftFeedbackDate(): String = feedbackDate

    fun setFreeGiftFeedbackDate(date: String) {
        feedbackDate = date
    }
}
