package com.lanlatix.weparty.skin.manager

import skin.SkinResource
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps SkinResource available as a concrete Type for Gson.
 */
class SkinResourcesTypeTokenEighth : TypeToken<SkinResource>()
