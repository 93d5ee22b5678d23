/*
 * Medal list row that only shows a medal, with no selection state.
 */
package medal.model

import com.lanlatix.weparty.module.medal.data.MedalInfoData

data class AllMedalItemData(val medalInfo: MedalInfoData) : MedalListItem
