/*
 * Writes a list of rows into one sheet of a jxl workbook on the IO dispatcher, returning the file
 * path or a Failure. save makes sure the file exists, builds a bold grey header format and a plain
 * bordered one, then fills cells row by row by each row's type before writing and closing.
 */
package com.lanlatix.weparty.excel

import app.excel.ExcelRow
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.weparty.module.excel.data.ExcelRowType
import java.io.File
import jxl.Workbook
import jxl.WorkbookSettings
import jxl.format.Alignment
import jxl.format.Border
import jxl.format.BorderLineStyle
import jxl.format.Colour
import jxl.write.Label
import jxl.write.Number
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import jxl.write.WritableWorkbook
import kotlinx.coroutines.withContext
import platform.ApiResult
import platform.ServerError

class ExcelManager : ExcelSaver {
    companion object {
        private const val TAG = "tag_excel"
    }

    /**
     * The Success value is the same filePath that was passed in; every failure is wrapped in a
     * ServerError.
     */
    override suspend fun save(filePath: String, sheetName: String, data: List<ExcelRow>): ApiResult<String> = withContext(Dispatcher.io) {
        val file = File(filePath)
        // The result is discarded; createNewFile runs only when ensureParentDir returns true and
        // the file is absent.
        FileUtils.ensureParentDir(file) && (file.exists() || file.createNewFile())
        // This check alone decides whether the steps above worked.
        if (!FileUtils.exists(file)) return@withContext ApiResult.Failure(
            ServerError()
        )
        // Declared outside try so finally can close a workbook left open by an exception.
        var workbook : WritableWorkbook? = null
        try {
            // 标题样式
            val headerFont = WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD)
            val headFormat = WritableCellFormat(headerFont).apply {
                alignment = Alignment.CENTRE
                setBorder(Border.ALL, BorderLineStyle.THIN)
                setBackground(Colour.GREY_25_PERCENT)
            }
            // 默认样式
            val dataFont = WritableFont(WritableFont.ARIAL, 10)
            val defaultFormat = WritableCellFormat(dataFont).apply {
                setBorder(Border.ALL, BorderLineStyle.THIN)
            }
            val workbookSettings = WorkbookSettings().apply {
                setEncoding("UTF-8")
            }
            workbook = Workbook.createWorkbook(file, workbookSettings)
            val writableSheet = workbook.createSheet(sheetName, 0)
            // The list index is the sheet row, so data[2] fills row 2; a row whose type matches
            // neither case writes no cells but still takes its row.
            data.forEachIndexed { row, item ->
                val colum = item.data
                when (item.type) {
                    ExcelRowType.TITLE.type -> {
                        colum.forEachIndexed { col, title ->
                            val label = Label(col, row, title, headFormat)
                            writableSheet.addCell(label)
                        }
                    }
                    ExcelRowType.DATA.type -> {
                        colum.forEachIndexed { col, value ->
                            // 能解析为数字的写成数字单元格，否则写成文本
                            val doubleValue = value.toDoubleOrNull()
                            // Example: "12.5" becomes numeric cell 12.5, while "12a" stays text.
                            if (doubleValue == null) {
                                writableSheet.addCell(Label(col, row, value, defaultFormat))
                            } else {
                                writableSheet.addCell(Number(col, row, doubleValue, defaultFormat))
                            }
                        }
                    }
                }
            }
            workbook.write()
            workbook.close()
            // Nulling after close keeps finally from closing the workbook a second time.
            workbook = null
        } catch (e: Exception) {
            AppLogger.logErrorText(TAG, "e:$e")
            // This return still runs finally, which quietly closes any open workbook.
            return@withContext ApiResult.Failure(ServerError(cause = e))
        } finally {
            workbook?.let {
                try {
                    it.close()
                } catch (e: Exception) {}
            }
        }
        ApiResult.Success(filePath)
    }
}
