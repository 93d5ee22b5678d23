/*
 * Gson response model carrying a single lady privilege flag.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

data class CheckLadyPrivilegeRes(
    @SerializedName("hasLadyPrivilege")
    val hasLadyPrivilege: Boolean
)
