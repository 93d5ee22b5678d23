/*
 * Medal list row pairing a medal with mutable selection and enabled flags.
 */
package medal.model

import com.lanlatix.weparty.module.medal.data.MedalInfoData

data class AddMedalItemData(
    val medalInfo: MedalInfoData,
    var select: Boolean,
    var isEnabled: Boolean = true
) : MedalListItem
