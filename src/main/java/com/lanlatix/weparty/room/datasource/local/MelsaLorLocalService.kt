package com.lanlatix.weparty.room.datasource.local

import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

/** What the room's play center keeps for each user: whether the wallet FAQ was shown. */
object MelsaLorLocalService : PreferenceStore(
    { "MelsaLorLocalService" },
    { ProfileModule.getCurrentUid().toString() }
) {
    private val walletFaqShownStore = PreferenceItem("key_wallet_faq_shown", false)
    var walletFaqShown by walletFaqShownStore
}
