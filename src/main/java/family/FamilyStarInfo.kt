/*
 * Gson-mapped entry for one family member's contribution, with two comparison helpers shaped like
 * list-diff callbacks.
 */
package family

import com.google.gson.annotations.SerializedName

data class FamilyStarInfo(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("contribute")
    val contribute: Int,
    @SerializedName("type")
    val type: Int,
){
    /**
     * Uses data-class equality, so it compares all five fields and not only uid.
     */
    fun areItemsTheSame(newItem: FamilyStarInfo): Boolean {
        return this == newItem
    }

    /**
     * Checks the same five fields one by one, so it gives the same result as areItemsTheSame.
     */
    fun areContentsTheSame(newItem: FamilyStarInfo): Boolean {
        return this.uid ==  newItem.uid
                && this.name == newItem.name
                && this.avatar == newItem.avatar
                && this.contribute == newItem.contribute
                && this.type == newItem.type
    }
}
