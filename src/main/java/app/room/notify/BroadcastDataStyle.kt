/*
 * Gson-mapped style for one piece of broadcast text: a typed value with optional Chinese and
 * Arabic variants, plus color and bold settings.
 */
package app.room.notify

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * bold is an Int flag rather than a Boolean, and color stays an unparsed string.
 */
data class BroadcastDataStyle(
    @SerializedName("dataType")
    val dataType: Int,
    @SerializedName("dataValue")
    val dataValue: String,
    @GsonNullable
    @SerializedName("dataValueZh")
    val dataValueZh: String?=null,
    @GsonNullable
    @SerializedName("dataValueAr")
    val dataValueAr: String?=null,
    @SerializedName("color")
    val color: String,
    @SerializedName("bold")
    val bold: Int
)
