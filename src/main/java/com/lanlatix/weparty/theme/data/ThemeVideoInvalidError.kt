/*
 * A ServerError whose message is the theme_video_invalid_error string, formatted with "10" twice
 * when each instance is built.
 */
package com.lanlatix.weparty.theme.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.theme.R
import platform.ServerError

class ThemeVideoInvalidError : ServerError(ResourceUtils.getString(R.string.theme_video_invalid_error, "10", "10"))
