/*
 * Captures SkinInfo as a Gson type, used when reading the stored current skin.
 */
package com.lanlatix.weparty.skin.manager

import skindata.SkinInfo
import com.google.gson.reflect.TypeToken

class SkinInfoTypeToken : TypeToken<SkinInfo>()
