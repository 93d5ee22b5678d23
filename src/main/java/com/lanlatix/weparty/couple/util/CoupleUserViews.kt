package com.lanlatix.weparty.couple.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.ProfileModule
import databinding.CoupleUserInfoLayoutBinding
import kotlinx.coroutines.launch
import platform.ApiResult

/** Shows the user [uid] (avatar, name, short id) once the profile has them, while [owner] lives. */
fun CoupleUserInfoLayoutBinding.showUser(owner: LifecycleOwner, uid: Long) {
    tvId.text = ResourceUtils.getString(R.string.common_short_id, uid)
    owner.lifecycleScope.launch {
        val user = (ProfileModule.getUserInfoByUid(uid, false, null) as? ApiResult.Success)?.value ?: return@launch
        ivAvatar.setImageUrl(user.url)
        tvName.text = user.name
    }
}
