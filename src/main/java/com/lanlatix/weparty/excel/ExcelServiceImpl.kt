/*
 * Exposes spreadsheet generation as an IExcelService by forwarding each call unchanged to the
 * shared lazy excelManager.
 */
package com.lanlatix.weparty.excel

import app.excel.ExcelRow
import com.lanlatix.weparty.module.excel.IExcelService
import platform.ApiResult

class ExcelServiceImpl : IExcelService {
    override suspend fun generateExcel(filePath: String, sheetName: String, data: List<ExcelRow>): ApiResult<String> {
        return excelManager.save(filePath, sheetName, data)
    }

    /**
     * Returns this same instance as the service.
     */
    override fun getService(): IExcelService {
        return this
    }
}
