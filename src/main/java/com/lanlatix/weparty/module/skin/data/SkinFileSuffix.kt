/*
 * Maps skin file kinds to extensions; VAP files carry mp4.
 */
package com.lanlatix.weparty.module.skin.data

enum class SkinFileSuffix(val suffix:String) {
    Unknown(""),
    PNG("png"),
    SVGA("svga"),
    VAP("mp4")
    ;

    companion object {

    }

}
