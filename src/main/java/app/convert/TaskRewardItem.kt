package app.convert

/** One reward as a task row shows it: its picture and its text. */
data class TaskRewardItem(val url: String, val desc: String)
