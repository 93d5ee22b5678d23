package app.constants

import app.ui.utils.pxToDp

/**
 * Each value is evaluated once, when the object is first accessed.
 */
object EventCodes {
    val firstCode = pxToDp(45)
    val secondCode = pxToDp(80)
    val thirdCode = pxToDp(55)
    val fourthCode = pxToDp(58)
}
