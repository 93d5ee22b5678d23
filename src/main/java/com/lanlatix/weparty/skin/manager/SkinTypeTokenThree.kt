/*
 * Gson type token holding SkinResource as its captured type argument.
 */
package com.lanlatix.weparty.skin.manager

import com.google.gson.reflect.TypeToken
import skin.SkinResource

class SkinTypeTokenThree : TypeToken<SkinResource>()
