/*
 * Blacklist row telling which empty or error state to display.
 */
package setting.model

import com.lanlatix.weparty.setting.data.BlackListEmptyErrorType

data class BlackListEmptyErrorData(
    var type: BlackListEmptyErrorType
) : BlackListDataBase()
