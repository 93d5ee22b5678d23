package com.lanlatix.weparty.skin.manager

import skin.SkinResource
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken captures SkinResource so Gson can build it reflectively.
 */
class SkinResourcesTypeTokenFifth : TypeToken<SkinResource>()
