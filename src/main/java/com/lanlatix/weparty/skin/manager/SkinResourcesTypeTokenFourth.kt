package com.lanlatix.weparty.skin.manager

import skinmodel.SkinResources
import com.google.gson.reflect.TypeToken

/**
 * Gson reads the SkinResources Type from this subclass's generic superclass.
 */
class SkinResourcesTypeTokenFourth : TypeToken<SkinResources>()
