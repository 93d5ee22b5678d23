/*
 * Builds display strings for names in reply threads. Each name helper turns null into an empty
 * string and limits the name to 16 characters by default, or maxLength for truncateName. Longer
 * names are cut through truncateText, which appends the ellipsis string. formatReplyPrefix
 * combines two such names with the reply label, and formatNameWithColon adds a trailing colon.
 */
@file:JvmName("TextFormatter")

package widget.text

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.moment.R

/**
 * 回复标签
 */
@JvmField
val replyLabel = " " + ResourceUtils.getString(R.string.moment_topic_comment_reply_label)
/**
 * 添加省略号
 */
@JvmField
val addReplyEllipsis = ResourceUtils.getString(R.string.moment_topic_add_reply_ellipse)

/**
 * 拼接回复者与被回复者名称的前缀
 */
fun formatReplyPrefix(
    user: UserInfo?,
    beReplyUser: UserInfo?,
): String {
    // For example, users "Alice" and "Bob" give "Alice" + replyLabel + " Bob: ". With no
    // replied-to user, the result is just "Alice: ".
    val sb = StringBuffer()
    var name = user?.name ?: ""
    var beReplyUserName = beReplyUser?.name ?: ""
    name = when {
        name.isEmpty() -> ""
        // A 20-character name becomes its first 16 code points followed by addReplyEllipsis.
        name.length > 16 -> truncateText(name, 16)
        else -> name
    }
    beReplyUserName = when {
        beReplyUserName.isEmpty() -> ""
        beReplyUserName.length > 16 -> truncateText(beReplyUserName, 16)
        else -> beReplyUserName
    }
    sb.append(name)
    // The check is on the user object, not on the name, so a replied-to user with an empty name
    // still gets the label and a blank name.
    if (beReplyUser != null) {
        sb.append(replyLabel)
        sb.append(" ")
        sb.append(beReplyUserName)
    }
    sb.append(": ")
    return sb.toString()
}

/**
 * 截取文本内容
 */
fun truncateText(original: String, maxLength: Int): String {
    if (original.isEmpty()) return ""
    var result = original
    // When maxLength is 0 or less, or the text already fits, the original string is returned
    // unchanged.
    if (maxLength > 0 && original.length > maxLength) {
        try {
            // offsetByCodePoints counts code points, so a surrogate pair is never split. The
            // length check above counts chars, though, so 10 emoji (20 chars) with maxLength 16
            // throws an exception, and the catch returns the original text.
            result = original.substring(
                original.offsetByCodePoints(0, 0),
                original.offsetByCodePoints(0, maxLength)
            ) + addReplyEllipsis
        } catch (ex: Exception) {
            // 截取失败时返回原文
        }
    }
    return result
}

/**
 * 格式化本地限制content长度
 * @param content 内容
 * @param maxLength 最大长度 默认16位
 */
fun truncateName(content: String?, maxLength: Int = 16): String {
    // Null becomes "" and the text is cut at maxLength through truncateText. The StringBuffer only
    // copies the result.
    val sb = StringBuffer()
    // 防止null
    var name = content ?: ""
    // 默认配置16位
    name = when {
        name.isEmpty() -> ""
        name.length > maxLength -> truncateText(name, maxLength)
        else -> name
    }
    sb.append(name)
    return sb.toString()
}

/**
 * 格式化本地限制content长度并添加“:”
 * @param content 内容
 */
fun formatNameWithColon(content: String?): String {
    val sb = StringBuffer()
    // 防止null
    var name = content ?: ""
    // 默认配置16位
    name = when {
        name.isEmpty() -> ""
        name.length > 16 -> truncateText(name, 16)
        else -> name
    }
    sb.append(name)
    // The suffix has a space before the colon, so "Bob" becomes "Bob :". formatReplyPrefix ends
    // with ": " instead.
    sb.append(" :")
    return sb.toString()
}
