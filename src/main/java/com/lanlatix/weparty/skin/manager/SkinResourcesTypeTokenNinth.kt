package com.lanlatix.weparty.skin.manager

import skinmodel.SkinResources
import com.google.gson.reflect.TypeToken

/**
 * This TypeToken subclass exposes SkinResources as a Type Gson can deserialize.
 */
class SkinResourcesTypeTokenNinth : TypeToken<SkinResources>()
