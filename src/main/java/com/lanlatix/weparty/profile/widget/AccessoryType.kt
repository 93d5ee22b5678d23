package com.lanlatix.weparty.profile.widget

/** What a me-page row shows at its end: nothing, a chevron, or a view of the caller's. */
enum class AccessoryType { NONE, CHEVRON, CUSTOM }
