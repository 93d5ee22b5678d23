/*
 * Gson type token keeping SkinResource's generic type for deserialization.
 */
package com.lanlatix.weparty.skin.manager

import com.google.gson.reflect.TypeToken
import skin.SkinResource

class SkinTypeTokenFour : TypeToken<SkinResource>()
