/*
 * A request body with a uid, where seqId defaults to the current epoch milliseconds.
 */
package app.report

import com.google.gson.annotations.SerializedName

data class ReportLogReq(
    @SerializedName("uid") val uid: Long,
    @SerializedName("seqid") val seqId: Long = System.currentTimeMillis()
)
