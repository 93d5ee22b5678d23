/*
 * Plain value pairing a seat index and uid with a speaking flag that defaults to false.
 */
package room.protocol

data class MemberSpeaking(
    val index: Int,
    val uid: Long,
    val speaking: Boolean = false
)
