/*
 * Wraps the deeplink string that a message click should open, read by Gson from the deeplink key.
 * Equality, hashing and toString depend only on that string.
 */
package app.im.session

import com.google.gson.annotations.SerializedName

class CommonMessageClickAction(
    @SerializedName("deeplink") val deeplink: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonMessageClickAction) return false
        if (deeplink != other.deeplink) return false
        return true
    }

    override fun hashCode(): Int {
        return deeplink.hashCode()
    }

    override fun toString(): String {
        return "CommonMessageClickAction(deeplink=$deeplink)"
    }
}
