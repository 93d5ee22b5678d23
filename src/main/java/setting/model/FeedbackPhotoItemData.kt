/*
 * One feedback photo slot; isAddBtn marks the add-button cell instead.
 */
package setting.model

data class FeedbackPhotoItemData (
    var photoUrl: String? = null,   //网络图片
    var photoUri: String? = null,   //本地
    var photoPath: String? = null,  //本地
    var isAddBtn: Boolean = false,
)
