/*
 * Blacklist row wrapping one blocked user's NewFan info.
 */
package setting.model

import follow.model.NewFan

data class BlackListItemData(var userInfo: NewFan) : BlackListDataBase()
