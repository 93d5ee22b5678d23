/*
 * Row model for OwnNameplateViewBinder; showType shows and enables the wear button.
 */
package com.lanlatix.weparty.nameplate.viewbinder

import com.lanlatix.weparty.module.nameplate.model.Nameplate

data class OwnNameplateData(
    val showType: Boolean = false,
    val namePlate: Nameplate,
) : NameplateItem
