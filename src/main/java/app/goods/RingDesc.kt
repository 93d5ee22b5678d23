/*
 * Maps a JSON object with optional "title" and "desc" multi-language texts, both null by default.
 * Equality, hashing and the string form all use just these two fields, so two instances with equal
 * texts, or both missing, match and hash alike.
 */
package app.goods

import com.lanlatix.frame.locale.language.data.MultiLanguageString
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

class RingDesc(
    @SerializedName("title")
    @GsonNullable
    val title: MultiLanguageString? = null,
    @SerializedName("desc")
    @GsonNullable
    val desc: MultiLanguageString? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RingDesc) return false
        if (title != other.title) return false
        if (desc != other.desc) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with neither text hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (desc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RingDesc(title=$title, desc=$desc)"
    }

}
