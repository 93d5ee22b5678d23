/*
 * Row model for NamePlateViewBinder; obtainType enables clicks and full opacity.
 */
package com.lanlatix.weparty.nameplate.viewbinder

import com.lanlatix.weparty.module.nameplate.model.Nameplate

data class NameplateData(
    val obtainType: Boolean,
    val namePlate: Nameplate,
    var editMode: Boolean = false,
): NameplateItem
