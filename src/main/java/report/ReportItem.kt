package report

/** A scene of the report screen: its [type] (a ReportType value), its name, and whether it is chosen. */
data class ReportItem(val type: Int, val title: String, var isSelected: Boolean)
