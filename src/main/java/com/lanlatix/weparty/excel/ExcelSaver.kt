package com.lanlatix.weparty.excel

import app.excel.ExcelRow
import platform.Result2

/**
 * Writes the rows to a single named sheet at the given path.
 */
interface ExcelSaver {
    suspend fun save(filePath:String, sheetName:String, data: List<ExcelRow>): Result2<String>
}
