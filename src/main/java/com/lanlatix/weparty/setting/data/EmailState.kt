package com.lanlatix.weparty.setting.data

import com.google.gson.annotations.SerializedName

/**
 * The user's mail binding as account/getUserMailStatus answers it.
 */
data class EmailState(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("mailAccount") val mailAccount: String? = null,
)
