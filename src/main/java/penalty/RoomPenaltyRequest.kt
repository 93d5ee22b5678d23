package penalty

/** Body of a super admin's penalty of a room; the evidence lists are JSON arrays of urls. */
data class RoomPenaltyRequest(
    val roomId: Long,
    val operations: List<String>,
    val reason: Int,
    val evidencePictures: String,
    val evidenceVideos: String,
    val operatorId: Long?,
)
