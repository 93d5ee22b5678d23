package com.lanlatix.weparty.module.excel.data

/** What an ExcelRow holds: the column titles, or a row of values; [type] is ExcelRow.type. */
enum class ExcelRowType(val type: Int) {
    TITLE(0),
    DATA(1)
}
