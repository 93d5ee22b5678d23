/*
 * Holds one selectable chat message for a choice list: its id, content, avatar and checked flag.
 * Equality and hashCode cover all four fields, including the mutable checked flag. Toggling
 * checked or reassigning id or content therefore changes both.
 */
package chat.choice

import app.im.session.MessageContent

class ChatChoiceModel(var id: Int, var content: MessageContent, val avatar: String, var checked: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChatChoiceModel) return false

        if (id != other.id) return false
        if (content != other.content) return false
        if (avatar != other.avatar) return false
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + content.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + (if (checked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ChatChoiceModel(id=$id, content=$content, avatar=$avatar, isCheck=$checked)"
    }
}
