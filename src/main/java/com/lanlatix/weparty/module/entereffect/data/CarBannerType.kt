package com.lanlatix.weparty.module.entereffect.data

/** The banner a vehicle's entrance effect shows with it; NONE shows the effect alone. */
enum class CarBannerType {
    NONE
}
