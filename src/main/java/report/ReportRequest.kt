package report

/** Body of a report of a user with evidence; the evidence lists are JSON arrays of urls. */
data class ReportRequest(
    val content: String,
    val evidencePictures: String,
    val reason: String,
    val type: Int,
    val reportedUid: Long,
    val evidenceVideos: String,
)
