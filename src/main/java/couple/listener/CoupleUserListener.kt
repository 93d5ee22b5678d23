/*
 * Lets a couple user view check self and active state, then send a request or unbind.
 */
package couple.listener

interface CoupleUserListener {
    fun isUserSelf(): Boolean
    fun getIsCoupleActive(): Boolean
    fun sendCoupleRequest(uid: Long)
    fun unbindCouple(uid: Long)
}
