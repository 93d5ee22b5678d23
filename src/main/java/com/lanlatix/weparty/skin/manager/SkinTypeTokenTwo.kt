/*
 * Gson type token giving Gson the SkinResource type at runtime.
 */
package com.lanlatix.weparty.skin.manager

import com.google.gson.reflect.TypeToken
import skin.SkinResource

class SkinTypeTokenTwo : TypeToken<SkinResource>()
