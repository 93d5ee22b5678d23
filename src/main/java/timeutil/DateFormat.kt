package timeutil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This time in ms, written in the given date pattern. */
fun Long.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date(this))
