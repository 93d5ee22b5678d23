package com.lanlatix.weparty.skin.manager

import skinmodel.SkinResources
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps SkinResources as the runtime generic type Gson reads.
 */
class SkinResourcesTypeTokenFirst : TypeToken<SkinResources>()
