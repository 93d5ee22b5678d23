package activitymodel

/** A party activity to switch on or off in a list: its [id], its [topic] and whether it is [checked]. */
data class PartyActivityItem(
    val id: Int,
    val topic: String,
    var checked: Boolean = false
)
