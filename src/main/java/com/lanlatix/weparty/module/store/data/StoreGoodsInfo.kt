/*
 * StoreGoodsInfo describes a store item as Gson builds it from server JSON, and it travels between
 * Android components as a Parcelable. Three string fields hold nested JSON: nameLang, descLang and
 * ringDesc. Each is decoded on first use and cached in an @IgnoredOnParcel var. Those caches are
 * not written to the parcel, so an unparceled copy starts with them null and decodes again. Helper
 * methods derive the use state, the free flag, the fragment progress and an asset key from the
 * fields.
 */
package com.lanlatix.weparty.module.store.data

import android.os.Parcelable
import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.locale.language.data.MultiLanguageString
import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import app.goods.RingDesc
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only the constructor properties take part in equals, hashCode and copy, so the cached vars below
 * never affect equality and a copy starts with empty caches.
 */
@Parcelize
data class StoreGoodsInfo(
    @SerializedName("payType")
    val payType: Int = 0,
    @SerializedName("goldCoins")
    val goldCoins: Int = 0,        // 金币
    @SerializedName("name")
    val name: String = "",
    @SerializedName("nameLang")
    val nameLang: String = "",
    @SerializedName("goodsType")
    val goodsType: Int = 0,        // 商品对应类型
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("currencyType")
    val currencyType: Int = 0,    // 货币类型
    @SerializedName("previewUrl")
    val previewUrl: String = "",
    @SerializedName("url")
    val resUrl: String = "",

    @SerializedName("dynamicResourceUrl")
    val dynamicResourceUrl: String = "",
    @SerializedName("newDynamicResourceUrl")
    @GsonNullable
    val newDynamicResourceUrl: String? = null,
    @SerializedName("newAnimType")
    val newAnimType: Int = 0,             //动画类型
    @SerializedName("validPeriod")
    val validPeriod: Long = 0,            // 有效期
    @SerializedName("scaleRatio")
    val scaleRatio: Float = 0f,           // 缩放比例

    @SerializedName("originalGoldCoins")
    @GsonNullable
    val originalGoldCoins: Int = 0,       //原价

    @SerializedName("intimacyType")
    @GsonNullable
    val intimacyType: Int = 0,

    @SerializedName("parentId")
    val parentId: Long = 0,            // 父商品id

    @SerializedName("childGoodsList")
    @GsonNullable
    val childGoodsList: List<StoreGoodsInfo>? = null,   // 子商品信息

    @SerializedName("extraConfig")
    @GsonNullable
    val extraConfig: GoodsExtraConfig? = null,   // 额外的商品配置

    @SerializedName("gameSkinUseStatus")
    val gameSkinUseStatus: Int? = 0,

    @SerializedName("descLang")
    @GsonNullable
    val descLang: String? = "",         // 描述

    @SerializedName("goodsName")
    @GsonNullable
    val goodsName: String? = null,          // 商品名称

    @SerializedName("goodsDesc")
    @GsonNullable
    val goodsDesc: String? = null,          // 商品描述

    @SerializedName("deeplink")
    @GsonNullable
    val deeplink: String? = "",        // 跳转

    @SerializedName("ringDesc")
    @GsonNullable
    val ringDesc: String? = null,        // 戒指描述（JSON）

    @SerializedName("inUserPackage")
    @GsonNullable
    val inUserPackage: Boolean? = null,       // 是否在用户背包中

    @SerializedName("level")
    val level: Int = 0,                   // 等级
) : Parcelable {

    // 首次读取时解析 ringDesc
    @IgnoredOnParcel
    var parseRingDesc: RingDesc? = null
        get() {
            // The cache is filled only while it is null. If decoding fails or gives no result, the
            // field stays null and the next read tries again.
            if (field == null) {
                field = try {
                    gson().fromJson<RingDesc>(ringDesc, object : TypeToken<RingDesc>() {}.type)
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            return field
        }

    // Cache for getDescLang, filled on its first call with a non-empty descLang.
    @IgnoredOnParcel
    var descLangString: MultiLanguageString? = null

    @IgnoredOnParcel
    var nameLangString: MultiLanguageString? = null

    // Per-instance state set from outside. It is not parceled and not part of equals.
    @IgnoredOnParcel
    var coupleSelectChildGoods: StoreGoodsInfo? = null

    /**
     * 根据所选的多语言控制文本
     */
    fun getNameLang(language: String): String? {
        // An empty nameLang returns null before the cache is touched, so nameLangString stays
        // null.
        if (nameLang.isEmpty()) {
            return null
        }
        var string = nameLangString
        if (string == null) {
            nameLangString = try {
                // A null parse result and a failed parse both cache an empty MultiLanguageString.
                // The cache is therefore never null after this block, which is what the !! below
                // relies on, and a bad string is decoded only once.
                gson().fromJson<MultiLanguageString>(nameLang, object : TypeToken<MultiLanguageString>() {}.type) ?: MultiLanguageString()
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                MultiLanguageString()
            }
            string = nameLangString
        }
        // What comes back for a language with no entry depends on MultiLanguageString.getString.
        return string!!.getString(language)
    }

    /**
     * 根据所选的多语言控制文本
     */
    fun getDescLang(language: String): String? {
        // descLang is nullable, so both null and "" return null without decoding.
        if (descLang.isNullOrEmpty()) {
            return null
        }
        var string = descLangString
        if (string == null) {
            descLangString = try {
                gson().fromJson<MultiLanguageString>(descLang, object : TypeToken<MultiLanguageString>() {}.type) ?: MultiLanguageString()
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                MultiLanguageString()
            }
            string = descLangString
        }
        return string?.getString(language)
    }

    // The status is compared with the code from GameSkinUseStatus.
    fun isUsing(): Boolean {
        return gameSkinUseStatus == GameSkinUseStatus.Using.status
    }

    fun isReceived(): Boolean {
        return gameSkinUseStatus == GameSkinUseStatus.Received.status
    }

    // A missing extraConfig or a null defaultFreeGoods counts as not free.
    fun isFreeGood(): Boolean {
        return extraConfig?.defaultFreeGoods == true
    }

    // Returns a percentage truncated toward zero. For example, currPieceNum 3 and needPieceNum 8
    // give 300 / 8.0 = 37.5, which becomes 37.
    fun pieceProgress(): Int {
        val config = extraConfig ?: return 0
        // Without this check the float division would give Infinity or NaN.
        if (config.needPieceNum == 0) return 0
        return (100 * config.currPieceNum / config.needPieceNum.toFloat()).toInt()
    }

    // For example, goodsType 3 and id 1024 give "3_1024".
    fun assetName(): String {
        return goodsType.toString() + "_" + id
    }

    companion object {
        /**
         * Only the three URLs are set. Every other field keeps its default, so id and goodsType
         * are 0 and assetName() returns "0_0".
         */
        fun createPlaceholder(previewUrl: String, resUrl: String, dynamicResourceUrl: String): StoreGoodsInfo {
            return StoreGoodsInfo(previewUrl = previewUrl, resUrl = resUrl, dynamicResourceUrl = dynamicResourceUrl)
        }
    }
}
