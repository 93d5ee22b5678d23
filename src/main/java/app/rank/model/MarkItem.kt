/*
 * Plain value of three Int fields whose equality and hash cover all of them.
 */
package app.rank.model

class MarkItem(
    val timeType:Int,
    val type:Int,
    val rank:Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarkItem

        if (timeType != other.timeType) return false
        if (type != other.type) return false
        if (rank != other.rank) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold, e.g. timeType 1, type 2, rank 3 gives (1*31+2)*31+3 = 1026.
        var result = timeType
        result = 31 * result + type
        result = 31 * result + rank
        return result
    }

    override fun toString(): String {
        return "MarkItem(timeType=$timeType, type=$type, rank=$rank)"
    }


}
