/*
 * Gson type token that carries SkinStyle as its generic argument.
 */
package com.lanlatix.weparty.skin.manager

import com.google.gson.reflect.TypeToken
import skindata.SkinStyle

class SkinStyleTypeToken : TypeToken<SkinStyle>()
