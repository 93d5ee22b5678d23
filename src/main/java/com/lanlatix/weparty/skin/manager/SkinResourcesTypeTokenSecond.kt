package com.lanlatix.weparty.skin.manager

import skin.SkinResource
import com.google.gson.reflect.TypeToken

/**
 * The subclass preserves the SkinResource type argument for Gson deserialization calls.
 */
class SkinResourcesTypeTokenSecond : TypeToken<SkinResource>()
