package com.lanlatix.weparty.setting.data

import platform.ServerError

/**
 * Some of the feedback photos could not be uploaded.
 */
class FeedbackPhotoPartlyUploadError : ServerError()
