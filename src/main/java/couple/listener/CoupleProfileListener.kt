/*
 * Host contract for a couple profile screen: it asks whether the viewer is the profile owner, runs
 * actions only after login, and gets couple status and user info through callbacks rather than
 * return values.
 */
package couple.listener

import com.lanlatix.weparty.module.profile.data.UserInfo
import decor.model.DecorItem
import platform.ApiResult

interface CoupleProfileListener {
    fun isUserSelf(): Boolean
    fun runAfterLogin(callback: () -> Unit)
    fun onBackClick()
    fun fetchCoupleStatus(uid: Long, callback: (ApiResult<DecorItem?>) -> Unit)
    fun onCoupleButtonClick()
    fun openUserProfile(uid: Long)
    fun inviteToCouple(uid: Long, name: String)
    fun fetchUserInfo(callback: (UserInfo?) -> Unit)
    fun onCountDownFinished()
}
