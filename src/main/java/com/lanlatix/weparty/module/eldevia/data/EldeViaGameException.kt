/*
 * A ServerError whose message comes from the mic_grab_game_exception string resource.
 */
package com.lanlatix.weparty.module.eldevia.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

class EldeViaGameException : ServerError(ResourceUtils.getString(R.string.mic_grab_game_exception))
