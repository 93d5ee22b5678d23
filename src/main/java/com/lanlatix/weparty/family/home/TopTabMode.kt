package com.lanlatix.weparty.family.home

/** How the family home's top tabs sit: in place, or stuck to the top while the detail scrolls. */
enum class TopTabMode {
    Normal,
    Sticky
}
