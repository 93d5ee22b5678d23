/*
 * Exposes Excel generation as a dynamic module. The object answers IExcelService by forwarding to
 * getService(). Its emptyService placeholder answers every generateExcel call with an
 * AABModuleNotInitError failure.
 */
package com.lanlatix.weparty.module.excel

import app.excel.ExcelRow
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import platform.ApiResult

/**
 * Excel 模块类
 */
object ExcelModule : BaseDynamicModule<IExcelService>(IExcelService::class), IExcelService {

    // 获取模块名称
    override fun getModuleName(): String = "excel"

    // 交由已加载的服务处理
    override suspend fun generateExcel(fileName: String, sheetName: String, rows: List<ExcelRow>): ApiResult<String> {
        // The ApiResult from the service is returned unchanged, including any Failure.
        return getService().generateExcel(fileName, sheetName, rows)
    }

    // 创建空的 Excel 服务
    override fun emptyService() = object : IExcelService {

        // 获取 IExcelService
        override fun getService(): IExcelService? {
            // The placeholder reports no inner service of its own.
            return null
        }

        // 模块未初始化时返回失败
        override suspend fun generateExcel(fileName: String, sheetName: String, rows: List<ExcelRow>): ApiResult<String> {
            return ApiResult.Failure(AABModuleNotInitError())
        }
    }
}
