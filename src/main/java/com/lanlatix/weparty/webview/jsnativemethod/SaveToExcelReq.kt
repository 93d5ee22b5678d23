/*
 * Gson request payload naming the target file and sheet and carrying the rows as a list of
 * ExcelRow.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import app.excel.ExcelRow

data class SaveToExcelReq(
    // 文件名
    @SerializedName("fileName") val fileName: String,
    // sheet
    @SerializedName("sheetName") val sheetName: String,
    // 数据
    @SerializedName("data") val data: List<ExcelRow>,
)
