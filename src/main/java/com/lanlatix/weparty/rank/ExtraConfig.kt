/*
 * Gson maps the JSON "time" integer into this single-field holder.
 */
package com.lanlatix.weparty.rank

import com.google.gson.annotations.SerializedName

data class ExtraConfig(
    @SerializedName("time") val time: Int
)
