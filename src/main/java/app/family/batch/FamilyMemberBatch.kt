package app.family.batch

/**
 * A broadcast between the open web pages: [payload] (a JSON text) goes to every page but the one
 * whose [senderId] sent it.
 */
data class FamilyMemberBatch(
    val senderId: String,
    val payload: String,
)
