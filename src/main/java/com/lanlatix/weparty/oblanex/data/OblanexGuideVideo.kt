/*
 * Builds the guide video URL from the current app language each time it is read. AR, HI, ID, TR,
 * BN and UR each get their own file, while ZH, EN and any other language share the default file.
 */
package com.lanlatix.weparty.oblanex.data

import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.weparty.App

val guideVideoPath: String
    get() {
        // If there is no manager instance, currentLanguage is null, the when falls to else, and
        // the default video is still returned.
        val currentLanguage = LanguageManagerHolder.getInstance()?.getCurrentLanguage()
        return when (currentLanguage) {
            Language.ZH -> App.instance.ossService.getUrl("/game/oblanex_guide.mp4")
            Language.EN -> App.instance.ossService.getUrl("/game/oblanex_guide.mp4")
            Language.AR -> App.instance.ossService.getUrl("/game/oblanex_guide_ar.mp4")
            Language.HI -> App.instance.ossService.getUrl("/game/oblanex_guide_hi.mp4")
            Language.ID -> App.instance.ossService.getUrl("/game/oblanex_guide_id.mp4")
            Language.TR -> App.instance.ossService.getUrl("/game/oblanex_guide_tr.mp4")
            Language.BN -> App.instance.ossService.getUrl("/game/oblanex_guide_bn.mp4")
            Language.UR -> App.instance.ossService.getUrl("/game/oblanex_guide_ur.mp4")
            else -> App.instance.ossService.getUrl("/game/oblanex_guide.mp4")
        }
    }
