/*
 * Holds four values from dpToPx, computed once on the object's first use.
 */
package app.constants

import app.ui.utils.dpToPx

object EventCodes {
    val firstCode = dpToPx(45)
    val secondCode = dpToPx(80)
    val thirdCode = dpToPx(55)
    val fourthCode = dpToPx(58)
}
