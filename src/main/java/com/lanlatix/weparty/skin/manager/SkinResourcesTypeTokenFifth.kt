package com.lanlatix.weparty.skin.manager

import skinmodel.SkinResources
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken captures SkinResources so Gson can build it reflectively.
 */
class SkinResourcesTypeTokenFifth : TypeToken<SkinResources>()
