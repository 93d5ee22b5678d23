/*
 * Holds one mark goods record that Gson fills through the @SerializedName keys. Only id, sort,
 * subType and the nested extraConfig are public. The other constructor properties are private, so
 * other classes cannot read them, but the data-class equals, hashCode, toString and copy still use
 * them.
 */
package com.lanlatix.weparty.rank

import com.google.gson.annotations.SerializedName

/**
 * The public fields are exactly what a caller needs to match a record by id and read its time,
 * subType and sort.
 */
data class RankMarkDataItem(
    @SerializedName("currencyType") private val currencyType: Int,
    @SerializedName("dynamicResourceUrl") private val dynamicResourceUrl: String,
    @SerializedName("extraConfigInfo") private val extraConfigInfo: String,
    @SerializedName("extraConfig") val extraConfig: ExtraConfig,
    @SerializedName("goldCoins") private val goldCoins: Int,
    @SerializedName("goodsScene") private val goodsScene: Int,
    @SerializedName("goodsType") private val goodsType: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("intimacyType") private val intimacyType: Int,
    @SerializedName("name") private val name: String,
    @SerializedName("nameAr") private val nameAr: String,
    @SerializedName("nameEn") private val nameEn: String,
    @SerializedName("parentId") private val parentId: Int,
    @SerializedName("previewUrl") private val previewUrl: String,
    @SerializedName("scaleRatio") private val scaleRatio: Double,
    @SerializedName("sort") val sort: Int,
    @SerializedName("subType") val subType: Int,
    @SerializedName("url") private val url: String,
    @SerializedName("validPeriod") private val validPeriod: Int
)
