/*
 * Declares a single persisted string setting, resizeQueryConfig, defaulting to empty, inside the
 * image_local_service preference store.
 */
package com.lanlatix.weparty.image.datasource.local

import com.lanlatix.weparty.module.account.AccountModule
import preference.PreferenceStore

object ImageLocalService : PreferenceStore(
    { "image_local_service" },
    // entries are stored per signed-in user
    { AccountModule.getUid().toString() }
) {
    var resizeQueryConfig by Preference("key_resize_query_config", "")
}
