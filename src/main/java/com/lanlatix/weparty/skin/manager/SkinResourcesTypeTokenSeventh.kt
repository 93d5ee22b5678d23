package com.lanlatix.weparty.skin.manager

import skinmodel.SkinResources
import com.google.gson.reflect.TypeToken

/**
 * Gson obtains the SkinResources Type from this TypeToken subclass at runtime.
 */
class SkinResourcesTypeTokenSeventh : TypeToken<SkinResources>()
