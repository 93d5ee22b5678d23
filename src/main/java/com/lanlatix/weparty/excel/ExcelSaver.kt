/*
 * Declares the suspend contract for writing rows into a spreadsheet file.
 */
package com.lanlatix.weparty.excel

import app.excel.ExcelRow
import platform.ApiResult

interface ExcelSaver {
    suspend fun save(filePath:String, sheetName:String, data: List<ExcelRow>): ApiResult<String>
}
