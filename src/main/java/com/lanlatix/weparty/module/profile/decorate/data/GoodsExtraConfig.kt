/*
 * Holds the extra display settings of a decoration goods item, read from JSON through Gson names
 * and passed between components as a Parcelable. Its effect configs drive two kinds of animation.
 * createSVGADynamicSupplier builds an SVGA dynamic entity that swaps in images and styled text by
 * key. createFetchResource and createTCFetchResource split the same configs by type into image and
 * text maps for the two players' fetch adapters. All three return null when there are no effect
 * configs, and writeToParcel and ParcelCreator must keep one shared field order.
 */
package com.lanlatix.weparty.module.profile.decorate.data

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import com.facebook.common.internal.Supplier
import com.lanlatix.frame.ext.ColorUtils
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.opensource.svgaplayer.SVGADynamicEntity
import com.tencent.qgame.animplayer.inter.IFetchResource

data class GoodsExtraConfig(
    @SerializedName("showUrlFirst") val showUrlFirst: Boolean = false, // 优先显示 Url
    @SerializedName("svgaExtraConfigs") @GsonNullable val effectExtraConfigs: List<EffectExtraConfig>? = null,
    @SerializedName("currPieceNum") val currPieceNum: Int = 0, // 已拥有数量
    @SerializedName("needPieceNum") val needPieceNum: Int = 0, // 需要的数量
    @SerializedName("defaultFreeGoods") val defaultFreeGoods: Boolean? = null,
    @SerializedName("bgColor") @GsonNullable val bgColor: String? = null, // 背景颜色
    @SerializedName("carExtraConfig") @GsonNullable val carCustomizedConfig: CarCustomizedConfig? = null,
    @SerializedName("subResourceUrl") @GsonNullable val subResourceUrl: String? = null,
    @SerializedName("backgroundColor") @GsonNullable val backgroundColor: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsExtraConfig> = ParcelCreator()
    }

    /**
     * Returns null when there are no effect configs. Otherwise it returns a supplier whose get()
     * builds a fresh SVGADynamicEntity on every call, so the configs are applied only when the
     * player asks for them.
     */
    fun createSVGADynamicSupplier(): Supplier<SVGADynamicEntity>? {
        if (!effectExtraConfigs.isNullOrEmpty()) {
            return Supplier<SVGADynamicEntity> {
                val dynamicEntity = SVGADynamicEntity()
                // Each config is dispatched by its type code, and entries that findByType resolves
                // to neither IMAGE nor TEXT are ignored.
                effectExtraConfigs.forEach { extraConfig ->
                    val type = EffectExtraType.findByType(extraConfig.type)
                    when (type) {
                        EffectExtraType.IMAGE -> {
                            dynamicEntity.setDynamicImage(extraConfig.value, extraConfig.key)
                        }

                        EffectExtraType.TEXT -> {
                            val textPaint = TextPaint().apply {
                                this.isAntiAlias = true
                                // Text size comes straight from sizePx, so a config with sizePx 24
                                // draws 24-pixel text.
                                textSize = extraConfig.sizePx.toFloat()
                            }
                            // A fontWeight that matches none of the four SVGAFontWeight codes
                            // leaves the paint's default typeface. SEMIBOLD makes the default face
                            // look bolder instead of picking another font.
                            when (extraConfig.fontWeight) {
                                SVGAFontWeight.REGULAR.weight -> {
                                    textPaint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                                }

                                SVGAFontWeight.MEDIUM.weight -> {
                                    textPaint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                }

                                SVGAFontWeight.SEMIBOLD.weight -> {
                                    textPaint.isFakeBoldText = true
                                }

                                SVGAFontWeight.BOLD.weight -> {
                                    textPaint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                                }
                            }
                            textPaint.color = ColorUtils.parseColor(extraConfig.color)
                            // Text is centred horizontally on its drawing point.
                            textPaint.textAlign = Paint.Align.CENTER
                            dynamicEntity.setDynamicText(extraConfig.value, textPaint, extraConfig.key)
                        }

                        else -> {}
                    }
                }
                return@Supplier dynamicEntity
            }
        }
        return null
    }

    /**
     * Groups the configs by key into image and text maps for the animation player's fetch adapter.
     * When two configs share a key and type, the later one in the list replaces the earlier.
     */
    fun createFetchResource(): IFetchResource? {
        if (!effectExtraConfigs.isNullOrEmpty()) {
            val imgConfigs = HashMap<String, EffectExtraConfig>()
            val txtConfigs = HashMap<String, EffectExtraConfig>()
            val otherConfigs = HashMap<String, EffectExtraConfig>()

            for (extraConfig in effectExtraConfigs) {
                val type = EffectExtraType.findByType(extraConfig.type)
                when (type) {
                    EffectExtraType.IMAGE -> {
                        imgConfigs[extraConfig.key] = extraConfig
                    }

                    EffectExtraType.TEXT -> {
                        txtConfigs[extraConfig.key] = extraConfig
                    }

                    else -> {}
                }
            }
            return AnimFetchResource(imgConfigs, txtConfigs)
        }
        return null
    }

    /**
     * Does the same grouping as createFetchResource but wraps it in TcFetchResource for the other
     * player's fetch interface. It returns null when there are no effect configs.
     */
    fun createTCFetchResource(): com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResource? {
        if (!effectExtraConfigs.isNullOrEmpty()) {
            val imgConfigs = HashMap<String, EffectExtraConfig>()
            val txtConfigs = HashMap<String, EffectExtraConfig>()
            val otherConfigs = HashMap<String, EffectExtraConfig>()

            for (extraConfig in effectExtraConfigs) {
                val type = EffectExtraType.findByType(extraConfig.type)
                when (type) {
                    EffectExtraType.IMAGE -> {
                        imgConfigs[extraConfig.key] = extraConfig
                    }

                    EffectExtraType.TEXT -> {
                        txtConfigs[extraConfig.key] = extraConfig
                    }

                    else -> {}
                }
            }
            return TcFetchResource(imgConfigs, txtConfigs)
        }
        return null
    }

    fun isDark(): Boolean {
        // Only the exact lowercase string "dark" counts; null or any other value gives false.
        return backgroundColor == "dark"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format, and createFromParcel reads in the same order.
     * Adding, removing or reordering a field must change both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showUrlFirst) 1 else 0)
        // The nullable list is written as a presence int, then the count, then each element. For
        // example, two configs give 1, 2, config, config.
        if (effectExtraConfigs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(effectExtraConfigs.size)
            effectExtraConfigs.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(currPieceNum)
        dest.writeInt(needPieceNum)
        // The nullable Boolean takes two ints: 0 for null, or 1 followed by 1 for true or 0 for
        // false.
        if (defaultFreeGoods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (defaultFreeGoods) 1 else 0)
        }
        // A null string is written as is, and readString returns null for it.
        dest.writeString(bgColor)
        // The nested car config gets the same presence flag ahead of its own parcel data.
        if (carCustomizedConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            carCustomizedConfig.writeToParcel(dest, flags)
        }
        dest.writeString(subResourceUrl)
        dest.writeString(backgroundColor)
    }

    class ParcelCreator : Parcelable.Creator<GoodsExtraConfig> {

        override fun newArray(size: Int): Array<GoodsExtraConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Kotlin evaluates named arguments in the order they are written, which keeps each read
         * aligned with the matching write.
         */
        override fun createFromParcel(source: Parcel): GoodsExtraConfig {
            return GoodsExtraConfig(
                showUrlFirst = source.readInt() != 0,
                effectExtraConfigs = if (source.readInt() == 0) null else {
                    // The count is the list size written after the presence flag, and it also sets
                    // the initial capacity.
                    val count = source.readInt()
                    ArrayList<EffectExtraConfig>(count).apply {
                        for (i in 0 until count) {
                            add(EffectExtraConfig.CREATOR.createFromParcel(source))
                        }
                    }
                },
                currPieceNum = source.readInt(),
                needPieceNum = source.readInt(),
                defaultFreeGoods = if (source.readInt() == 0) null else source.readInt() != 0,
                bgColor = source.readString(),
                carCustomizedConfig = if (source.readInt() == 0) null else CarCustomizedConfig.CREATOR.createFromParcel(source),
                subResourceUrl = source.readString(),
                backgroundColor = source.readString()
            )
        }
    }
}
