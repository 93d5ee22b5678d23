package report

/** A reason of the report screen: its [type] (a ReportReason value), its name, and whether it is chosen. */
data class ReportOptionItem(val type: Int, val title: String, var isSelected: Boolean)
