/*
 * Reads the CPUserInfo parcelable from a WeddingInvitationDialog's arguments into userInfo. With
 * no bundle the field is left unchanged; a missing key or wrong type sets it to null.
 */
package com.lanlatix.weparty.couple.fragment

import android.os.Parcelable
import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.couple.data.CPUserInfo

class WeddingInvitationDialog_IBinder : TargetBinder {
    override fun inject(target: Any) {
        target as WeddingInvitationDialog
        target.userInfo = if (target.arguments == null) {
            target.userInfo
        } else {
            //获取当前参数
            target.arguments?.run {
                getParcelable<Parcelable>("wedding_invitation_card_user_info") as? CPUserInfo
            }
        }
    }
}
