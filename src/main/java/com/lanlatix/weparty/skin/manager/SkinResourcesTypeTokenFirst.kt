package com.lanlatix.weparty.skin.manager

import skin.SkinResource
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps SkinResource as the runtime generic type Gson reads.
 */
class SkinResourcesTypeTokenFirst : TypeToken<SkinResource>()
