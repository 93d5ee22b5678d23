/*
 * Reports a visibility change for a node named by type; visibility arrives as an Int under the
 * JSON key visible and is read through isVisible.
 */
package app.zalvovo.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

class OnNodeVisibleChangedData(
    @SerializedName("type")
    val type: String,
    @Must
    @SerializedName("visible")
    private val visible: Int
) {
    /**
     * Only exactly 1 counts as visible; 0, 2 or -1 all give false.
     */
    fun isVisible(): Boolean {
        return this.visible == 1
    }

    override fun toString(): String {
        return "OnNodeVisibleChangedData(type=$type, visible=$visible)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnNodeVisibleChangedData) return false

        if (type != other.type) return false
        if (visible != other.visible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + visible
        return result
    }
}
