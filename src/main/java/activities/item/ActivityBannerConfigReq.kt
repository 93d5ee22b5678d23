package activities.item

import com.google.gson.annotations.SerializedName

/**
 * 获取活动页面卡片数据请求
 *
 */
data class ActivityBannerConfigReq(
    /**
     * 活动分类
     */
    @SerializedName("category")
    val category: Int,
    /**
     * 当前页
     */
    @SerializedName("page")
    val page: Int,
    /**
     * 一页数量
     */
    @SerializedName("size")
    val size: Int,
    /**
     * 请求序号,默认为当前时间戳
     */
    @SerializedName("seqid")
    val seqid: Long = System.currentTimeMillis(),
    /**
     * 关联的活动Code
     */
    @SerializedName("relateActivityCode")
    val relateActivityCode: Int = 0,
)
