/*
 * A Gson TypeToken for NameplateExtraConfig, which Nameplate.extraObj uses to parse the extraInfo
 * JSON.
 */
package com.lanlatix.weparty.module.nameplate.model

import com.google.gson.reflect.TypeToken

class ExtraConfigTypeToken: TypeToken<NameplateExtraConfig>()
