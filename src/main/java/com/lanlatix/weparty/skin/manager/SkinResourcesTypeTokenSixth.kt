package com.lanlatix.weparty.skin.manager

import skinmodel.SkinResources
import com.google.gson.reflect.TypeToken

/**
 * The generic SkinResources argument survives erasure through this TypeToken subclass.
 */
class SkinResourcesTypeTokenSixth : TypeToken<SkinResources>()
