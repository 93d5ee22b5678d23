/*
 * Gson maps the JSON keys "type" and "data" onto one row's integer type and string cells.
 */
package app.excel

import com.google.gson.annotations.SerializedName

data class ExcelRow(
    @SerializedName("type")
    val type: Int,
    @SerializedName("data")
    val data: List<String>
)
