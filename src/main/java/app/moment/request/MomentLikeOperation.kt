package app.moment.request

import com.google.gson.annotations.SerializedName

/**
 *  @param likeCount 点赞数
 *  @property liked 是否已点赞
 */
data class MomentLikeOperation(
    @SerializedName("likeCount")
    val likeCount:Long
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore liked and pendingCount.
     */
    var liked = false
    var pendingCount = 0L
}
