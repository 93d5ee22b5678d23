package app.goods

import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * Equality, hashing and toString each list all nineteen constructor fields, so a field added here
 * must be added to all three.
 */
class UserGoodsInfo(
    @SerializedName(value = "expireTime")
    private val expireTime: Long,
    @SerializedName(value = "goodsId")
    private val goodsId: Long,
    @SerializedName(value = "goodsType")
    private val goodsType: Int,
    @SerializedName(value = "previewUrl")
    private val previewUrl: String,
    @SerializedName("status")
    private var status: Int,
    @SerializedName(value = "uid")
    private val uid: Long,
    @SerializedName(value = "url")
    private val url: String,
    @SerializedName(value = "dynamicResourceUrl")
    private val dynamicResourceUrl: String,
    @GsonNullable
    @SerializedName("newDynamicResourceUrl")
    private val newDynamicResourceUrl: String? = null,
    @SerializedName("newAnimType")
    private val newAnimType: Int = 0,
    @SerializedName(value = "scaleRatio")
    private val scaleRatio: Float,
    @SerializedName(value = "extraConfig")
    @GsonNullable
    private val extraConfig: GoodsExtraConfig?,
    @SerializedName(value = "ringDesc")
    @GsonNullable
    private val ringDesc: String? = null,
    @SerializedName(value = "activityType")
    @GsonNullable
    private val activityType: Int? = null,
    @SerializedName("activityLevel")
    @GsonNullable
    private val activityLevel: Int? = null,
    @SerializedName("goodsName")
    private val goodsName: String? = null,
    @SerializedName("goodsDesc")
    private val goodsDesc: String? = null,
    @SerializedName("level")
    private val level: Int = 0,
    @SerializedName("dynamicPreviewUrl")
    private val dynamicPreviewUrl: String = "",
) {

    fun getNewAnimType(): Int = newAnimType

    fun getNewDynamicResourceUrl(): String? {
        return newDynamicResourceUrl
    }

    fun getGoodsName(): String? {
        return goodsName
    }

    fun getPreviewUrl(): String {
        return previewUrl
    }

    fun getDynamicResourceUrl(): String {
        return dynamicResourceUrl
    }

    fun getGoodsType(): Int {
        return goodsType
    }

    fun getExtraConfig(): GoodsExtraConfig? {
        return extraConfig
    }

    // Status is the only mutable field and is part of equals and hashCode, so changing it on an
    // instance held in a hash set or used as a map key leaves it unreachable there.
    fun setStatus(status: Int) {
        this.status = status
    }

    fun getGoodsDesc(): String? {
        return goodsDesc
    }

    fun getStatus(): Int {
        return status
    }

    fun getUrl(): String {
        return url
    }

    fun getLevel(): Int {
        return level
    }

    fun getExpireTime(): Long {
        return expireTime
    }

    fun getUid(): Long {
        return uid
    }

    fun getGoodsId(): Long {
        return goodsId
    }

    fun getScaleRatio(): Float {
        return scaleRatio
    }

    fun getActivityType(): Int? {
        return activityType
    }

    // Two instances are equal only when every field matches, including status and expireTime.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserGoodsInfo) return false

        if (expireTime != other.expireTime) return false
        if (goodsId != other.goodsId) return false
        if (goodsType != other.goodsType) return false
        if (previewUrl != other.previewUrl) return false
        if (status != other.status) return false
        if (uid != other.uid) return false
        if (url != other.url) return false
        if (dynamicResourceUrl != other.dynamicResourceUrl) return false
        if (newDynamicResourceUrl != other.newDynamicResourceUrl) return false
        if (newAnimType != other.newAnimType) return false
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode used for scaleRatio below.
        if (java.lang.Float.compare(scaleRatio, other.scaleRatio) != 0) return false
        if (extraConfig != other.extraConfig) return false
        if (ringDesc != other.ringDesc) return false
        if (activityType != other.activityType) return false
        if (activityLevel != other.activityLevel) return false
        if (goodsName != other.goodsName) return false
        if (goodsDesc != other.goodsDesc) return false
        if (level != other.level) return false
        if (dynamicPreviewUrl != other.dynamicPreviewUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Must use the same fields as equals so that equal instances hash alike; nullable fields
        // add 0 when null.
        var result = expireTime.hashCode()
        result = 31 * result + goodsId.hashCode()
        // Int fields are added as their own hash value without boxing.
        result = 31 * result + goodsType
        result = 31 * result + previewUrl.hashCode()
        result = 31 * result + status
        result = 31 * result + uid.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + dynamicResourceUrl.hashCode()
        result = 31 * result + (newDynamicResourceUrl?.hashCode() ?: 0)
        result = 31 * result + newAnimType
        result = 31 * result + scaleRatio.hashCode()
        result = 31 * result + (extraConfig?.hashCode() ?: 0)
        result = 31 * result + (ringDesc?.hashCode() ?: 0)
        result = 31 * result + (activityType?.hashCode() ?: 0)
        result = 31 * result + (activityLevel?.hashCode() ?: 0)
        result = 31 * result + (goodsName?.hashCode() ?: 0)
        result = 31 * result + (goodsDesc?.hashCode() ?: 0)
        result = 31 * result + level
        result = 31 * result + dynamicPreviewUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserGoodInfo(expireTime=$expireTime, goodsId=$goodsId, goodsType=$goodsType, previewUrl=$previewUrl, status=$status, uid=$uid, url=$url, dynamicResourceUrl=$dynamicResourceUrl, newDynamicResourceUrl=$newDynamicResourceUrl, newAnimType=$newAnimType, scaleRatio=$scaleRatio, extraConfig=$extraConfig, ringDesc=$ringDesc, activityType=$activityType, activityLevel=$activityLevel, goodsName=$goodsName, goodsDesc=$goodsDesc, level=$level, dynamicPreviewUrl=$dynamicPreviewUrl)"
    }
}
