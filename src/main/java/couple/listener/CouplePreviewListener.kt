/*
 * Click callbacks from a couple preview: one side's avatar with uid and gender flag, a supporter's
 * avatar, or the more action.
 */
package couple.listener

interface CouplePreviewListener {
    fun onClickCouplePreview(uid: Long, isMale: Boolean)
    fun onClickSupportersAvatar(uid: Long)
    fun onClickMore()
}
