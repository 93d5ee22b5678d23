package com.lanlatix.weparty.nameplate.viewbinder

/** An empty place on the nameplate wall that a nameplate can still be worn in. */
object PlaceHolderItem : NameplateItem

/** A place on the nameplate wall that opens at SVIP [level]. */
data class SvipLevelItem(val level: Int) : NameplateItem
