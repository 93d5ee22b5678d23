package com.lanlatix.weparty.skin.manager

import skin.SkinResource
import com.google.gson.reflect.TypeToken

/**
 * Gson reads the SkinResource Type from this subclass's generic superclass.
 */
class SkinResourcesTypeTokenFourth : TypeToken<SkinResource>()
