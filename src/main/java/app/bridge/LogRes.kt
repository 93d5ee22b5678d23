/*
 * Payload of the log action; tag and msg are non-null strings, and xlog defaults to false.
 */
package app.bridge

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class LogRes(
    @Must
    @SerializedName("tag")
    val tag: String,
    @Must
    @SerializedName("msg")
    val msg: String,
    @SerializedName("xlog")
    val xlog: Boolean = false,
)
