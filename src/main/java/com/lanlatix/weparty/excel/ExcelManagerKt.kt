/*
 * Holds one lazily created ExcelManager that ExcelServiceImpl delegates saving to.
 */
package com.lanlatix.weparty.excel

internal val excelManager: ExcelSaver by lazy {
    ExcelManager()
}
