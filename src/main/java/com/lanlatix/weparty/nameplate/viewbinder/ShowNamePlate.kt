package com.lanlatix.weparty.nameplate.viewbinder

import com.lanlatix.weparty.module.nameplate.model.Nameplate

/**
 * editMode is a var, so it can change without copying. Equality includes it.
 */
data class ShowNamePlate(
    val nameplate: Nameplate,
    var editMode: Boolean = false
): NameplateItem
