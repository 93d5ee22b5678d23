/*
 * Gson type token that captures SkinResource for runtime deserialization.
 */
package com.lanlatix.weparty.skin.manager

import com.google.gson.reflect.TypeToken
import skin.SkinResource

class SkinTypeTokenOne : TypeToken<SkinResource>()
