package com.lanlatix.weparty.module.excel

import app.excel.ExcelRow
import com.lanlatix.frame.aab.BaseService
import platform.ApiResult

interface IExcelService : BaseService<IExcelService> {

    /**
     * Callers must handle ApiResult.Failure, for example when the module is not loaded.
     */
    suspend fun generateExcel(fileName: String, sheetName: String, rows: List<ExcelRow>): ApiResult<String>
}
