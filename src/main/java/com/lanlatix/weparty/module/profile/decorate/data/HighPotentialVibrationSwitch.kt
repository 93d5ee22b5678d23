/*
 * Maps the vibration switch's two states to integer codes: 0 for closed, 1 for open.
 */
package com.lanlatix.weparty.module.profile.decorate.data

enum class HighPotentialVibrationSwitch(val switch: Int) {
    CLOSE(0),
    OPEN(1)
}
