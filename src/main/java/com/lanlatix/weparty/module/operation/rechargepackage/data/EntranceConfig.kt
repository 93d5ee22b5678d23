package com.lanlatix.weparty.module.operation.rechargepackage.data

import com.google.gson.annotations.SerializedName

/** A recharge package entrance as the server configures it: its icon in each language. */
data class EntranceConfig(
    @SerializedName("icons")
    val icons: Map<String, String> = emptyMap(),
) {
    /** The icon of [language], else the English one. */
    fun getIcon(language: String): String? = icons[language] ?: icons["en"]
}
