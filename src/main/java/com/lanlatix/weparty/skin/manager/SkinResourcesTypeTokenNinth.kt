package com.lanlatix.weparty.skin.manager

import skin.SkinResource
import com.google.gson.reflect.TypeToken

/**
 * This TypeToken subclass exposes SkinResource as a Type Gson can deserialize.
 */
class SkinResourcesTypeTokenNinth : TypeToken<SkinResource>()
