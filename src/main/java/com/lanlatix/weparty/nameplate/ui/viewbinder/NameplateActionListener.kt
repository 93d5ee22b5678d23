/*
 * Callbacks the nameplate row binders fire on taps: wear, take off or preview, plus a swap hook
 * that does nothing unless overridden.
 */
package com.lanlatix.weparty.nameplate.ui.viewbinder

import com.lanlatix.weparty.module.nameplate.model.Nameplate

interface NameplateActionListener {

    /**
     * 佩戴铭牌
     */
    fun onNameplateTakeOn(nameplate: Nameplate)

    /**
     * 卸下铭牌
     */
    fun onNameplateTakeOff(nameplate: Nameplate)

    /**
     * 预览铭牌
     */
    fun onNameplatePreview(nameplate: Nameplate)

    /**
     * 替换铭牌
     */
    fun onNameplateSwap(nameplate1: Nameplate, nameplate2: Nameplate) {}
}
