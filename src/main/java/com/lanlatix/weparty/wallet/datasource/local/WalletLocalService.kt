/*
 * Keeps wallet preferences in the private SharedPreferences file pref_wallet. A second lambda
 * supplies the current user id to PreferenceStore as a string. The last pay channel country code
 * is the only value stored.
 */
package com.lanlatix.weparty.wallet.datasource.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

object WalletLocalService : PreferenceStore({ AppUtil.getApp().getSharedPreferences(WalletLocalService.PREFERENCES_FILE_NAME, Context.MODE_PRIVATE) },
    { ProfileModule.getCurrentUid().toString() }
) {

    // Created with an empty default, and lastPayChannelCountry delegates its reads and writes to
    // this item.
    private val lastPayChannelCountryDelegate = PreferenceItem(KEY_LAST_PAY_CHANNEL_COUNTRY, "")
    var lastPayChannelCountry by lastPayChannelCountryDelegate

    private const val PREFERENCES_FILE_NAME = "pref_wallet"
    private const val KEY_LAST_PAY_CHANNEL_COUNTRY = "key_last_pay_channel_country"
}
