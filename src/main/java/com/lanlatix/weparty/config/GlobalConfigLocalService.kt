/*
 * Persists the manager's config cache as one JSON string, empty by default.
 */
package com.lanlatix.weparty.config

import preference.PreferenceStore

object GlobalConfigLocalService : PreferenceStore({ "global_config" }) {

    var configMap by PrefItem("configMap", "")
}
