/*
 * Turns numeric ids into display resources: a drawable for a tier title icon, and a localized
 * title and description pair for a level reward. Both functions are stateless lookups with no
 * shared state, and the text lookup reads every string through ResourceUtils.
 */
package level.detail

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.level.R

object LevelDisplayUtil {

/**
 * Only 1 through 5 get their own drawable; 0, negatives and anything above 5 fall back to
 * img_svip_title_0.
 */
fun getSvipTitleIcon(sth: Int) = when (sth) {
    1 -> R.drawable.img_svip_title_1
    2 -> R.drawable.img_svip_title_2
    3 -> R.drawable.img_svip_title_3
    4 -> R.drawable.img_svip_title_4
    5 -> R.drawable.img_svip_title_5
    else -> R.drawable.img_svip_title_0
}

// Maps a reward type id to its (title, description) texts for the given level.
fun getRewardTitleAndDesc(rewardId: Int, level: Int): Pair<String, String> {
    // Unknown ids yield two empty strings rather than an exception. For most ids the description
    // is level_level_num filled with level, one space, then a tip for that type; for example, id
    // 42 with level 5 gives the level text for 5 followed by the deluxe mic tip.
    return when (rewardId) {
        // Ids 40 and 46 carry only a title, so their description is empty and level is not used.
        40 -> Pair(ResourceUtils.getString(R.string.level_label_animation), "")
        41 -> Pair(
            ResourceUtils.getString(R.string.level_custom_theme),
            ResourceUtils.getString(
                R.string.level_level_num,
                level
            ) + " " + ResourceUtils.getString(R.string.level_custom_theme_desc)
        )
        42 -> Pair(
            ResourceUtils.getString(R.string.level_deluxe_mic),
            ResourceUtils.getString(
                R.string.level_level_num,
                level
            ) + " " + ResourceUtils.getString(R.string.level_reward_deluxe_mic_tip)
        )
        43 -> Pair(
            ResourceUtils.getString(R.string.level_id_skin),
            ResourceUtils.getString(
                R.string.level_level_num,
                level
            ) + " " + ResourceUtils.getString(R.string.level_reward_id_skin_tip)
        )
        44 -> Pair(
            ResourceUtils.getString(R.string.level_custom_gift),
            ResourceUtils.getString(
                R.string.level_level_num,
                level
            ) + " " + ResourceUtils.getString(R.string.level_custom_gift_desc)
        )
        45 -> Pair(
            ResourceUtils.getString(R.string.level_room_cartain_effect),
            ResourceUtils.getString(
                R.string.level_level_num,
                level
            ) + " " + ResourceUtils.getString(R.string.level_reward_room_decoration_tip)
        )
        46 -> Pair(ResourceUtils.getString(R.string.level_upgrade_headline), "")
        47 -> Pair(
            ResourceUtils.getString(R.string.level_mic_decoration),
            ResourceUtils.getString(
                R.string.level_level_num,
                level
            ) + " " + ResourceUtils.getString(R.string.level_reward_dexule_mic_decoration_tip)
        )
        // Ids 47 and 48 produce identical title and description text.
        48 -> Pair(
            ResourceUtils.getString(R.string.level_mic_decoration),
            ResourceUtils.getString(
                R.string.level_level_num,
                level
            ) + " " + ResourceUtils.getString(R.string.level_reward_dexule_mic_decoration_tip)
        )
        49 -> Pair(
            ResourceUtils.getString(R.string.level_custom_profile_bg),
            ResourceUtils.getString(
                R.string.level_level_num,
                level
            ) + " " + ResourceUtils.getString(R.string.level_custom_profile_bg_desc)
        )
        // Id 4 sits outside the 40 to 49 range and uses level_vehicles both as the title and as
        // the description suffix.
        4 -> Pair(
            ResourceUtils.getString(R.string.level_vehicles),
            ResourceUtils.getString(
                R.string.level_level_num,
                level
            ) + " " + ResourceUtils.getString(R.string.level_vehicles)
        )
        else -> Pair("", "")
    }
}
}
