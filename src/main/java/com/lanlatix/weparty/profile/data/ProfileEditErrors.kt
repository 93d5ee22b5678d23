package com.lanlatix.weparty.profile.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The server refused the birthday: it may not be changed again yet. */
class ProfileEditBirthdayLimitError :
        ServerError(ResourceUtils.getString(R.string.profile_edit_birthday_limit), code = ServerCode.UPDATE_BIRTHDAY_LIMIT.code)

/** Some of the avatar and photo files did not upload, so the profile was not saved. */
class ProfileFilePartlyUploadError :
        ServerError(ResourceUtils.getString(R.string.setting_photo_partly_upload_fail))
