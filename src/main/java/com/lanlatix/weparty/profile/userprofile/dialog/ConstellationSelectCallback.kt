/*
 * Lets a caller receive the constellation confirmed in SelectConstellationDialog.
 */
package com.lanlatix.weparty.profile.userprofile.dialog

import com.lanlatix.weparty.profile.data.Constellation

interface ConstellationSelectCallback {
    fun onConstellationSelected(constellation: Constellation)
}
