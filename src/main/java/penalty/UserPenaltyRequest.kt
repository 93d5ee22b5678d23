package penalty

/** Body of a super admin's penalty of a user; the evidence lists are JSON arrays of urls. */
data class UserPenaltyRequest(
    val uid: Long,
    val operations: List<String>,
    val reason: Int,
    val evidencePictures: String,
    val evidenceVideos: String,
    val operatorId: Long?,
)
