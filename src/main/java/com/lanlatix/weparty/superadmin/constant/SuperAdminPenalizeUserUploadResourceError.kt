package com.lanlatix.weparty.superadmin.constant

import platform.ServerError

/**
 * A penalty's evidence picture or video could not be uploaded.
 */
class SuperAdminPenalizeUserUploadResourceError : ServerError()
