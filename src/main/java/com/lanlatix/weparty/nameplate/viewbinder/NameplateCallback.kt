/*
 * Receives the actions raised from nameplate rows: preview, wear, take off, and swapping one
 * nameplate for another.
 */
package com.lanlatix.weparty.nameplate.viewbinder

import com.lanlatix.weparty.module.nameplate.model.Nameplate

interface NameplateCallback {

    //预览
    fun onNameplatePreview(nameplate: Nameplate)

    //穿戴
    fun onNameplateTakeOn(nameplate: Nameplate)

    //卸下
    fun onNameplateTakeOff(nameplate: Nameplate)

    //替换
    fun onNameplateSwap(oldNameplate: Nameplate,newNameplate: Nameplate)
}
