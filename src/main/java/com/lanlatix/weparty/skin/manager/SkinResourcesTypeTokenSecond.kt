package com.lanlatix.weparty.skin.manager

import skinmodel.SkinResources
import com.google.gson.reflect.TypeToken

/**
 * The subclass preserves the SkinResources type argument for Gson deserialization calls.
 */
class SkinResourcesTypeTokenSecond : TypeToken<SkinResources>()
