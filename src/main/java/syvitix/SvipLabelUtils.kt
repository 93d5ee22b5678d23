/*
 * Maps an SVIP level to its label drawable; level zero has no label and yields null, so callers
 * must handle the missing case.
 */
package syvitix

import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.data.SVIPLevel

fun svipLabelResId(level: SVIPLevel): Int? = when (level) {
    SVIPLevel.ZERO -> null
    SVIPLevel.ONE -> R.drawable.svip1_label_ic
    SVIPLevel.TWO -> R.drawable.svip2_label_ic
    SVIPLevel.THREE -> R.drawable.svip3_label_ic
    SVIPLevel.FOUR -> R.drawable.svip4_label_ic
    SVIPLevel.FIVE -> R.drawable.svip5_label_ic
}
