package com.lanlatix.weparty.couple.data

/** A row of a title, with a text below it and a text at its end, each shown only when given. */
data class TextPairItem(
    val title: String,
    val startDesc: String? = null,
    val endTitle: String? = null,
)
