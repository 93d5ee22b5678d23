/*
 * List entry identified by a string type and an integer id.
 */
package app.selectable

/**
 * 带类型的列表条目
 */
interface TypedItem {
    val type: String
    val itemId: Int
    /**
     * Stays true unless an implementer overrides it.
     */
    val isValid: Boolean get() = true

}
