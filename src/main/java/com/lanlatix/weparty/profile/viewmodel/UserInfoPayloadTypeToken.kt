/*
 * Gson type token for GifAvatarLastLevel, supplying its runtime Type for Gson deserialization.
 */
package com.lanlatix.weparty.profile.viewmodel

import com.lanlatix.weparty.module.profile.data.GifAvatarLastLevel
import com.google.gson.reflect.TypeToken

class UserInfoPayloadTypeToken : TypeToken<GifAvatarLastLevel>()
