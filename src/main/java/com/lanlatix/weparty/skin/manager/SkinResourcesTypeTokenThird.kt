package com.lanlatix.weparty.skin.manager

import skinmodel.SkinResources
import com.google.gson.reflect.TypeToken

/**
 * An anonymous-style subclass lets Gson see SkinResources despite type erasure.
 */
class SkinResourcesTypeTokenThird : TypeToken<SkinResources>()
