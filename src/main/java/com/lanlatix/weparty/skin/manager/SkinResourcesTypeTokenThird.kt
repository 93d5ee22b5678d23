package com.lanlatix.weparty.skin.manager

import skin.SkinResource
import com.google.gson.reflect.TypeToken

/**
 * An anonymous-style subclass lets Gson see SkinResource despite type erasure.
 */
class SkinResourcesTypeTokenThird : TypeToken<SkinResource>()
