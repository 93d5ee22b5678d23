/*
 * List row data wrapping one UserForHelpInfo record for the detail binder.
 */
package app.help

import com.lanlatix.weparty.module.zalrirel.data.UserForHelpInfo

data class HelpDetailItemData(val data: UserForHelpInfo) : HelpItemBase()
