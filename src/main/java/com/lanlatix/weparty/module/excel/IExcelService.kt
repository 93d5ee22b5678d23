package com.lanlatix.weparty.module.excel

import app.excel.ExcelRow
import com.lanlatix.frame.aab.BaseService
import platform.Result2

interface IExcelService : BaseService<IExcelService> {

    /**
     * Callers must handle Result2.Failure, for example when the module is not loaded.
     */
    suspend fun generateExcel(fileName: String, sheetName: String, rows: List<ExcelRow>): Result2<String>
}
