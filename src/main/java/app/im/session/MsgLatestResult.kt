/*
 * Pairs a list of user ids with the latest messages for them; msgList defaults to a new empty
 * list. Equality and hashing compare both lists element by element, in order.
 */
package app.im.session

class MsgLatestResult(
    val uids: List<Long>,
    val msgList: List<MessageContent> = arrayListOf()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MsgLatestResult) return false

        if (uids != other.uids) return false
        if (msgList != other.msgList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uids.hashCode()
        result = 31 * result + msgList.hashCode()
        return result
    }

    override fun toString(): String {
        return "MsgLatestResult(uids=$uids, msgList=$msgList)"
    }


}
