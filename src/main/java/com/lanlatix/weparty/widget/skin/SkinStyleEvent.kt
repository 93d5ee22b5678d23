package com.lanlatix.weparty.widget.skin

import com.lanlatix.weparty.module.skin.data.SkinColorStyle

/** The colour style of the skin in use, for the screens whose texts follow it. */
data class SkinStyleEvent(val style: SkinColorStyle?)
