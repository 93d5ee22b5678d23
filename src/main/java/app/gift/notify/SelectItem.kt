/*
 * Mutable gift-recipient entry whose uid, micIndex, avatar and selection flag can change in place.
 */
package app.gift.notify

/**
 * 赠送对象
 */
data class SelectItem(
    var uid: Long,
    var micIndex: Int? = null,
    var avatar: String? = null,
    var isSelected: Boolean = false
) {
    override fun toString(): String {
        return "SelectItem(uid=$uid, micIndex=$micIndex, avatar=$avatar, isSelected=$isSelected)"
    }
}
