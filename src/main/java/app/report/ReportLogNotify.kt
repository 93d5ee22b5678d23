/*
 * A Gson-mapped message carrying one seqId, read from the JSON key seqId.
 */
package app.report

import com.google.gson.annotations.SerializedName

data class ReportLogNotify(@SerializedName("seqId") val seqId: Long)
