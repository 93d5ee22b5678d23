package referrer

/** Where the install came from, as the store's referrer URL tells it (its utm fields and click id). */
data class GpReferrer(
    val source: String,
    val campaign: String,
    val content: String,
    val gclid: String,
) {
    /** The install's start in seconds; 0 when unknown. */
    var time: Long = 0L

    companion object {
        fun empty() = GpReferrer("", "", "", "")
    }
}
