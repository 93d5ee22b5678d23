package com.lanlatix.weparty.excel

import app.excel.ExcelRow
import com.lanlatix.weparty.module.excel.IExcelService
import platform.Result2

class ExcelServiceImpl : IExcelService {
    /**
     * Forwards to the shared saver and returns its result unchanged.
     */
    override suspend fun generateExcel(filePath: String, sheetName: String, data: List<ExcelRow>): Result2<String> {
        return excelManager.save(filePath, sheetName, data)
    }

    override fun getService(): IExcelService {
        return this
    }
}
