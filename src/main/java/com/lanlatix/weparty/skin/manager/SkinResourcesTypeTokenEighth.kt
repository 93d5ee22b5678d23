package com.lanlatix.weparty.skin.manager

import skinmodel.SkinResources
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps SkinResources available as a concrete Type for Gson.
 */
class SkinResourcesTypeTokenEighth : TypeToken<SkinResources>()
