/*
 * Gson-mapped config holding one flag read from the JSON field "show".
 */
package com.lanlatix.weparty.share

import com.google.gson.annotations.SerializedName

data class OneLinkShowConfig(
    @SerializedName("show") val show: Boolean
)
