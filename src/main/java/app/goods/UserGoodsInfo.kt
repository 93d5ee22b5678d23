/*
 * Maps one owned goods record for a user, parsed from JSON through the serialized names on each
 * constructor parameter. The class gives value semantics by hand: equals, hashCode and toString
 * each walk the same nineteen fields in declaration order. Any field added to the constructor must
 * be added to all three, or equal-looking records may compare or hash differently.
 */
package app.goods

import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * Only status is mutable; the rest are fixed at construction, and the parameters with defaults may
 * be omitted by Kotlin callers.
 */
class UserGoodsInfo(
    @SerializedName(value = "expireTime")
    val expireTime: Long,
    @SerializedName(value = "goodsId")
    val goodsId: Long,
    @SerializedName(value = "goodsType")
    val goodsType: Int,
    @SerializedName(value = "previewUrl")
    val previewUrl: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName(value = "uid")
    val uid: Long,
    @SerializedName(value = "url")
    val url: String,
    @SerializedName(value = "dynamicResourceUrl")
    val dynamicResourceUrl: String,
    @GsonNullable
    @SerializedName("newDynamicResourceUrl")
    val newDynamicResourceUrl: String? = null,
    @SerializedName("newAnimType")
    val newAnimType: Int = 0,
    @SerializedName(value = "scaleRatio")
    val scaleRatio: Float,
    @SerializedName(value = "extraConfig")
    @GsonNullable
    val extraConfig: GoodsExtraConfig?,
    @SerializedName(value = "ringDesc")
    @GsonNullable
    val ringDesc: String? = null,
    @SerializedName(value = "activityType")
    @GsonNullable
    val activityType: Int? = null,
    @SerializedName("activityLevel")
    @GsonNullable
    val activityLevel: Int? = null,
    @SerializedName("goodsName")
    val goodsName: String? = null,
    @SerializedName("goodsDesc")
    val goodsDesc: String? = null,
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("dynamicPreviewUrl")
    val dynamicPreviewUrl: String = "",
) {

    /**
     * Equality covers every field, including the mutable status, so changing status while an
     * instance is a key in a hash map or an element of a hash set leaves it filed under its old
     * hash.
     */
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
        // Float.compare is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with scaleRatio.hashCode() below.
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
        // Standard 31-multiplier mixing: each step multiplies the running value by 31 and adds the
        // next field's hash, with Int overflow wrapping silently.
        var result = expireTime.hashCode()
        result = 31 * result + goodsId.hashCode()
        // Int fields add their raw value as their hash. For example, goodsType 3 with an earlier
        // result of 10 gives 31 * 10 + 3 = 313.
        result = 31 * result + goodsType
        result = 31 * result + previewUrl.hashCode()
        result = 31 * result + status
        result = 31 * result + uid.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + dynamicResourceUrl.hashCode()
        // Nullable fields add 0 when null, so null and a value hashing to 0 affect the result the
        // same way; equals still tells them apart.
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
