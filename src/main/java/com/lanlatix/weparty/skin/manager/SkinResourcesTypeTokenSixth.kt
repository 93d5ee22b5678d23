package com.lanlatix.weparty.skin.manager

import skin.SkinResource
import com.google.gson.reflect.TypeToken

/**
 * The generic SkinResource argument survives erasure through this TypeToken subclass.
 */
class SkinResourcesTypeTokenSixth : TypeToken<SkinResource>()
