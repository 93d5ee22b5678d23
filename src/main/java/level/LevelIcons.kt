/*
 * Maps each result grade, C through S, to its drawable; the when has no else branch, so a new
 * grade must get an icon here before this compiles.
 */
package level

import com.lanlatix.weparty.eldevia.R
import com.lanlatix.weparty.eldevia.data.EldeViaResultLevel

/** The icon of each mic-grab result grade. */
object LevelIcons {
    fun iconRes(level: EldeViaResultLevel): Int = when (level) {
        EldeViaResultLevel.C -> R.drawable.mic_grab_level_c_ic
        EldeViaResultLevel.B -> R.drawable.mic_grab_level_b_ic
        EldeViaResultLevel.A -> R.drawable.mic_grab_level_a_ic
        EldeViaResultLevel.S -> R.drawable.mic_grab_level_s_ic
    }
}
