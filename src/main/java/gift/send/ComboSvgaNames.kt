/*
 * Maps each ComboTarget level to its SVGA animation file name; a new ComboTarget value will not
 * compile until it is mapped here.
 */
package gift.send

import com.lanlatix.weparty.module.gift.data.ComboTarget

fun svgaFileName(comboTarget: ComboTarget): String {
    return when (comboTarget) {
        ComboTarget.Good -> "good.svga"
        ComboTarget.Great -> "great.svga"
        ComboTarget.Perfect -> "perfect.svga"
        ComboTarget.Amazing -> "amazing.svga"
    }
}
