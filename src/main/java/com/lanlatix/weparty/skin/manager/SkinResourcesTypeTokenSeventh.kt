package com.lanlatix.weparty.skin.manager

import skin.SkinResource
import com.google.gson.reflect.TypeToken

/**
 * Gson obtains the SkinResource Type from this TypeToken subclass at runtime.
 */
class SkinResourcesTypeTokenSeventh : TypeToken<SkinResource>()
