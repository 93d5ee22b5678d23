/*
 * Mutable row state with optional photoUrl and photoPath and an isAddBtn flag; every field has a
 * default.
 */
package app.moment.request

data class MomentEditPhotoItemData(
    var photoUrl : String? = null,
    var photoPath : String? = null,
    var isAddBtn: Boolean = false
) {

    override fun toString(): String {
        return "MomentEditPhotoItemData(photoUrl=$photoUrl, photoPath=$photoPath, isAddBtn=$isAddBtn)"
    }
}
