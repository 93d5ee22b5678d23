/*
 * Calls ExcelModule.generateExcel into a temporary folder, then reads the .xls back with jxl to
 * check the sheet's titles and cell types.
 */
package com.lanlatix.weparty.module.excel

import app.excel.ExcelRow
import com.lanlatix.weparty.module.excel.data.ExcelRowType
import java.io.File
import jxl.Workbook
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult

@RunWith(RobolectricTestRunner::class)
class ExcelModuleTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun generateExcelWritesTitlesAndNumbersThroughTheModulesService() = runBlocking {
        assertTrue(ExcelModule.isInstalled())
        // The "out" directory does not exist yet, so a success also shows that the missing parent
        // directory gets created.
        val path = File(dir.root, "out/report.xls").path
        val rows = listOf(
            ExcelRow(ExcelRowType.TITLE.type, listOf("name", "coins")),
            ExcelRow(ExcelRowType.DATA.type, listOf("amy", "12.5"))
        )
        val result = ExcelModule.generateExcel(path, "gifts", rows)
        assertEquals(ApiResult.Success(path), result)
        val sheet = Workbook.getWorkbook(File(path)).getSheet("gifts")
        // jxl's getCell takes the column first and the row second, so (1, 0) is the second title,
        // "coins".
        assertEquals("coins", sheet.getCell(1, 0).contents)
        assertEquals("amy", sheet.getCell(0, 1).contents)
        // The DATA row's "12.5" must land as a number cell, not as text.
        assertEquals(jxl.CellType.NUMBER, sheet.getCell(1, 1).type)
    }
}
